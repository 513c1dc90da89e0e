/*
 * Maps each string name to a fixed int id through public static final fields. Most fields are
 * compile-time constants that are inlined into any class that reads them.
 * mr_controller_collapse_group and mr_controller_expand_group are blank finals set in the static
 * block, so they are read at run time, and the first read initialises this class. The values rise
 * in declaration order.
 */
package app.resources;

/**
 * String resource ids.
 */
public final class StringIds {

  /**
   * The abc_ ids run consecutively from 2131755009 to 2131755028, then jump to 2131755039 at
   * abc_search_hint. No field here holds a value between those two.
   */
  public static final int abc_action_bar_home_description = 2131755009;

  public static final int abc_action_bar_up_description = 2131755010;

  public static final int abc_action_menu_overflow_description = 2131755011;

  public static final int abc_action_mode_done = 2131755012;

  public static final int abc_activity_chooser_view_see_all = 2131755013;

  public static final int abc_activitychooserview_choose_application = 2131755014;

  public static final int abc_capital_off = 2131755015;

  public static final int abc_capital_on = 2131755016;

  public static final int abc_font_family_body_1_material = 2131755017;

  public static final int abc_font_family_body_2_material = 2131755018;

  public static final int abc_font_family_button_material = 2131755019;

  public static final int abc_font_family_caption_material = 2131755020;

  public static final int abc_font_family_display_1_material = 2131755021;

  public static final int abc_font_family_display_2_material = 2131755022;

  public static final int abc_font_family_display_3_material = 2131755023;

  public static final int abc_font_family_display_4_material = 2131755024;

  public static final int abc_font_family_headline_material = 2131755025;

  public static final int abc_font_family_menu_material = 2131755026;

  public static final int abc_font_family_subhead_material = 2131755027;

  public static final int abc_font_family_title_material = 2131755028;

  public static final int abc_search_hint = 2131755039;

  public static final int abc_searchview_description_clear = 2131755040;

  public static final int abc_searchview_description_query = 2131755041;

  public static final int abc_searchview_description_search = 2131755042;

  public static final int abc_searchview_description_submit = 2131755043;

  public static final int abc_searchview_description_voice = 2131755044;

  public static final int abc_shareactionprovider_share_with = 2131755045;

  public static final int abc_shareactionprovider_share_with_application = 2131755046;

  public static final int abc_toolbar_collapse_description = 2131755047;

  /**
   * The mr_ ids start at 2131755157, after abc_toolbar_collapse_description at 2131755047, and run
   * without a gap to 2131755177.
   */
  public static final int mr_button_content_description = 2131755157;

  public static final int mr_cast_button_connected = 2131755158;

  public static final int mr_cast_button_connecting = 2131755159;

  public static final int mr_cast_button_disconnected = 2131755160;

  public static final int mr_chooser_searching = 2131755161;

  public static final int mr_chooser_title = 2131755162;

  public static final int mr_controller_album_art = 2131755163;

  public static final int mr_controller_casting_screen = 2131755164;

  public static final int mr_controller_close_description = 2131755165;

  /**
   * This is a blank final assigned in the static block, so it cannot be a switch case label and is
   * not inlined by other classes. Its value, 2131755166, fits between 2131755165 and 2131755167.
   */
  public static final int mr_controller_collapse_group;

  public static final int mr_controller_disconnect = 2131755167;

  /**
   * This follows the same blank-final rules. Its value, 2131755168, fills the step between
   * mr_controller_disconnect at 2131755167 and 2131755169.
   */
  public static final int mr_controller_expand_group;

  public static final int mr_controller_no_info_available = 2131755169;

  public static final int mr_controller_no_media_selected = 2131755170;

  public static final int mr_controller_pause = 2131755171;

  public static final int mr_controller_play = 2131755172;

  public static final int mr_controller_stop = 2131755173;

  public static final int mr_controller_stop_casting = 2131755174;

  public static final int mr_controller_volume_slider = 2131755175;

  public static final int mr_system_route_name = 2131755176;

  public static final int mr_user_route_category_name = 2131755177;

  public static final int search_menu_title = 2131755201;

  /**
   * No field holds 2131755202 or 2131755203. search_menu_title is 2131755201 and this field is
   * 2131755204.
   */
  public static final int status_bar_notification_info_overflow = 2131755204;

  static {
    // This assignment runs once, at class initialisation. Reading the other, inlined fields does
    // not run it, and each blank final must be assigned here exactly once or the class will not
    // compile.
    mr_controller_collapse_group = 2131755166;
    mr_controller_expand_group = 2131755168;
  }
}

/*
 * Maps each drawable name to a fixed int id through public static final fields, so callers can
 * name a drawable instead of writing its number. All but two fields get a literal in their
 * declaration, which makes them compile-time constants that the Java compiler copies into every
 * class that reads them. mr_group_collapse and mr_group_expand are blank finals assigned once in
 * the static block at the end, so they are read at run time, and the first read of either
 * initialises this class. The values rise in declaration order, and there are gaps where no field
 * holds an id.
 */
package app.resources;

/**
 * Drawable resource ids.
 */
public final class DrawableIds {

  /**
   * Every literal here must be an int constant no larger than 2147483647, or the class will not
   * compile. Because the compiler inlines these values, changing one here does not reach classes
   * built against the old value until those classes are recompiled too.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 2131165190;

  public static final int abc_action_bar_item_background_material = 2131165191;

  public static final int abc_btn_borderless_material = 2131165192;

  public static final int abc_btn_check_material = 2131165193;

  /**
   * The _000 and _015 names sit on neighbouring ids. abc_btn_check_to_on_mtrl_000 is 2131165194
   * and _015 is 2131165195, one apart, and the radio pair below does the same at 2131165199 and
   * 2131165200.
   */
  public static final int abc_btn_check_to_on_mtrl_000 = 2131165194;

  public static final int abc_btn_check_to_on_mtrl_015 = 2131165195;

  public static final int abc_btn_colored_material = 2131165196;

  public static final int abc_btn_default_mtrl_shape = 2131165197;

  public static final int abc_btn_radio_material = 2131165198;

  public static final int abc_btn_radio_to_on_mtrl_000 = 2131165199;

  public static final int abc_btn_radio_to_on_mtrl_015 = 2131165200;

  /**
   * The two switch entries follow the radio pair directly at 2131165201 and 2131165202, so the
   * abc_btn_ run has no gaps from 2131165192 to 2131165202.
   */
  public static final int abc_btn_switch_to_on_mtrl_00001 = 2131165201;

  public static final int abc_btn_switch_to_on_mtrl_00012 = 2131165202;

  public static final int abc_cab_background_internal_bg = 2131165203;

  public static final int abc_cab_background_top_material = 2131165204;

  public static final int abc_cab_background_top_mtrl_alpha = 2131165205;

  public static final int abc_control_background_material = 2131165206;

  public static final int abc_dialog_material_background = 2131165207;

  public static final int abc_edit_text_material = 2131165208;

  public static final int abc_ic_ab_back_material = 2131165209;

  public static final int abc_ic_arrow_drop_right_black_24dp = 2131165210;

  public static final int abc_ic_clear_material = 2131165211;

  public static final int abc_ic_commit_search_api_mtrl_alpha = 2131165212;

  public static final int abc_ic_go_search_api_material = 2131165213;

  public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131165214;

  public static final int abc_ic_menu_cut_mtrl_alpha = 2131165215;

  public static final int abc_ic_menu_overflow_material = 2131165216;

  public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131165217;

  public static final int abc_ic_menu_selectall_mtrl_alpha = 2131165218;

  public static final int abc_ic_menu_share_mtrl_alpha = 2131165219;

  public static final int abc_ic_search_api_material = 2131165220;

  public static final int abc_ic_star_black_16dp = 2131165221;

  public static final int abc_ic_star_black_36dp = 2131165222;

  public static final int abc_ic_star_black_48dp = 2131165223;

  public static final int abc_ic_star_half_black_16dp = 2131165224;

  public static final int abc_ic_star_half_black_36dp = 2131165225;

  public static final int abc_ic_star_half_black_48dp = 2131165226;

  public static final int abc_ic_voice_search_api_material = 2131165227;

  /**
   * This class has _dark and _light forms of several names, and in each pair the _dark field is
   * declared first and holds the lower value. Here the pair is 2131165228 and 2131165229.
   */
  public static final int abc_item_background_holo_dark = 2131165228;

  public static final int abc_item_background_holo_light = 2131165229;

  /**
   * No field in this class holds 2131165230. The field before this one is 2131165229 and this one
   * is 2131165231, so a search for an id in that range finds nothing here.
   */
  public static final int abc_list_divider_mtrl_alpha = 2131165231;

  public static final int abc_list_focused_holo = 2131165232;

  public static final int abc_list_longpressed_holo = 2131165233;

  public static final int abc_list_pressed_holo_dark = 2131165234;

  public static final int abc_list_pressed_holo_light = 2131165235;

  public static final int abc_list_selector_background_transition_holo_dark = 2131165236;

  public static final int abc_list_selector_background_transition_holo_light = 2131165237;

  public static final int abc_list_selector_disabled_holo_dark = 2131165238;

  public static final int abc_list_selector_disabled_holo_light = 2131165239;

  public static final int abc_list_selector_holo_dark = 2131165240;

  public static final int abc_list_selector_holo_light = 2131165241;

  public static final int abc_menu_hardkey_panel_mtrl_mult = 2131165242;

  public static final int abc_popup_background_mtrl_mult = 2131165243;

  public static final int abc_ratingbar_indicator_material = 2131165244;

  public static final int abc_ratingbar_material = 2131165245;

  public static final int abc_ratingbar_small_material = 2131165246;

  /**
   * The scrubber _000 and _005 entries are consecutive, at 2131165248 and 2131165249, like the
   * check and radio pairs above.
   */
  public static final int abc_scrubber_control_off_mtrl_alpha = 2131165247;

  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131165248;

  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131165249;

  public static final int abc_scrubber_primary_mtrl_alpha = 2131165250;

  public static final int abc_scrubber_track_mtrl_alpha = 2131165251;

  public static final int abc_seekbar_thumb_material = 2131165252;

  public static final int abc_seekbar_tick_mark_material = 2131165253;

  public static final int abc_seekbar_track_material = 2131165254;

  public static final int abc_spinner_mtrl_am_alpha = 2131165255;

  public static final int abc_spinner_textfield_background_material = 2131165256;

  public static final int abc_switch_thumb_material = 2131165257;

  public static final int abc_switch_track_mtrl_alpha = 2131165258;

  public static final int abc_tab_indicator_material = 2131165259;

  public static final int abc_tab_indicator_mtrl_alpha = 2131165260;

  public static final int abc_text_cursor_material = 2131165261;

  public static final int abc_text_select_handle_left_mtrl_dark = 2131165262;

  public static final int abc_text_select_handle_left_mtrl_light = 2131165263;

  public static final int abc_text_select_handle_middle_mtrl_dark = 2131165264;

  public static final int abc_text_select_handle_middle_mtrl_light = 2131165265;

  public static final int abc_text_select_handle_right_mtrl_dark = 2131165266;

  public static final int abc_text_select_handle_right_mtrl_light = 2131165267;

  public static final int abc_textfield_activated_mtrl_alpha = 2131165268;

  public static final int abc_textfield_default_mtrl_alpha = 2131165269;

  public static final int abc_textfield_search_activated_mtrl_alpha = 2131165270;

  public static final int abc_textfield_search_default_mtrl_alpha = 2131165271;

  public static final int abc_textfield_search_material = 2131165272;

  /**
   * This field ends the abc_ run at 2131165273. The next field jumps to 2131165358, and no value
   * between the two appears in this class.
   */
  public static final int abc_vector_test = 2131165273;

  /**
   * The dark/light order holds for this pair too: 2131165358 for _dark, then 2131165359 for
   * _light.
   */
  public static final int ic_audiotrack_dark = 2131165358;

  public static final int ic_audiotrack_light = 2131165359;

  /**
   * No field here holds 2131165360 to 2131165365. The previous value is 2131165359 and this one is
   * 2131165366.
   */
  public static final int ic_dialog_close_dark = 2131165366;

  public static final int ic_dialog_close_light = 2131165367;

  /**
   * ic_group_collapse_00 through _15 are 16 consecutive ids from 2131165374 to 2131165389, so
   * frame n holds 2131165374 + n; for example, _09 is 2131165383. Each value is still its own
   * literal, and nothing in this class derives one frame from another.
   */
  public static final int ic_group_collapse_00 = 2131165374;

  public static final int ic_group_collapse_01 = 2131165375;

  public static final int ic_group_collapse_02 = 2131165376;

  public static final int ic_group_collapse_03 = 2131165377;

  public static final int ic_group_collapse_04 = 2131165378;

  public static final int ic_group_collapse_05 = 2131165379;

  public static final int ic_group_collapse_06 = 2131165380;

  public static final int ic_group_collapse_07 = 2131165381;

  public static final int ic_group_collapse_08 = 2131165382;

  public static final int ic_group_collapse_09 = 2131165383;

  public static final int ic_group_collapse_10 = 2131165384;

  public static final int ic_group_collapse_11 = 2131165385;

  public static final int ic_group_collapse_12 = 2131165386;

  public static final int ic_group_collapse_13 = 2131165387;

  public static final int ic_group_collapse_14 = 2131165388;

  public static final int ic_group_collapse_15 = 2131165389;

  /**
   * The expand frames start at 2131165390, one past collapse_15's 2131165389, and run to _15 at
   * 2131165405, again as frame n at 2131165390 + n.
   */
  public static final int ic_group_expand_00 = 2131165390;

  public static final int ic_group_expand_01 = 2131165391;

  public static final int ic_group_expand_02 = 2131165392;

  public static final int ic_group_expand_03 = 2131165393;

  public static final int ic_group_expand_04 = 2131165394;

  public static final int ic_group_expand_05 = 2131165395;

  public static final int ic_group_expand_06 = 2131165396;

  public static final int ic_group_expand_07 = 2131165397;

  public static final int ic_group_expand_08 = 2131165398;

  public static final int ic_group_expand_09 = 2131165399;

  public static final int ic_group_expand_10 = 2131165400;

  public static final int ic_group_expand_11 = 2131165401;

  public static final int ic_group_expand_12 = 2131165402;

  public static final int ic_group_expand_13 = 2131165403;

  public static final int ic_group_expand_14 = 2131165404;

  public static final int ic_group_expand_15 = 2131165405;

  /**
   * After a gap from 2131165405, the six media ids run consecutively from 2131165410 to
   * 2131165415, each with _dark before _light.
   */
  public static final int ic_media_pause_dark = 2131165410;

  public static final int ic_media_pause_light = 2131165411;

  public static final int ic_media_play_dark = 2131165412;

  public static final int ic_media_play_light = 2131165413;

  public static final int ic_media_stop_dark = 2131165414;

  public static final int ic_media_stop_light = 2131165415;

  /**
   * ic_mr_button_connected has frames 00 through 30, which is 31 frames and 62 fields. Frame n's
   * _dark field holds 2131165417 + 2n and its _light field holds one more. For example, frame 12
   * is 2131165441 dark and 2131165442 light, and frame 30 ends at 2131165478.
   */
  public static final int ic_mr_button_connected_00_dark = 2131165417;

  public static final int ic_mr_button_connected_00_light = 2131165418;

  public static final int ic_mr_button_connected_01_dark = 2131165419;

  public static final int ic_mr_button_connected_01_light = 2131165420;

  public static final int ic_mr_button_connected_02_dark = 2131165421;

  public static final int ic_mr_button_connected_02_light = 2131165422;

  public static final int ic_mr_button_connected_03_dark = 2131165423;

  public static final int ic_mr_button_connected_03_light = 2131165424;

  public static final int ic_mr_button_connected_04_dark = 2131165425;

  public static final int ic_mr_button_connected_04_light = 2131165426;

  public static final int ic_mr_button_connected_05_dark = 2131165427;

  public static final int ic_mr_button_connected_05_light = 2131165428;

  public static final int ic_mr_button_connected_06_dark = 2131165429;

  public static final int ic_mr_button_connected_06_light = 2131165430;

  public static final int ic_mr_button_connected_07_dark = 2131165431;

  public static final int ic_mr_button_connected_07_light = 2131165432;

  public static final int ic_mr_button_connected_08_dark = 2131165433;

  public static final int ic_mr_button_connected_08_light = 2131165434;

  public static final int ic_mr_button_connected_09_dark = 2131165435;

  public static final int ic_mr_button_connected_09_light = 2131165436;

  public static final int ic_mr_button_connected_10_dark = 2131165437;

  public static final int ic_mr_button_connected_10_light = 2131165438;

  public static final int ic_mr_button_connected_11_dark = 2131165439;

  public static final int ic_mr_button_connected_11_light = 2131165440;

  public static final int ic_mr_button_connected_12_dark = 2131165441;

  public static final int ic_mr_button_connected_12_light = 2131165442;

  public static final int ic_mr_button_connected_13_dark = 2131165443;

  public static final int ic_mr_button_connected_13_light = 2131165444;

  public static final int ic_mr_button_connected_14_dark = 2131165445;

  public static final int ic_mr_button_connected_14_light = 2131165446;

  public static final int ic_mr_button_connected_15_dark = 2131165447;

  public static final int ic_mr_button_connected_15_light = 2131165448;

  public static final int ic_mr_button_connected_16_dark = 2131165449;

  public static final int ic_mr_button_connected_16_light = 2131165450;

  public static final int ic_mr_button_connected_17_dark = 2131165451;

  public static final int ic_mr_button_connected_17_light = 2131165452;

  public static final int ic_mr_button_connected_18_dark = 2131165453;

  public static final int ic_mr_button_connected_18_light = 2131165454;

  public static final int ic_mr_button_connected_19_dark = 2131165455;

  public static final int ic_mr_button_connected_19_light = 2131165456;

  public static final int ic_mr_button_connected_20_dark = 2131165457;

  public static final int ic_mr_button_connected_20_light = 2131165458;

  public static final int ic_mr_button_connected_21_dark = 2131165459;

  public static final int ic_mr_button_connected_21_light = 2131165460;

  public static final int ic_mr_button_connected_22_dark = 2131165461;

  public static final int ic_mr_button_connected_22_light = 2131165462;

  public static final int ic_mr_button_connected_23_dark = 2131165463;

  public static final int ic_mr_button_connected_23_light = 2131165464;

  public static final int ic_mr_button_connected_24_dark = 2131165465;

  public static final int ic_mr_button_connected_24_light = 2131165466;

  public static final int ic_mr_button_connected_25_dark = 2131165467;

  public static final int ic_mr_button_connected_25_light = 2131165468;

  public static final int ic_mr_button_connected_26_dark = 2131165469;

  public static final int ic_mr_button_connected_26_light = 2131165470;

  public static final int ic_mr_button_connected_27_dark = 2131165471;

  public static final int ic_mr_button_connected_27_light = 2131165472;

  public static final int ic_mr_button_connected_28_dark = 2131165473;

  public static final int ic_mr_button_connected_28_light = 2131165474;

  public static final int ic_mr_button_connected_29_dark = 2131165475;

  public static final int ic_mr_button_connected_29_light = 2131165476;

  public static final int ic_mr_button_connected_30_dark = 2131165477;

  public static final int ic_mr_button_connected_30_light = 2131165478;

  /**
   * The connecting frames pick up at 2131165479, right after connected_30_light at 2131165478, and
   * follow the same pattern: frame n dark is 2131165479 + 2n and light is one more. For example,
   * frame 30 is 2131165539 and 2131165540.
   */
  public static final int ic_mr_button_connecting_00_dark = 2131165479;

  public static final int ic_mr_button_connecting_00_light = 2131165480;

  public static final int ic_mr_button_connecting_01_dark = 2131165481;

  public static final int ic_mr_button_connecting_01_light = 2131165482;

  public static final int ic_mr_button_connecting_02_dark = 2131165483;

  public static final int ic_mr_button_connecting_02_light = 2131165484;

  public static final int ic_mr_button_connecting_03_dark = 2131165485;

  public static final int ic_mr_button_connecting_03_light = 2131165486;

  public static final int ic_mr_button_connecting_04_dark = 2131165487;

  public static final int ic_mr_button_connecting_04_light = 2131165488;

  public static final int ic_mr_button_connecting_05_dark = 2131165489;

  public static final int ic_mr_button_connecting_05_light = 2131165490;

  public static final int ic_mr_button_connecting_06_dark = 2131165491;

  public static final int ic_mr_button_connecting_06_light = 2131165492;

  public static final int ic_mr_button_connecting_07_dark = 2131165493;

  public static final int ic_mr_button_connecting_07_light = 2131165494;

  public static final int ic_mr_button_connecting_08_dark = 2131165495;

  public static final int ic_mr_button_connecting_08_light = 2131165496;

  public static final int ic_mr_button_connecting_09_dark = 2131165497;

  public static final int ic_mr_button_connecting_09_light = 2131165498;

  public static final int ic_mr_button_connecting_10_dark = 2131165499;

  public static final int ic_mr_button_connecting_10_light = 2131165500;

  public static final int ic_mr_button_connecting_11_dark = 2131165501;

  public static final int ic_mr_button_connecting_11_light = 2131165502;

  public static final int ic_mr_button_connecting_12_dark = 2131165503;

  public static final int ic_mr_button_connecting_12_light = 2131165504;

  public static final int ic_mr_button_connecting_13_dark = 2131165505;

  public static final int ic_mr_button_connecting_13_light = 2131165506;

  public static final int ic_mr_button_connecting_14_dark = 2131165507;

  public static final int ic_mr_button_connecting_14_light = 2131165508;

  public static final int ic_mr_button_connecting_15_dark = 2131165509;

  public static final int ic_mr_button_connecting_15_light = 2131165510;

  public static final int ic_mr_button_connecting_16_dark = 2131165511;

  public static final int ic_mr_button_connecting_16_light = 2131165512;

  public static final int ic_mr_button_connecting_17_dark = 2131165513;

  public static final int ic_mr_button_connecting_17_light = 2131165514;

  public static final int ic_mr_button_connecting_18_dark = 2131165515;

  public static final int ic_mr_button_connecting_18_light = 2131165516;

  public static final int ic_mr_button_connecting_19_dark = 2131165517;

  public static final int ic_mr_button_connecting_19_light = 2131165518;

  public static final int ic_mr_button_connecting_20_dark = 2131165519;

  public static final int ic_mr_button_connecting_20_light = 2131165520;

  public static final int ic_mr_button_connecting_21_dark = 2131165521;

  public static final int ic_mr_button_connecting_21_light = 2131165522;

  public static final int ic_mr_button_connecting_22_dark = 2131165523;

  public static final int ic_mr_button_connecting_22_light = 2131165524;

  public static final int ic_mr_button_connecting_23_dark = 2131165525;

  public static final int ic_mr_button_connecting_23_light = 2131165526;

  public static final int ic_mr_button_connecting_24_dark = 2131165527;

  public static final int ic_mr_button_connecting_24_light = 2131165528;

  public static final int ic_mr_button_connecting_25_dark = 2131165529;

  public static final int ic_mr_button_connecting_25_light = 2131165530;

  public static final int ic_mr_button_connecting_26_dark = 2131165531;

  public static final int ic_mr_button_connecting_26_light = 2131165532;

  public static final int ic_mr_button_connecting_27_dark = 2131165533;

  public static final int ic_mr_button_connecting_27_light = 2131165534;

  public static final int ic_mr_button_connecting_28_dark = 2131165535;

  public static final int ic_mr_button_connecting_28_light = 2131165536;

  public static final int ic_mr_button_connecting_29_dark = 2131165537;

  public static final int ic_mr_button_connecting_29_light = 2131165538;

  public static final int ic_mr_button_connecting_30_dark = 2131165539;

  public static final int ic_mr_button_connecting_30_light = 2131165540;

  /**
   * The disabled and disconnected pairs continue without a gap from 2131165541 to 2131165544,
   * directly after connecting_30_light.
   */
  public static final int ic_mr_button_disabled_dark = 2131165541;

  public static final int ic_mr_button_disabled_light = 2131165542;

  public static final int ic_mr_button_disconnected_dark = 2131165543;

  public static final int ic_mr_button_disconnected_light = 2131165544;

  /**
   * ic_mr_button_grey, at 2131165545, has no _dark or _light partner in this class.
   */
  public static final int ic_mr_button_grey = 2131165545;

  /**
   * After a gap from 2131165545, these ids follow name order rather than pair order. speaker_dark
   * is 2131165582, the speaker_group pair takes 2131165583 and 2131165584, and speaker_light comes
   * only at 2131165585.
   */
  public static final int ic_vol_type_speaker_dark = 2131165582;

  public static final int ic_vol_type_speaker_group_dark = 2131165583;

  public static final int ic_vol_type_speaker_group_light = 2131165584;

  public static final int ic_vol_type_speaker_light = 2131165585;

  public static final int ic_vol_type_tv_dark = 2131165586;

  public static final int ic_vol_type_tv_light = 2131165587;

  /**
   * The mr_ run is contiguous from 2131165611 to 2131165630, counting the two fields that are set
   * in the static block.
   */
  public static final int mr_button_connected_dark = 2131165611;

  public static final int mr_button_connected_light = 2131165612;

  public static final int mr_button_connecting_dark = 2131165613;

  public static final int mr_button_connecting_light = 2131165614;

  public static final int mr_button_dark = 2131165615;

  public static final int mr_button_light = 2131165616;

  public static final int mr_dialog_close_dark = 2131165617;

  public static final int mr_dialog_close_light = 2131165618;

  public static final int mr_dialog_material_background_dark = 2131165619;

  public static final int mr_dialog_material_background_light = 2131165620;

  /**
   * This field has no initialiser, so it is a blank final that the static block below must assign
   * exactly once; the compiler rejects the class if that assignment is removed or repeated. Since
   * it is not a compile-time constant, it cannot be a switch case label or an annotation element
   * value, and other classes read it at run time instead of inlining it.
   */
  public static final int mr_group_collapse;

  /**
   * The same blank-final rules as mr_group_collapse apply here. Its value, 2131165622, comes after
   * that field's 2131165621 and before mr_media_pause_dark at 2131165623, which keeps the run
   * contiguous.
   */
  public static final int mr_group_expand;

  /**
   * The media and audiotrack mr_ pairs take 2131165623 to 2131165630 in order, with each _dark id
   * one below its _light id.
   */
  public static final int mr_media_pause_dark = 2131165623;

  public static final int mr_media_pause_light = 2131165624;

  public static final int mr_media_play_dark = 2131165625;

  public static final int mr_media_play_light = 2131165626;

  public static final int mr_media_stop_dark = 2131165627;

  public static final int mr_media_stop_light = 2131165628;

  public static final int mr_vol_type_audiotrack_dark = 2131165629;

  public static final int mr_vol_type_audiotrack_light = 2131165630;

  /**
   * After a gap from 2131165630, the 12 notification fields run consecutively from 2131165639 to
   * 2131165650.
   */
  public static final int notification_action_background = 2131165639;

  public static final int notification_bg = 2131165640;

  public static final int notification_bg_low = 2131165641;

  public static final int notification_bg_low_normal = 2131165642;

  public static final int notification_bg_low_pressed = 2131165643;

  public static final int notification_bg_normal = 2131165644;

  public static final int notification_bg_normal_pressed = 2131165645;

  public static final int notification_icon_background = 2131165646;

  public static final int notification_template_icon_bg = 2131165647;

  public static final int notification_template_icon_low_bg = 2131165648;

  public static final int notification_tile_bg = 2131165649;

  public static final int notify_panel_notification_icon_bg = 2131165650;

  /**
   * The tooltip pair holds the two highest values in the class, 2131165663 and 2131165664. No
   * field holds 2131165651 to 2131165662.
   */
  public static final int tooltip_frame_dark = 2131165663;

  public static final int tooltip_frame_light = 2131165664;

  static {
    // This assignment runs once, during class initialisation, before any read of mr_group_collapse
    // or mr_group_expand can return. A read of any other field from another class uses the inlined
    // literal and does not run this block.
    mr_group_collapse = 2131165621;
    // This assignment does not depend on the one above, so swapping the two lines changes neither
    // value. Removing it leaves mr_group_expand unassigned, which the compiler rejects.
    mr_group_expand = 2131165622;
  }
}

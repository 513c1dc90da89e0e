/*
 * Fills and clears the fragment's tab strip and pager fields; ButterKnife.bind finds this class by
 * the target's class name plus "_ViewBinding".
 */
package com.obmerex.videoplayerblack.status;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obmerex.videoplayerblack.R;

public class StatusFragment_ViewBinding implements Unbinder {
  private StatusFragment target;

  public StatusFragment_ViewBinding(StatusFragment target, View source) {
    this.target = target;

    // Each lookup requires a view with that id and type; the description string names the field in
    // the error reported otherwise.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'mPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    StatusFragment target = this.target;
    // Nulling target before the fields makes a repeated unbind fail rather than clear again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mPager = null;
  }
}

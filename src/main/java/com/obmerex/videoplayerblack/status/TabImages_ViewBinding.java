/*
 * Fills the image tab's list, refresh layout and error view fields from its inflated view and
 * clears them on unbind. A second unbind throws because the target has already been set to null.
 */
package com.obmerex.videoplayerblack.status;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obmerex.videoplayerblack.R;
import com.obmerex.videoplayerblack.status.widget.ErrorView;

public class TabImages_ViewBinding implements Unbinder {
  private TabImages target;

  public TabImages_ViewBinding(TabImages target, View source) {
    this.target = target;

    // Each lookup requires a view with that id and type; the description string names the field in
    // the error reported otherwise.
    target.mTImageRvImagesList = Utils.findRequiredViewAsType(source, R.id.tImage_rvImagesList, "field 'mTImageRvImagesList'", RecyclerView.class);
    target.mTImageSrlImageView = Utils.findRequiredViewAsType(source, R.id.tImage_srlImageView, "field 'mTImageSrlImageView'", SwipeRefreshLayout.class);
    target.mErrorView = Utils.findRequiredViewAsType(source, R.id.error_view, "field 'mErrorView'", ErrorView.class);
  }

  @Override
  public void unbind() {
    TabImages target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields is what makes a repeated call trip the check above.
    this.target = null;

    target.mTImageRvImagesList = null;
    target.mTImageSrlImageView = null;
    // Drops the fragment's references to the views of the destroyed layout.
    target.mErrorView = null;
  }
}

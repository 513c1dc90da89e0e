/*
 * Fills the video tab's list, refresh layout and error view fields from its inflated view and
 * clears them on unbind. Each field must match a view with its id and type.
 */
package com.obmerex.videoplayerblack.status;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obmerex.videoplayerblack.R;
import com.obmerex.videoplayerblack.status.widget.ErrorView;

public class TabVideos_ViewBinding implements Unbinder {
  private TabVideos target;

  public TabVideos_ViewBinding(TabVideos target, View source) {
    this.target = target;

    // The description string names the field in the error reported when the id is absent or of
    // another type.
    target.mTVideoRvVideosList = Utils.findRequiredViewAsType(source, R.id.tVideo_rvVideosList, "field 'mTVideoRvVideosList'", RecyclerView.class);
    target.mTVideoSrlVideoView = Utils.findRequiredViewAsType(source, R.id.tVideo_srlVideoView, "field 'mTVideoSrlVideoView'", SwipeRefreshLayout.class);
    target.mErrorView = Utils.findRequiredViewAsType(source, R.id.error_view, "field 'mErrorView'", ErrorView.class);
  }

  @Override
  public void unbind() {
    TabVideos target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind fail rather than clear again.
    this.target = null;

    target.mTVideoRvVideosList = null;
    target.mTVideoSrlVideoView = null;
    // Drops the fragment's references to the views of the destroyed layout.
    target.mErrorView = null;
  }
}

/*
 * Binds the activity's thumbnail VideoView field to its view by id and sets it back to null in
 * unbind(). unbind() works once per binding; a second call throws.
 */
package com.obmerex.videoplayerblack.status;

import android.view.View;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obmerex.videoplayerblack.R;

public class DisplayActivity_ViewBinding implements Unbinder {
  private DisplayActivity target;

  public DisplayActivity_ViewBinding(DisplayActivity target, View source) {
    this.target = target;

    // ButterKnife throws here if the id is missing or the view is not a VideoView.
    target.mAGalleryVvThumbnailVideo = Utils.findRequiredViewAsType(source, R.id.aGallery_vvThumbnailVideo, "field 'mAGalleryVvThumbnailVideo'", VideoView.class);
  }

  @Override
  public void unbind() {
    DisplayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAGalleryVvThumbnailVideo = null;
  }
}

/*
 * Fills and clears the five icon fields of one video grid row. The class name joins the holder's
 * binary name, VideoAdapter$ViewHolder, with "_ViewBinding", which is the name ButterKnife.bind
 * looks up for that holder.
 */
package com.obmerex.videoplayerblack.status;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obmerex.videoplayerblack.R;

public class VideoAdapter$ViewHolder_ViewBinding implements Unbinder {
  private VideoAdapter.ViewHolder target;

  public VideoAdapter$ViewHolder_ViewBinding(VideoAdapter.ViewHolder target, View source) {
    this.target = target;

    // All five ids must resolve to an ImageView in the row layout, or the lookup reports an error
    // naming the field.
    target.mIStatusIvLogo = Utils.findRequiredViewAsType(source, R.id.iStatus_ivLogo, "field 'mIStatusIvLogo'", ImageView.class);
    target.mIStatusIvShare = Utils.findRequiredViewAsType(source, R.id.iStatus_ivShare, "field 'mIStatusIvShare'", ImageView.class);
    target.mIStatusIvWhatsapp = Utils.findRequiredViewAsType(source, R.id.iStatus_ivWhatsapp, "field 'mIStatusIvWhatsapp'", ImageView.class);
    target.mIStatusIvSave = Utils.findRequiredViewAsType(source, R.id.iStatus_ivSave, "field 'mIStatusIvSave'", ImageView.class);
    target.mIStatusIvPlay = Utils.findRequiredViewAsType(source, R.id.iStatus_ivPlay, "field 'mIStatusIvPlay'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Read into a local so the fields can still be cleared after the stored target is set to null.
    VideoAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind throw instead of clearing again.
    this.target = null;

    target.mIStatusIvLogo = null;
    target.mIStatusIvShare = null;
    target.mIStatusIvWhatsapp = null;
    target.mIStatusIvSave = null;
    target.mIStatusIvPlay = null;
  }
}

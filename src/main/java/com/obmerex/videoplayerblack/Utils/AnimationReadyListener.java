/*
 * ViewAnimator.whenReady calls this once the view has been laid out.
 */
package com.obmerex.videoplayerblack.Utils;

public interface AnimationReadyListener {
    void onAnimationReady(ViewAnimator animator);
}

/*
 * ViewAnimator calls onHideEnd once, when its whole animation set ends.
 */
package com.obmerex.videoplayerblack.Utils;

public interface AnimationEndListener {
    void onHideEnd();
}

/*
 * ViewAnimator calls onStart when a group's animation set starts.
 */
package com.obmerex.videoplayerblack.Utils;

public interface AnimationStartListener {
    void onStart();
}

package com.obmerex.videoplayerblack.Utils;

/**
 * Screen-level actions of the player: leave it, turn it, and change how the video fills the screen.
 */
public interface PlayerControl {

    void exit();

    void toggleOrientation();

    /**
     * mode is passed on as text, and the implementer decides which values it accepts.
     */
    void changeScaleMode(String mode);
}

package com.obmerex.videoplayerblack.Utils;

/**
 * Base for animation listeners that need no default behaviour.
 */
public class AnimationListenerAdapter {
}

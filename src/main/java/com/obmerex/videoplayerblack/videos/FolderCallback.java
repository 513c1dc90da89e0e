/*
 * Declares an empty interface with no methods in the videos package.
 */
package com.obmerex.videoplayerblack.videos;

public interface FolderCallback {

}

package com.obmerex.videoplayerblack.Utils;

import android.content.Context;
import android.widget.LinearLayout;

/**
 * Stand-in for the ad calls: no ad service is rebuilt, so these show no ad and leave the ad
 * layouts empty.
 */
public class MediaUtils {

    /**
     * Does nothing, so the layout keeps only what its XML gives it.
     */
    public static void loadAd(LinearLayout layout, Context context) {
    }

    public static void showAd() {
    }

    public static void reset() {
    }
}

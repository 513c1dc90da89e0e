package com.obmerex.videoplayerblack.Utils;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Screen size of the device. unit "pixel" gives pixels; any other unit gives density-independent
 * pixels (dp).
 */
public class DisplayUtils {

    public static int getScreenWidth(Context context, String unit) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // The dp value is pixels divided by density, truncated. For example, 1080 px at density
        // 2.75 gives 392. The unit check is case-sensitive, and null gives dp.
        return "pixel".equals(unit) ? metrics.widthPixels : (int) (metrics.widthPixels / metrics.density);
    }

    public static int getScreenHeight(Context context, String unit) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return "pixel".equals(unit) ? metrics.heightPixels : (int) (metrics.heightPixels / metrics.density);
    }
}

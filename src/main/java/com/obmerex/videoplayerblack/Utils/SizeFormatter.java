package com.obmerex.videoplayerblack.Utils;

import java.util.Locale;

/** Texts for sizes and play times. */
public class SizeFormatter {

    /** A byte count as B, KB, MB, GB...; si counts in thousands, otherwise in 1024s. */
    public static String format(long size, boolean si) {
        int unit = si ? 1000 : 1024;
        // Negative sizes also take this branch, so -5 gives "-5 B".
        if (size < unit) {
            return size + " B";
        }
        // exp is the whole power of unit that fits. For 1536000 with 1024 it is 2, giving 1.46
        // shown as "1.5 MB".
        int exp = (int) (Math.log(size) / Math.log(unit));
        return String.format(Locale.US, "%.1f %cB", size / Math.pow(unit, exp), "KMGTPE".charAt(exp - 1));
    }

    /** A millisecond count as H:MM:SS from an hour on, otherwise MM:SS. */
    public static String format(String milliseconds) {
        // The value is truncated to whole seconds. For example, "3725000" gives 1:02:05, and 59
        // min 59 s gives 59:59.
        long seconds = Long.parseLong(milliseconds) / 1000;
        long hours = seconds / 3600;
        return hours > 0
                ? String.format(Locale.US, "%d:%02d:%02d", hours, seconds / 60 % 60, seconds % 60)
                : String.format(Locale.US, "%02d:%02d", seconds / 60 % 60, seconds % 60);
    }
}

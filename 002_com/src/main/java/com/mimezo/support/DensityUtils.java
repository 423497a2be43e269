/*
 * Converts dp to whole pixels by multiplying by AndroidUtilities.density and rounding up; the dp
 * overloads delegate to the float and int versions.
 */
package com.mimezo.support;

import com.mimezo.tasks2.AndroidUtilities;

public abstract class DensityUtils {
    public static final int dpToPx(float dp) {
        // Zero returns 0 directly; for example density 2.625 and dp 3 gives ceil(7.875) = 8.
        if (dp != 0.0f) {
            return (int) (float) Math.ceil(AndroidUtilities.density * dp);
        }
        return 0;
    }

    public static final int dpToPxInt(int dp) {
        if (dp != 0) {
            return (int) (float) Math.ceil(AndroidUtilities.density * dp);
        }
        return 0;
    }

    public static int dp(float dp) {
        return dpToPx(dp);
    }

    public static int dp(int dp) {
        return dpToPxInt(dp);
    }
}

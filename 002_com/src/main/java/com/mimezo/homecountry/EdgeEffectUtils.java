/*
 * Routes EdgeEffect pull calls by API level, to EdgeEffectApi31 on API 31 and above and to
 * EdgeEffectLegacy below it.
 */
package com.mimezo.homecountry;

import android.os.Build;
import android.widget.EdgeEffect;
import com.mimezo.n0.EdgeEffectApi31;
import com.mimezo.n0.EdgeEffectLegacy;

public abstract class EdgeEffectUtils {
    public static float getDistance(EdgeEffect edgeEffect) {
        // Below API 31 no distance is read and 0 is returned.
        return Build.VERSION.SDK_INT >= 31 ? EdgeEffectApi31.getDistance(edgeEffect) : 0.0f;
    }

    public static float onPull(EdgeEffect edgeEffect, float deltaDistance, float displacement) {
        if (Build.VERSION.SDK_INT >= 31) {
            return EdgeEffectApi31.onPullDistance(edgeEffect, deltaDistance, displacement);
        }
        // On this path deltaDistance is returned unchanged as the result.
        EdgeEffectLegacy.onPull(edgeEffect, deltaDistance, displacement);
        return deltaDistance;
    }
}

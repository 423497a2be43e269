/*
 * Gates a Context check on the platform API level.
 */
package com.mimezo.homecountry;

import android.content.Context;
import android.os.Build;

import com.mimezo.compat.ConfigurationCompat;

public abstract class ContextHelper {
    // Below API 24 the check always passes.
    public static boolean isContextUsable(Context context) {
        int i = Build.VERSION.SDK_INT;
        if (i >= 24) {
            // On API 24 and up, the answer comes entirely from ConfigurationCompat.checkContext.
            return ConfigurationCompat.checkContext(context);
        }
        return true;
    }
}

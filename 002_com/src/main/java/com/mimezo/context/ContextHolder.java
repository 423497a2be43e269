/*
 * Process-wide static Context that must be set before getContext, which throws
 * NullPointerException while it is null.
 */
package com.mimezo.context;

import android.content.Context;

public abstract class ContextHolder {
    public static Context context;

    public static Context getContext() {
        Context context = ContextHolder.context;
        if (context == null) {
            throw new NullPointerException("Context is null , must init first!");
        }
        return context;
    }
}

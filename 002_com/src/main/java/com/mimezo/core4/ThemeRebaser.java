/*
 * Rebases a theme against its resources' current configuration via the platform call.
 */
package com.mimezo.core4;

import android.content.res.Resources;

public abstract class ThemeRebaser {
    public static void rebaseTheme(Resources.Theme theme) {
        theme.rebase();
    }
}

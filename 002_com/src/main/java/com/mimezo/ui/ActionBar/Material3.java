package com.mimezo.ui.ActionBar;

import androidx.core.graphics.ColorUtils;

import com.mimezo.clicks.Theme;

/**
 * Material 3 state colours: the pressed state is the colour at 12% over transparent.
 */
public class Material3 {

    private static final int PRESSED_ALPHA = 0x1f;

    public static int getPressedColor(String key, Theme.ResourcesProvider resourcesProvider) {
        return getPressedColor(Theme.getColor(key, resourcesProvider), resourcesProvider);
    }

    public static int getPressedColor(int color, Theme.ResourcesProvider resourcesProvider) {
        return ColorUtils.setAlphaComponent(color, PRESSED_ALPHA);
    }
}

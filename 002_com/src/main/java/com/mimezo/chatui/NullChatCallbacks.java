/*
 * Provides a Theme that holds no colours of its own. It reports a light theme, returns null for
 * nullable colours, fallbacks and drawables, and ignores setColor. Only setDimensions and getColor
 * do work: they forward to ThemeColors, and to ByteArrayFormatter with this instance.
 */
package com.mimezo.chatui;

import android.graphics.drawable.Drawable;

import com.mimezo.clicks.Theme;
import com.mimezo.clicks.ThemeColors;
import com.mimezo.helpers.ByteArrayFormatter;

public final class NullChatCallbacks implements Theme {
    @Override
    public void setDimensions(float corner, float hPadding,
                              int vPadding, int maxWidth) {
        ThemeColors.setDimensions(corner, hPadding, vPadding, maxWidth);
    }

    @Override
    public int getColor(String key) {
        return ByteArrayFormatter.getColor(this, key);
    }

    @Override
    public boolean isDark() {
        return false;
    }

    @Override
    public Integer getColorOrNull(String key) {
        return null;
    }

    @Override
    public Integer getFallbackColor(String key) {
        return null;
    }

    @Override
    public void setColor(int color, String key) {}

    @Override
    public Drawable getDrawable(String key) {
        return null;
    }

}

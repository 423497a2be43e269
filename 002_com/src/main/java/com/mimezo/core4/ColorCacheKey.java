package com.mimezo.core4;

import android.content.res.Resources;

import java.util.Objects;

/**
 * Key of ColorStateCache's map: the resources and the theme a colour state list was resolved
 * against.
 */
public final class ColorCacheKey {
    public final Resources resources;
    public final Resources.Theme theme;

    public ColorCacheKey(Resources resources, Resources.Theme theme) {
        this.resources = resources;
        this.theme = theme;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ColorCacheKey)) return false;
        ColorCacheKey that = (ColorCacheKey) other;
        return resources.equals(that.resources) && Objects.equals(theme, that.theme);
    }

    @Override
    public int hashCode() {
        return Objects.hash(resources, theme);
    }
}

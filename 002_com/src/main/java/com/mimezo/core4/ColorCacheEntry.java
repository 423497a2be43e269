package com.mimezo.core4;

import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;

/**
 * One cached colour state list with the configuration and theme it was resolved under
 * (ColorStateCache.cacheColorStateList).
 */
public final class ColorCacheEntry {
    public final ColorStateList value;
    public final Configuration configuration;
    public final Resources.Theme theme;

    public ColorCacheEntry(ColorStateList value, Configuration configuration, Resources.Theme theme) {
        this.value = value;
        this.configuration = configuration;
        this.theme = theme;
    }
}

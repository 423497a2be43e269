package com.mimezo.resources;

import com.mimezo.clicks.Theme;

/**
 * A view or helper that draws with the theme it was handed: the theme, and a colour by key
 * (its {@link Theme.ResourcesProvider} side).
 */
public interface ResourceHost extends Theme.ResourcesProvider {
    Theme getTheme();
}

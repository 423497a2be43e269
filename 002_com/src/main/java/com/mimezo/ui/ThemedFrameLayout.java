package com.mimezo.ui;

import android.content.Context;
import android.widget.FrameLayout;

import com.mimezo.clicks.Theme;
import com.mimezo.ui.ActionBar.ThemeBinder;
import com.mimezo.ui.ActionBar.ThemeDescription;

import java.util.ArrayList;

/**
 * A frame whose colours come from its screen's resources provider: its screen collects them into the
 * theme descriptions (ThemeBinder.collectThemeDescriptions), subclasses bind their own views.
 */
public class ThemedFrameLayout extends FrameLayout {

    protected final Theme.ResourcesProvider resourcesProvider;

    public ThemedFrameLayout(Context context, Theme.ResourcesProvider resourcesProvider) {
        super(context);
        this.resourcesProvider = resourcesProvider;
    }

    public int getThemedColor(String key) {
        return Theme.getColor(key, resourcesProvider);
    }

    public ThemeBinder bindColors(ArrayList<ThemeDescription> descriptions) {
        return ThemeBinder.create(this::getThemedColor, descriptions);
    }
}

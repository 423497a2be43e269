package com.mimezo.ui.ActionBar;

import android.view.View;
import android.view.ViewGroup;

import com.mimezo.ui.ThemedFrameLayout;

import java.util.ArrayList;
import java.util.function.Function;

/**
 * Binds views to theme colour keys: each binding colours the view now and adds the theme description
 * that recolours it when the theme changes.
 */
public final class ThemeBinder {

    private final Function<String, Integer> colors;
    private final ArrayList<ThemeDescription> descriptions;

    private ThemeBinder(Function<String, Integer> colors, ArrayList<ThemeDescription> descriptions) {
        this.colors = colors;
        this.descriptions = descriptions;
    }

    public static ThemeBinder create(Function<String, Integer> colors, ArrayList<ThemeDescription> descriptions) {
        return new ThemeBinder(colors, descriptions);
    }

    public ThemeBinder setBackgroundColor(View view, String key) {
        if (view != null) {
            view.setBackgroundColor(colors.apply(key));
            descriptions.add(new ThemeDescription(view, ThemeDescription.FLAG_BACKGROUND, null, null, null, null, key));
        }
        return this;
    }

    /** Adds the bindings of every themed frame in the view's tree. */
    public static void collectThemeDescriptions(View view, ArrayList<ThemeDescription> descriptions) {
        if (view instanceof ThemedFrameLayout) {
            ((ThemedFrameLayout) view).bindColors(descriptions);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectThemeDescriptions(group.getChildAt(i), descriptions);
            }
        }
    }
}

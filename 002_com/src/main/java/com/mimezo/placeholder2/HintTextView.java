/*
 * A rounded hint label: 14dp text at 40% of the theme's onBackground color, a 20dp line height and
 * 12dp by 8dp padding, on an app_surface1 background with 8dp corners.
 */
package com.mimezo.placeholder2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.TypedValue;

import androidx.annotation.NonNull;

import com.mimezo.clicks.Theme;
import com.mimezo.content.ChipView;
import com.mimezo.homecountry.TextViewUtils;
import com.mimezo.clicks.ThemeColors;
import com.mimezo.support.ColorMath;
import com.mimezo.support.DensityUtils;

@SuppressLint("ViewConstructor")
public final class HintTextView extends ChipView {
    public HintTextView(@NonNull Context context, @NonNull Theme theme) {
        super(context, theme);
        setPadding(DensityUtils.dpToPxInt(12), DensityUtils.dpToPxInt(8), DensityUtils.dpToPxInt(12), DensityUtils.dpToPxInt(8));
        // Colors are read through this view, so they come from the Theme passed to the
        // constructor.
        setTextColor(ColorMath.withAlpha(ThemeColors.getColor(this, "app_onBackground"), 0.4F));
        setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14.0F);
        TextViewUtils.setLineHeight(this, DensityUtils.dpToPxInt(20));
        setBackground(Theme.createRoundRectDrawable(DensityUtils.dpToPxInt(8), ThemeColors.getColor(this, "app_surface1")));
    }
}

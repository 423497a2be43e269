/*
 * A full-width section header with wrap-content height, Subtitle2 text and a 24dp line height. It
 * has 16dp padding on top and both sides, and only 8dp below, so the header sits closer to the
 * content that follows.
 */
package com.mimezo.placeholder2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.mimezo.clicks.Theme;
import com.mimezo.content.ChipView;
import com.mimezo.content.TextStyle;
import com.mimezo.homecountry.TextViewUtils;
import com.mimezo.support.DensityUtils;
import com.mimezo.ui.framework.utils.LayoutUtils;

@SuppressLint("ViewConstructor")
public final class TitleHeaderView extends ChipView {
    public TitleHeaderView(@NonNull Context context, @NonNull Theme theme) {
        super(context, theme);
        setLayoutParams(LayoutUtils.createFrame(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.START));
        setTextStyle(TextStyle.Subtitle2);
        setPadding(DensityUtils.dpToPxInt(16), DensityUtils.dpToPxInt(16),
                DensityUtils.dpToPxInt(16), DensityUtils.dpToPxInt(8));
        TextViewUtils.setLineHeight(this, DensityUtils.dpToPxInt(24));
    }
}

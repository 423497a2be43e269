/*
 * A fixed 56dp list row holding one ChipView in Subtitle1 style, at the start edge and centered
 * vertically. It has 16dp padding on both sides that mirrors in right-to-left layouts.
 */
package com.mimezo.placeholder2;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.mimezo.clicks.Theme;
import com.mimezo.content.ChipView;
import com.mimezo.content.TextStyle;
import com.mimezo.support.DensityUtils;
import com.mimezo.ui.framework.utils.LayoutUtils;

/** A 56dp row with one line of text; its divider starts at {@code startFraction}. */
public class PlainTextView extends ToggleRowBase {
    public final ChipView textView;
    private final float startFraction;

    /** Bit 4 of the mask means startFraction was omitted and defaults to 0. */
    public PlainTextView(@NonNull Context context, @NonNull Theme theme, float startFraction, int mask) {
        super(context);
        // When (mask & 4) != 0 the given value is dropped. For a given 0.5, mask 4 or 5 stores 0
        // and mask 0 stores 0.5.
        this.startFraction = (mask & 4) != 0 ? 0f : startFraction;
        textView = new ChipView(context, theme);
        textView.setTextStyle(TextStyle.Subtitle1);
        // The row sets its own layout params, so its height stays 56dp whatever the text.
        setLayoutParams(new FrameLayout.LayoutParams(-1, DensityUtils.dpToPxInt(56)));
        setPaddingRelative(DensityUtils.dpToPxInt(16), 0, DensityUtils.dpToPxInt(16), 0);
        addView(textView, LayoutUtils.createFrame(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.START | Gravity.CENTER_VERTICAL));
    }

    @Override
    public float getRowHeight() {
        // Returns the stored startFraction, which is 0 whenever the constructor's mask check
        // fired.
        return startFraction;
    }
}

/*
 * A list row with a title in Subtitle1 over a value in Subtitle3, stacked in a vertical
 * LinearLayout. Padding is 16dp at the sides and 12dp at top and bottom. Unlike PlainTextView it
 * sets no height of its own. setTitle fills both lines in one call.
 */
package com.mimezo.placeholder2;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.mimezo.clicks.Theme;
import com.mimezo.content.ChipView;
import com.mimezo.content.TextStyle;
import com.mimezo.support.DensityUtils;

/** A row with a title over its value; its divider starts at {@code startFraction}. */
public class PlainTwoLineTextView extends ToggleRowBase {
    public final ChipView titleView;
    public final ChipView subtitleView;
    /**
     * Public so SwitchTwoLineTextView can add an end margin. Its cast to FrameLayout.LayoutParams
     * holds because the constructor adds this layout with FrameLayout.LayoutParams.
     */
    public final LinearLayout textLayout;
    private final float startFraction;

    /** Bit 4 of the mask means startFraction was omitted and defaults to 0. */
    public PlainTwoLineTextView(@NonNull Context context, @NonNull Theme theme, float startFraction, int mask) {
        super(context);
        // Same rule as PlainTextView: with (mask & 4) != 0 the stored value is 0.
        this.startFraction = (mask & 4) != 0 ? 0f : startFraction;
        titleView = new ChipView(context, theme);
        titleView.setTextStyle(TextStyle.Subtitle1);
        subtitleView = new ChipView(context, theme);
        subtitleView.setTextStyle(TextStyle.Subtitle3);
        textLayout = new LinearLayout(context);
        textLayout.setOrientation(LinearLayout.VERTICAL);
        textLayout.addView(titleView);
        textLayout.addView(subtitleView);
        setPaddingRelative(DensityUtils.dpToPxInt(16), DensityUtils.dpToPxInt(12), DensityUtils.dpToPxInt(16), DensityUtils.dpToPxInt(12));
        addView(textLayout, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.START | Gravity.CENTER_VERTICAL));
    }

    public final void setTitle(String title, String value) {
        titleView.setText(title);
        subtitleView.setText(value);
    }

    @Override
    public float getRowHeight() {
        // Returns the stored startFraction unchanged.
        return startFraction;
    }
}

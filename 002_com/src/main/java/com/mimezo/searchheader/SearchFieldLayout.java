/*
 * A frame that places a ChipView input across the width with a 68dp margin, and a 52x32dp
 * CheckableButton at the end edge. Both are created in the constructor from the given activity and
 * theme. The margin keeps the input's content clear of the button's 52dp.
 */
package com.mimezo.searchheader;

import android.view.Gravity;
import android.widget.FrameLayout;

import android.app.Activity;
import com.mimezo.clicks.Theme;
import com.mimezo.content.CheckableButton;
import com.mimezo.content.ChipView;
import com.mimezo.support.DensityUtils;
import com.mimezo.ui.framework.utils.LayoutUtils;

public final class SearchFieldLayout extends FrameLayout {
    /**
     * Holds the CheckableButton, not the chip input.
     */
    public final CheckableButton chipsView;
    /**
     * The ChipView input, laid out under the button.
     */
    public final ChipView searchInput;

    public SearchFieldLayout(Activity context, Theme theme) {
        super(context);

        CheckableButton checkableButton = new CheckableButton(context, theme);
        this.chipsView = checkableButton;
        ChipView searchInput = new ChipView(context);
        this.searchInput = searchInput;

        // Added first so the button, added later, draws on top and gets touches first where they
        // overlap.
        addView(searchInput, LayoutUtils.createFrame(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.START | Gravity.CENTER_VERTICAL, 0, 0, DensityUtils.dpToPxInt(68), 0));
        // A 52x32dp button at the end.
        addView(checkableButton, LayoutUtils.createFrame(DensityUtils.dpToPxInt(52), DensityUtils.dpToPxInt(32), Gravity.END));
    }
}

package com.mimezo.placeholder2;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.mimezo.clicks.Theme;
import com.mimezo.content.CheckableButton;
import com.mimezo.support.DensityUtils;
import com.mimezo.ui.framework.utils.LayoutUtils;

/** A two-line row (title over its summary) with a switch at the end, set by the row's click handler. */
public class SwitchTwoLineTextView extends PlainTwoLineTextView {
    public final CheckableButton toggle;

    public SwitchTwoLineTextView(@NonNull Context context, @NonNull Theme theme, float startFraction, int mask) {
        super(context, theme, startFraction, mask);
        toggle = new CheckableButton(context, theme);
        toggle.toggleOnClick = false;
        toggle.setFocusable(false);
        ((FrameLayout.LayoutParams) textLayout.getLayoutParams()).setMarginEnd(DensityUtils.dpToPxInt(68));
        addView(toggle, LayoutUtils.createFrame(DensityUtils.dpToPxInt(52), DensityUtils.dpToPxInt(32), Gravity.END | Gravity.CENTER_VERTICAL));
    }

    /** Animates the change only while attached to a window. */
    public final void setToggled(boolean toggled, boolean animate) {
        toggle.setChecked(toggled, animate && isAttachedToWindow());
    }
}

/*
 * Frame holding a single text-style chip button centred in it. A click runs an ActionClickListener
 * of kind 16 that receives the fragment and the adapter, and the adapter sets the button's label
 * at bind time to the opposite mode's name.
 */
package com.mimezo.passcode;

import android.content.Context;
import android.widget.FrameLayout;

import com.mimezo.chip.ChipView;
import com.mimezo.clicks.Theme;
import com.mimezo.ui.framework.utils.LayoutUtils;
import com.mimezo.tasks.ActionClickListener;
import com.mimezo.ui.widgets.ButtonVariant;

public final class SwitchModeView extends FrameLayout {
    
    /**
     * Public so that onBindViewHolder can set its text on every bind.
     */
    public final ChipView button;

    public SwitchModeView(final PasscodeAdapter passcodeAdapter, Context context, Theme theme) {
        super(context);
        final ChipView chipView = new ChipView(context, theme);
        final PasscodeFragment passcodeFragment = passcodeAdapter.fragment;
        chipView.setVariant(ButtonVariant.Text);
        // The listener captures the adapter passed in, so the button acts on the adapter that
        // created this row.
        chipView.setOnClickListener(new ActionClickListener(passcodeFragment, 16, passcodeAdapter));
        this.button = chipView;
        addView(this.button, LayoutUtils.createFrame(-2, -2, 17));
    }
}

/*
 * Caps the length of typed text and, when the superclass filter shortens an input, vibrates the
 * device briefly and shakes a view so the user sees the limit was hit. Each constructor fixes the
 * limit, the mode and the owner: the PopupController one uses 32 characters and mode 0, and the
 * EditBioFragment one uses 70 characters and mode 1. In filter, the mode picks how the owner is
 * cast and which view from its viewProvider is shaken.
 */
package com.mimezo.settings2;

import android.content.Context;
import android.text.Spanned;

import com.mimezo.chatui.EditBioFragment;
import com.mimezo.chatui.ItemHolder;
import com.mimezo.fragments.ViewFragment;
import com.mimezo.groupcall2.CallHelper;
import com.mimezo.support.AnimationUtils;
import com.mimezo.tasks.MaxLengthInputFilter;

public final class MaxLengthFilter extends MaxLengthInputFilter {
    /**
     * 0 when built with a PopupController, 1 when built with an EditBioFragment; filter relies on
     * this pairing when it casts owner.
     */
    public final int mode;
    public final Context context;
    public final ViewFragment owner;

    public MaxLengthFilter(Context context, PopupController controller) {
        super(32);
        this.mode = 0;
        this.context = context;
        this.owner = controller;
    }

    @Override
    public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        switch (this.mode) {
            case 0: {
                CharSequence result = super.filter(source, start, end, dest, dstart, dend);
                // Input was cut to the limit: vibrate and shake the counter
                if (result != null && result.length() != source.length()) {
                    CallHelper.vibrateBriefly(CallHelper.getVibrator(context));
                    // viewProvider can be null before the popup's views exist; the device still
                    // vibrates, but nothing is shaken.
                    ProfileViews views = (ProfileViews) ((PopupController) owner).viewProvider;
                    if (views != null) {
                        AnimationUtils.shake(views.availableSymbolsCounterView, 2.0f, 0);
                    }
                }
                return result;
            }
            // Mode 1 (bio editor) works like mode 0, but it shakes the hint view of the fragment's
            // ItemHolder instead of a counter.
            default: {
                CharSequence result = super.filter(source, start, end, dest, dstart, dend);
                if (result != null && result.length() != source.length()) {
                    CallHelper.vibrateBriefly(CallHelper.getVibrator(context));
                    ItemHolder holderView = (ItemHolder) ((EditBioFragment) owner).viewProvider;
                    if (holderView != null) {
                        AnimationUtils.shake(holderView.hintView, 2.0f, 0);
                    }
                }
                return result;
            }
        }
    }

    public MaxLengthFilter(Context context, EditBioFragment settings) {
        super(70);
        this.mode = 1;
        this.context = context;
        this.owner = settings;
    }
}

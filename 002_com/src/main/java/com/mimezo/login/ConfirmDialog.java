/*
 * An ActionSheet whose dismiss rules depend on value: touching outside never dismisses it, and
 * swiping is refused only when value is 1.
 */
package com.mimezo.login;

import android.content.Context;

import com.mimezo.clicks.ActionSheet;
import com.mimezo.clicks.Theme;

public final class ConfirmDialog extends ActionSheet {
    public final int value;

    public ConfirmDialog(int value, Context context, Theme theme, boolean flag) {
        super(context, flag, theme);
        this.value = value;
    }

    @Override
    public boolean canDismissWithSwipe() {
        // Value 1 blocks swipe dismissal; every other value keeps the ActionSheet default.
        switch (this.value) {
            case 1:
                return false;
            default:
                return super.canDismissWithSwipe();
        }
    }

    @Override
    public final boolean canDismissWithTouchOutside() {
        switch (this.value) {
            case 0:
                return false;
            default:
                return false;
        }
    }
}

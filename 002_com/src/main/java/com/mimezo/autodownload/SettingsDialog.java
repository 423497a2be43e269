/*
 * Bottom sheet whose behaviour depends on type: type 1 drives its DismissController's
 * SwipeProgress from the sheet's slide offset, type 2 reports its dismissal to the callback in
 * owner, and other types behave as the plain ActionSheet.
 */
package com.mimezo.autodownload;

import android.content.Context;

import com.mimezo.chatui.SwipeProgress;
import com.mimezo.clicks.ActionSheet;
import com.mimezo.clicks.Theme;
import com.mimezo.connect.DismissController;

public final class SettingsDialog extends ActionSheet {

    public static final int DEFAULT_MODE = 0;

    // 1: owner is a DismissController whose progress follows the slide, 2: owner is a callback told on dismiss
    public final int type;
    /**
     * Set by the second constructor for type 1; with the first constructor the caller assigns it,
     * and type 2 clears it on dismiss.
     */
    public Object owner;

    public SettingsDialog(int i, Context context, Theme theme, boolean z) {
        super(context, z, theme);
        this.type = i;
    }

    @Override
    public void setSlideOffset(float f) {
        switch (this.type) {
            case 1: {
                SwipeProgress progress = ((DismissController) this.owner).progress;
                if (progress.animating) {
                    progress.fromValue = progress.value;
                    // fraction is 1 minus the slid share of the container height, capped at one
                    // height, and value moves from its current value toward 0. Example: height
                    // 1000, offset 250, value 0.8 give fraction 0.75 and value 0.2.
                    progress.fraction = 1.0f - Math.min(1.0f, f / this.containerView.getMeasuredHeight());
                    float f2 = progress.fromValue;
                    progress.value = ((0.0f - f2) * progress.fraction) + f2;
                    progress.view.invalidate();
                    // At offset 0 fraction is exactly 1, value becomes 0 and the flag is cleared,
                    // so later slides leave progress alone.
                    if (progress.fraction == 1.0f) {
                        progress.animating = false;
                    }
                }
                return;
            }
            default: {
                return;
            }
        }
    }

    @Override
    public void dismiss() {
        switch (this.type) {
            case 2: {
                // The sheet is dismissed before the owner gets Boolean.FALSE; clearing owner
                // afterwards means a repeated dismiss reports nothing.
                super.dismiss();
                com.mimezo.ki.a callback = (com.mimezo.ki.a) this.owner;
                if (callback != null) {
                    callback.a(Boolean.FALSE);
                }
                this.owner = null;
                return;
            }
            default: {
                super.dismiss();
                return;
            }
        }
    }

    public SettingsDialog(DismissController controller, Context context) {
        super(context, false, null);
        this.type = 1;
        this.owner = controller;
    }

}

/*
 * Handles the login confirm dialog's buttons: action 0 only dismisses, and any other action
 * confirms. Confirming requires the dialog's check box, when it has one, to be checked first.
 * Otherwise the box is expanded and its title turned to the error color, and the dialog stays
 * open.
 */
package com.mimezo.dialogs;

import android.view.View;

import com.mimezo.invitelink.LoginConfirmDialog;
import com.mimezo.clicks.ThemeColors;

public final class ActionClickListener implements View.OnClickListener {
    public final int action;
    public final LoginConfirmDialog dialog;

    public ActionClickListener(LoginConfirmDialog dialog, int n) {
        this.action = n;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                this.dialog.dismiss();
                break;
            }
            default: {
                LoginConfirmDialog confirmDialog = this.dialog;
                if (confirmDialog.checkBox != null && !confirmDialog.checked) {
                    // The box has to be checked first: highlight it instead of confirming
                    if (!confirmDialog.checkBox.expanded) {
                        confirmDialog.checkBox.expanded = true;
                        confirmDialog.checkBox.invalidate();
                    }
                    confirmDialog.checkBox.titleView.setTextColor(ThemeColors.getColor(confirmDialog.checkBox, "app_error"));
                } else {
                    if (confirmDialog.callback != null) {
                        confirmDialog.callback.extract(true);
                    }
                    // Cleared after the single call, so no later click can report the confirmation
                    // again.
                    confirmDialog.callback = null;
                    confirmDialog.dismiss();
                }
                break;
            }
        }
    }
}

/*
 * Handles clicks on SettingsDialog buttons, with the action chosen by mode. Mode 0 only dismisses
 * the dialog. Any other mode first calls extract(true) on the dialog's owner, if it has one, and
 * then dismisses.
 */
package com.mimezo.groupcall5;

import android.view.View;

import com.mimezo.autodownload.SettingsDialog;
import com.mimezo.calls.NotificationPermissionCallback;

public final class DialogClickListener2 implements View.OnClickListener {

    public final int mode;
    public final SettingsDialog dialog;

    public DialogClickListener2(SettingsDialog dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0: {
                dialog.dismiss();
                break;
            }

            default: {
                SettingsDialog dialog = this.dialog;

                NotificationPermissionCallback owner =
                        (NotificationPermissionCallback) dialog.owner;
                if (owner != null)
                    owner.extract(true);

                // Because owner is cleared before dismissing, a repeated click cannot call extract
                // on the same owner a second time.
                dialog.owner = null;
                dialog.dismiss();

                break;
            }
        }
    }
}

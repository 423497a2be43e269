package com.mimezo.ui.Components;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.mimezo.clicks.BaseFragment;
import com.mimezo.messenger.LocaleController;
import com.mimezo.messenger.R;
import com.mimezo.net.RpcError;
import com.mimezo.net.TlFunction;
import com.mimezo.ui.ActionBar.AlertDialog;

/**
 * Ready-made dialogs.
 */
public class AlertsCreator {

    /** A dialog under the app's name with the given text; the caller adds its buttons. */
    public static AlertDialog.Builder createSimpleAlert(Context context, String text) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(LocaleController.getString("AppName", R.string.AppName));
        builder.setMessage(text);
        return builder;
    }

    /** A request's error shown over the screen as an alert with the server's message. */
    public static Dialog processError(int currentAccount, RpcError error, BaseFragment fragment, TlFunction request) {
        if (error == null || fragment == null || fragment.getParentActivity() == null) {
            return null;
        }
        AlertDialog.Builder builder = createSimpleAlert(fragment.getParentActivity(), error.getMessage());
        builder.setPositiveButton(LocaleController.getString("OK", R.string.OK), null);
        return fragment.showDialog(builder.create());
    }

    /**
     * A dialog under {@code title} listing {@code items} as radio buttons, {@code checked} marked:
     * picking one calls {@code listener} with its index and closes the dialog.
     */
    public static Dialog createSingleChoiceDialog2(Activity activity, String[] items, String title, int checked, DialogInterface.OnClickListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(title);
        RadioGroup group = new RadioGroup(activity);
        AlertDialog dialog = builder.setView(group).setNegativeButton(LocaleController.getString("Cancel", R.string.Cancel), null).create();
        for (int a = 0; a < items.length; a++) {
            RadioButton button = new RadioButton(activity);
            button.setText(items[a]);
            button.setId(a + 1);
            group.addView(button);
        }
        group.check(checked + 1);
        group.setOnCheckedChangeListener((g, id) -> {
            listener.onClick(dialog, id - 1);
            dialog.dismiss();
        });
        return dialog;
    }
}

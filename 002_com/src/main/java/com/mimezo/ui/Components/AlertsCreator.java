package com.mimezo.ui.Components;

import android.content.Context;

import com.mimezo.messenger.LocaleController;
import com.mimezo.messenger.R;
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
}

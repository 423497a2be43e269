package com.mimezo.support;

import android.content.Context;
import android.view.View;

import com.mimezo.messenger.LocaleController;
import com.mimezo.messenger.R;
import com.mimezo.net.extensions.ChatKtKt;
import com.mimezo.net.schema.Chat;
import com.mimezo.net.schema.UserItem;
import com.mimezo.tasks2.DialogFilter;
import com.mimezo.tasks2.FilterData;
import com.mimezo.ui.Components.AlertsCreator;

/** The names the folder screens show: a folder's, a user's, a chat's. */
public final class FilterFactory {

    private FilterFactory() {
    }

    /** A folder's name ({@code shortForm}: the same, the folders here have no longer form). */
    public static String getTitle(DialogFilter filter, boolean shortForm) {
        return filter instanceof FilterData ? ((FilterData) filter).name : "";
    }

    public static String buildUserTitle(UserItem user) {
        String first = user.getFirstName() != null ? user.getFirstName() : "";
        String last = user.getLastName() != null ? user.getLastName() : "";
        return (first + " " + last).trim();
    }

    public static String buildTitle(Chat chat) {
        String title = ChatKtKt.getTitle(chat);
        return title != null ? title : "";
    }

    /** A folder request's error (the server's, or the screen's own check) in an alert over {@code view}'s screen. */
    public static void show(Context context, View view, String error) {
        AlertsCreator.createSimpleAlert(context, error)
                .setPositiveButton(LocaleController.getString("OK", R.string.OK), null)
                .show();
    }
}

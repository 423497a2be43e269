package com.mimezo.support;

import com.mimezo.net.extensions.ChatKtKt;
import com.mimezo.net.schema.Chat;
import com.mimezo.net.schema.UserItem;
import com.mimezo.tasks2.DialogFilter;
import com.mimezo.tasks2.FilterData;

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
}

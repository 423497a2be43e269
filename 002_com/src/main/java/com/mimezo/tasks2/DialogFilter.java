package com.mimezo.tasks2;

import com.mimezo.schema.ItemList;

/**
 * A chat folder of the account: the user's own folders ({@link FilterData}) and the ones the app
 * keeps (a folder of all groups, of all broadcast lists).
 */
public abstract class DialogFilter {

    public abstract int getId();

    /** A folder the app keeps: the folder list shows no menu for it. */
    public boolean isLocked() {
        return false;
    }

    /** The folder in the form the server keeps it (the legacy schema's dialog filter). */
    public abstract ItemList toItemList(MessagesController controller);
}

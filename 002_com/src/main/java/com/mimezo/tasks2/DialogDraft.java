/*
 * Mutable holder for a dialog's preview text, counters, flags and four lists.
 */
package com.mimezo.tasks2;

import com.mimezo.schema.UserItem;

import java.util.ArrayList;

public final class DialogDraft {

    public String preview;
    public final ArrayList items;
    public int unreadCount;
    public UserItem lastMessage;

    public final ArrayList attachments;

    public final ArrayList reactions;
    public final ArrayList mentions;
    public String summary;

    public boolean pinned;
    public boolean muted;
    public String title;

    public String subtitle;
    public int sequence;

    /**
     * Creates the four final lists empty, each with room for four entries, so they are never null.
     * The other fields keep Java defaults: null, 0 or false.
     */
    public DialogDraft() {
        this.items = new ArrayList<>(4);
        this.attachments = new ArrayList<>(4);
        this.reactions = new ArrayList<>(4);
        this.mentions = new ArrayList<>(4);
    }
}

/*
 * Mutable value of a long id, a last message date and a pinned number; all three take part in
 * equals, hashCode and toString.
 */
package com.mimezo.model;

import androidx.annotation.NonNull;

public final class Dialog2 {
    public long id;
    public int lastMessageDate;
    public int pinnedNum;

    public Dialog2() {}
    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof Dialog2)) return false;
        Dialog2 dialog = (Dialog2) obj;
        if (id != dialog.id) return false;
        if (lastMessageDate != dialog.lastMessageDate) return false;
        if (pinnedNum != dialog.pinnedNum) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Starts from the id folded to 32 bits, then mixes each int in with multiplier 31; e.g. id
        // 0, date 5, pinned 1 gives (0*31+5)*31+1 = 156.
        int result = (int) (id ^ (id >>> 32));
        result = 31 * result + lastMessageDate;
        result = 31 * result + pinnedNum;
        return result;
    }

    @NonNull
    @Override
    public String toString() {
        return "DialogCustom(" +
                "id=" + id + ", " +
                "lastMessageDate=" + lastMessageDate + ", " +
                "pinnedNum=" + pinnedNum + ')';
    }

}

/*
 * A plain mutable record of one pending contact's state, with no behavior.
 */
package com.mimezo.tasks2;

import com.mimezo.tl2.TlPayload;

public final class PendingContact {
    public long timestamp;
    public TlPayload listener;
    public String name;

    public int lastVisibleIndex;
    public boolean isStarred;
    public boolean isHidden;
}

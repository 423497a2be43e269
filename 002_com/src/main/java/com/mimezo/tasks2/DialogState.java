/*
 * Mutable holder of one dialog's display state, such as counters, flags, timestamps, ids and file
 * references; it has no behavior, and callers read and write its public fields directly.
 */
package com.mimezo.tasks2;

import com.mimezo.cdn.CdnFile;
import com.mimezo.cdn.FileResult;
import com.mimezo.cdn.WebFile;

import java.util.ArrayList;

public final class DialogState {
    public ArrayList items;
    public boolean archived;
    public int unreadCount;
    public int mentionCount;
    public int pinnedCount;
    public long timestamp;
    public int kind;
    public boolean pinned;
    public boolean muted;
    public WebFile webFile;
    public CdnFile cdnFile;
    public FileResult fileResult;
    public long dialogId;
    public long expiresAt;
    public int value;
}

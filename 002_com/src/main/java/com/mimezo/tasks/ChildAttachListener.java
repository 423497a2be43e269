/*
 * Watches an emoji entry for its state to reach 0 and then reports the owning scan task finished,
 * with success true and code 0, to that task's listener.
 */
package com.mimezo.tasks;

import com.mimezo.list.EmojiEntry;
import com.mimezo.list.StateObserver;

public final class ChildAttachListener extends StateObserver {
    public final GalleryScanTask owner;

    public ChildAttachListener(GalleryScanTask scanTask) {
        super();
        this.owner = scanTask;
    }

    @Override
    public final void onStateChanged(EmojiEntry entry) {
        if (entry.getState() == 0) {
            MediaScanTask mediaScanTask = this.owner;
            mediaScanTask.listener.onTaskFinished(mediaScanTask, true, 0);
        }
    }
}

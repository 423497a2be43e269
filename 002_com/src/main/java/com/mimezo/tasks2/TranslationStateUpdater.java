/*
 * Installs freshly loaded user and chat maps into a NameFormatter and marks it loaded and no
 * longer busy. It flushes the formatter's queue when a clear is required, then posts a
 * ChatUpdateRunnable to the UI thread with the result map, list and extra map. Kind 0 also passes
 * the chats to the delegate before posting. Kind 0 gives the follow-up kind 1, kind 1 gives it 0,
 * and any other kind gives it 2.
 */
package com.mimezo.tasks2;

import java.util.ArrayList;
import java.util.HashMap;

public final class TranslationStateUpdater implements Runnable {

    // Selects which branch of run() is executed and is passed on to the follow-up task.
    public final int kind;

    public final NameFormatter formatter;

    public final HashMap pendingUsers;

    public final HashMap pendingChats;

    public final boolean markCleared;

    public final HashMap resultMap;

    public final ArrayList resultList;

    public final HashMap extraMap;

    public TranslationStateUpdater(NameFormatter nameFormatter, HashMap map, HashMap map2, boolean z, HashMap map3, ArrayList arrayList, HashMap map4, int i) {
        this.kind = i;
        this.formatter = nameFormatter;
        this.pendingUsers = map;
        this.pendingChats = map2;
        // This task only ever sets needsClear, never resets it, so a flag left true earlier still
        // forces the flush.
        this.markCleared = z;
        this.resultMap = map3;
        this.resultList = arrayList;
        this.extraMap = map4;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                NameFormatter formatter = this.formatter;
                ArrayList queued = formatter.queued;
                formatter.pendingUsers = this.pendingUsers;
                HashMap map = this.pendingChats;
                formatter.pendingChats = map;
                formatter.busy = false;
                formatter.loaded = true;
                boolean z = this.markCleared;
                if (z) {
                    formatter.needsClear = true;
                }
                // Queued items are processed only when there are some and a clear is required;
                // otherwise they stay queued. queued is the formatter's own list, so clear()
                // empties it in place.
                if (!queued.isEmpty() && formatter.needsClear) {
                    formatter.processQueue(queued, null, null, null);
                    queued.clear();
                }
                // The delegate receives the same map now stored as pendingChats, with false.
                formatter.getDelegate().setChats(map, false);
                // The follow-up is posted, not run inline, so it executes after this run() returns
                // and sees the state set above.
                AndroidUtilities.runOnUIThread(new ChatUpdateRunnable(this.formatter, this.resultMap, this.resultList, this.extraMap, 1));
                return;
            case 1:
                // These are the same steps as kind 0 but without setChats, and the follow-up gets
                // kind 0.
                NameFormatter formatter2 = this.formatter;
                ArrayList queued2 = formatter2.queued;
                formatter2.pendingUsers = this.pendingUsers;
                formatter2.pendingChats = this.pendingChats;
                formatter2.busy = false;
                formatter2.loaded = true;
                boolean z2 = this.markCleared;
                if (z2) {
                    formatter2.needsClear = true;
                }
                if (!queued2.isEmpty() && formatter2.needsClear) {
                    formatter2.processQueue(queued2, null, null, null);
                    queued2.clear();
                }
                AndroidUtilities.runOnUIThread(new ChatUpdateRunnable(this.formatter, this.resultMap, this.resultList, this.extraMap, 0));
                return;
            default:
                // These are the same steps as kind 1, except that the follow-up gets kind 2.
                NameFormatter formatter3 = this.formatter;
                ArrayList queued3 = formatter3.queued;
                formatter3.pendingUsers = this.pendingUsers;
                formatter3.pendingChats = this.pendingChats;
                formatter3.busy = false;
                formatter3.loaded = true;
                boolean z3 = this.markCleared;
                if (z3) {
                    formatter3.needsClear = true;
                }
                if (!queued3.isEmpty() && formatter3.needsClear) {
                    formatter3.processQueue(queued3, null, null, null);
                    queued3.clear();
                }
                AndroidUtilities.runOnUIThread(new ChatUpdateRunnable(this.formatter, this.resultMap, this.resultList, this.extraMap, 2));
                return;
        }
    }
}

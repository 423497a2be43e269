/*
 * Runnable that posts notification 106 with a dialog key and the stored double to an account's
 * NotificationCenter. Type 0 treats the action as a ChatHolder and reads the account and key from
 * its parent's chatInfo. Any other type treats it as a StateReportTask and reads them from its
 * state. The action is cast without a check, so it must match the type, or run throws
 * ClassCastException.
 */
package com.mimezo.tasks;

import com.mimezo.tasks2.ChatState;
import com.mimezo.tasks2.NotificationCenter;
import com.mimezo.tasks2.StateReportTask;

public final class DelayedReportRunnable implements Runnable {
    public final int type;
    public final Runnable action;
    public final double value;

    /**
     * The type is the last argument, after the action and the value.
     */
    public DelayedReportRunnable(Runnable runnable, double d, int i) {
        this.type = i;
        this.action = runnable;
        this.value = d;
    }

    @Override
    public final void run() {
        int i = this.type;
        double d = this.value;
        Runnable runnable = this.action;
        switch (i) {
            case 0:
                ChatHolder chatHolder = (ChatHolder) runnable;
                ChatInfo chatInfo = chatHolder.parent.chatInfo;
                NotificationCenter.getInstance(chatInfo.currentAccount).post(106, chatInfo.dialogKey, d);
                return;
            default:
                StateReportTask reportTask = (StateReportTask) runnable;
                ChatState chatState = reportTask.state;
                NotificationCenter.getInstance(chatState.currentAccount).post(106, chatState.dialogKey, d);
                return;
        }
    }
}

/*
 * Runnable that applies one of three updates, chosen by kind. Kind 0 stages or flushes a
 * per-dialog DialogState on a MessagesController, kind 1 toggles the controller's settings flag
 * and logs start and end events, and any other kind rewrites a dialog's unread_reactions count
 * through a ChatController. The target is cast to the controller type that each kind needs, so
 * target and kind must match at construction.
 */
package com.mimezo.tasks2;

import android.os.SystemClock;

import com.mimezo.collection.ListState;
import com.mimezo.db.Cursor2;
import com.mimezo.db.Database;
import com.mimezo.db.SqlStatement;
import com.mimezo.events.UpdatingEndEvent;
import com.mimezo.events.UpdatingStartEvent;
import com.mimezo.random.RandomSource;
import com.mimezo.sqlite.SqliteException;

public final class DialogUpdateTask2 implements Runnable {
    public final int kind;
    public final BaseController target;
    public final boolean enabled;
    public final long dialogId;
    public final int value;

    /**
     * Always builds the kind 0 variant, so target is treated as a MessagesController, and d6
     * becomes value.
     */
    public DialogUpdateTask2(MessagesController messagesController, long id, boolean d2, int d4, int d6) {
        kind = 0;
        target = messagesController;
        dialogId = id;
        enabled = d2;
        value = d6;
    }

    /**
     * General constructor: kind comes last and picks the branch in run.
     */
    public DialogUpdateTask2(BaseController baseController, boolean enabled, long dialogId, int value, int kind) {
        this.kind = kind;
        target = baseController;
        this.enabled = enabled;
        this.dialogId = dialogId;
        this.value = value;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                MessagesController controller = (MessagesController) target;
                ListState dialogs = controller.dialogStates;
                long dialogKey = dialogId;
                DialogState state = (DialogState) dialogs.get(dialogKey);
                boolean shouldFlush = enabled;
                // A missing state is created with an expiry 5000 ms from now. It is added to
                // dialogStates and pendingStates only when not flushing, so a new state that is
                // flushed is never kept.
                if (state == null) {
                    state = new DialogState();
                    state.dialogId = dialogKey;
                    state.expiresAt = SystemClock.elapsedRealtime() + 5000;
                    if (!shouldFlush) {
                        dialogs.put(dialogKey, state);
                        controller.pendingStates.add(state);
                    }
                }
                state.value = value;
                // When enabled, the state, new or existing, goes to flushState right after its
                // value is set.
                if (shouldFlush)
                    controller.flushState(state);
                return;
            }

            case 1: {
                MessagesController controller = (MessagesController) target;
                boolean currentEnabled = controller.getSettings().enabled;
                boolean newEnabled = enabled;
                // If the flag is unchanged, it is set again but no event is sent, so events mark
                // only real transitions.
                if (currentEnabled == newEnabled) {
                    controller.getSettings().setEnabled(newEnabled);
                    return;
                }
                long dialogId = this.dialogId;
                int value = this.value;
                if (newEnabled) {
                    // In this branch dialogId carries a timestamp. Switching on stores it as the
                    // start and draws a random transaction id, which the start and end events
                    // share.
                    controller.eventStartTime = dialogId;
                    controller.transactionId = RandomSource.instance.nextInt();
                    UpdatingStartEvent event = new UpdatingStartEvent(value, controller.transactionId);
                    Logger2.sendEvent(event, UserConfig.eventQueue);
                } else {
                    long startTime = controller.eventStartTime;
                    // An end event needs a recorded start; for example, start 1000 and dialogId
                    // 4000 give a duration of 3000. The start is reset to 0 either way.
                    if (startTime > 0) {
                        long duration = dialogId - startTime;
                        UpdatingEndEvent event = new UpdatingEndEvent(value, controller.transactionId, duration);
                        Logger2.sendEvent(event, UserConfig.eventQueue);
                    }
                    controller.eventStartTime = 0;
                }
                controller.getSettings().setEnabled(newEnabled);
                return;
            }

            default: {
                ChatController chatController = (ChatController) target;
                long dialogId = this.dialogId;
                try {
                    int currentReactions = 0;
                    // When enabled, value is added to the stored count, with a negative stored
                    // count read as 0; otherwise value replaces the count. For example, stored 3
                    // and value 2 give 5 when enabled and 2 otherwise.
                    if (enabled) {
                        Cursor2 localServerCache = chatController.database.query(
                                "SELECT unread_reactions FROM dialogs WHERE did = " + dialogId);
                        if (localServerCache.moveToNext()) {
                            currentReactions = Math.max(0, localServerCache.getInt(0));
                        }

                        localServerCache.close();
                    }

                    int reactions = currentReactions + value;

                    // Bind the parameters onto the prepared SQL statement.
                    Database prepare_database = chatController.getStorage().database;

                    // The write goes through getStorage().database, while the read used
                    // chatController.database. A dialog with no row stays absent, because the
                    // UPDATE matches nothing.
                    SqlStatement dbtransaction = prepare_database.prepare(
                            "UPDATE dialogs SET unread_reactions = ? WHERE did = ?"
                    );
                    // 1st question mark → reactions
                    dbtransaction.bindInt(1, reactions);

                    // 2nd question mark → dialogId
                    dbtransaction.bindLong(2, dialogId);


                    // Execute the UPDATE query.
                    dbtransaction.execute();
                    dbtransaction.close();
                } catch (SqliteException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}

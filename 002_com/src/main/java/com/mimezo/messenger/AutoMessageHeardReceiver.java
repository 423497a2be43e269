/*
 * Marks one dialog of one account as read up to a message id, taken from the intent extras
 * dialog_id, max_id and currentAccount. User and chat dialogs are first looked up in the account's
 * MessagesController cache. A miss hands the request to a WearReplyLoadTask on the global queue,
 * and a hit marks the dialog read at once.
 */
package com.mimezo.messenger;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.mimezo.tasks2.AccountInstance;
import com.mimezo.tasks2.AppContext;
import com.mimezo.tasks2.Logger2;
import com.mimezo.tasks2.MessagesController;
import com.mimezo.tasks2.UserConfig;
import com.mimezo.tasks2.WearReplyLoadTask;

/**
 * Marks a dialog as read up to max_id. If the user or chat is not cached yet, WearReplyLoadTask
 * (with no text to send) does the work instead.
 */
public class AutoMessageHeardReceiver extends BroadcastReceiver {

    /**
     * Account index used when the intent has no currentAccount extra.
     */
    public static final int DEFAULT_ACCOUNT = 0;

    @Override
    public final void onReceive(Context context, Intent intent) {
        AppContext.postInitApplication();
        final long dialog_id = intent.getLongExtra("dialog_id", 0);
        final int max_id = intent.getIntExtra("max_id", 0);
        final int currentAccount = intent.getIntExtra("currentAccount", DEFAULT_ACCOUNT);
        // A zero dialog id or max_id means the extra was absent, so the broadcast is ignored, as
        // it is for an invalid account index.
        if (dialog_id != 0 && max_id != 0 && UserConfig.isValidAccount(currentAccount)) {
            AccountInstance accountInstance = AccountInstance.getInstance(currentAccount);
            if (Logger2.isUserDialog(dialog_id)) {
                Object user = MessagesController.getInstance(accountInstance.currentAccount).getUser(dialog_id);
                if (user == null) {
                    // The last argument is 0 from the user branch and 1 from the chat branch.
                    Utilities.globalQueue.postRunnable(new WearReplyLoadTask(null, accountInstance, dialog_id, null, max_id, 0));
                    return;
                }
            } else if (Logger2.isChatDialog(dialog_id)) {
                // Chat dialogs use negative ids, so the chat is looked up by the negated id; e.g.
                // dialog -42 looks up chat 42.
                Object chat = MessagesController.getInstance(accountInstance.currentAccount).getChat(-dialog_id);
                if (chat == null) {
                    Utilities.globalQueue.postRunnable(new WearReplyLoadTask(null, accountInstance, dialog_id, null, max_id, 1));
                    return;
                }
            }
            // Reached when the user or chat is cached, or when the id is neither a user nor a chat
            // dialog by Logger2's checks.
            MessagesController.getInstance(currentAccount).markDialogAsRead(dialog_id, max_id, 0, false, 0, true, 0);
        }
    }
}

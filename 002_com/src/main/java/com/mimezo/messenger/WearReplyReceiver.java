/*
 * Sends a reply entered in a notification's remote input to the dialog named in the intent, then
 * marks that dialog read up to max_id. It uses the same cache check as AutoMessageHeardReceiver. A
 * user or chat missing from the account's MessagesController is handed, along with the text, to a
 * WearReplyLoadTask on the global queue. Otherwise sendVoiceReply sends the text and marks the
 * dialog read at once.
 */
package com.mimezo.messenger;

import android.app.RemoteInput;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.mimezo.tasks2.AccountInstance;
import com.mimezo.tasks2.AppContext;
import com.mimezo.tasks2.ChatController2;
import com.mimezo.tasks2.Logger2;
import com.mimezo.tasks2.MessagesController;
import com.mimezo.tasks2.UserConfig;
import com.mimezo.tasks2.WearReplyLoadTask;

public class WearReplyReceiver extends BroadcastReceiver {

    public static final int DEFAULT_ACCOUNT = 0;

    /**
     * Sends the text to did and then marks did read through max_id, both through the given
     * account's controllers. text must not be null, since toString is called on it.
     */
    public static void sendVoiceReply(AccountInstance accountInstance, CharSequence text, long did, int max_id) {
        int account = accountInstance.currentAccount;

        ChatController2.getInstance(account).sendMessage(text.toString(), did, null, null, true, null, null, null, true, 0, null);
        MessagesController.getInstance(account).markDialogAsRead(did, max_id, 0, false, 0, true, 0);
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        AppContext.postInitApplication();
        Bundle bundle = RemoteInput.getResultsFromIntent(intent);
        // No remote-input results are attached, so there is no reply to send.
        if (bundle == null) {
            return;
        }
        CharSequence text = bundle.getCharSequence("extra_voice_reply");
        // Empty and null replies are dropped before any id is read.
        if (TextUtils.isEmpty(text)) {
            return;
        }
        final long did = intent.getLongExtra("dialog_id", 0);
        final int max_id = intent.getIntExtra("max_id", 0);
        final int currentAccount = intent.getIntExtra("currentAccount", DEFAULT_ACCOUNT);
        // Zero ids or an invalid account mean the reply is dropped without sending.
        if (did != 0 && max_id != 0 && UserConfig.isValidAccount(currentAccount)) {
            AccountInstance accountInstance = AccountInstance.getInstance(currentAccount);
            if (Logger2.isUserDialog(did)) {
                Object user = MessagesController.getInstance(accountInstance.currentAccount).getUser(did);
                if (user == null) {
                    // Unlike the read receiver, which passes null, this passes the receiver itself
                    // and the reply text.
                    Utilities.globalQueue.postRunnable(new WearReplyLoadTask(this, accountInstance, did, text, max_id, 0));
                    return;
                }
            } else if (Logger2.isChatDialog(did)) {
                // Chat dialogs use negative ids, so the chat is found by the negated id.
                Object chat = MessagesController.getInstance(accountInstance.currentAccount).getChat(-did);
                if (chat == null) {
                    Utilities.globalQueue.postRunnable(new WearReplyLoadTask(this, accountInstance, did, text, max_id, 1));
                    return;
                }
            }
            sendVoiceReply(accountInstance, text, did, max_id);
        }
    }
}

/*
 * Activity with no layout that checks an open-chat intent and forwards it. It finishes at once if
 * the action lacks the com.tmessages.openchat prefix or all three ids are zero. Otherwise it
 * copies the action and extras into a LaunchActivity intent and starts it.
 */
package com.mimezo.messenger;

import android.content.Intent;
import android.os.Bundle;

import android.app.Activity;
import com.mimezo.tasks2.Logger2;
import com.mimezo.ui.LaunchActivity;

public class OpenChatReceiver extends Activity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        if (intent == null) {
            finish();
            return;
        }
        if (intent.getAction() == null || !intent.getAction().startsWith("com.tmessages.openchat")) {
            finish();
            return;
        }

        long chatId;
        long userId;
        int encId;
        try {
            // The int read is the default for the long read, so an id stored as either type is
            // found; e.g. an int extra 7 gives chatId 7.
            chatId = intent.getLongExtra("chatId", intent.getIntExtra("chatId", 0));
            userId = intent.getLongExtra("userId", intent.getIntExtra("userId", 0));
            encId = intent.getIntExtra("encId", 0);
        } catch (Throwable e) {
            Logger2.logException(e);
            finish();
            return;
        }

        if (chatId == 0 && userId == 0 && encId == 0) {
            finish();
            return;
        }

        Intent intent2 = new Intent(this, LaunchActivity.class);
        intent2.setAction(intent.getAction());
        intent2.putExtras(intent);
        startActivity(intent2);

        finish();
    }
}

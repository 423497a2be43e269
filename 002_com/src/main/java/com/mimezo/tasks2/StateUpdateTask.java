/*
 * A Runnable whose kind, fixed by the constructor, picks one of two jobs. Kind 0 relays its
 * captured dialog data unchanged to a LaunchTask on the UI thread. Kind 1 saves sent messages to
 * storage and reports the send result to the UI thread. It then deletes a temporary file for
 * video, voice and round-video messages. The general state, text and info fields hold different
 * types per kind and are cast back in run.
 */
package com.mimezo.tasks2;

import com.mimezo.api2.DialogsItem;
import com.mimezo.api2.PeerDialogs;
import com.mimezo.schema.MessageBase;
import com.mimezo.state.ListState;
import com.mimezo.tasks.LaunchTask;

import java.util.ArrayList;

public final class StateUpdateTask implements Runnable {

    public final int kind;
    public final boolean flag;
    public final ArrayList list;
    public final int intArg;
    public final Object state;
    public final Object text;
    public final Object info;

    public final BaseController owner;

    /**
     * For kind 0, info holds the PeerDialogs, state the ListState and text the DialogsItem. The
     * field names do not describe these contents.
     */
    public StateUpdateTask(MessagesController controller, int intArg, ArrayList list, boolean flag, PeerDialogs peerDialogs, ListState listState, DialogsItem dialogs) {
        this.kind = 0;
        this.owner = controller;
        this.intArg = intArg;
        this.list = list;
        this.flag = flag;
        this.info = peerDialogs;
        this.state = listState;
        this.text = dialogs;
    }


    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                MessagesController controller = (MessagesController) this.owner;
                PeerDialogs peerDialogs = (PeerDialogs) this.info;
                ListState listState = (ListState) this.state;
                DialogsItem dialogs = (DialogsItem) this.text;
                // The int, list and flag are forwarded in the order LaunchTask takes them.
                AndroidUtilities.runOnUIThread(new LaunchTask(controller, this.intArg, this.list, this.flag, peerDialogs, listState, dialogs));
                return;
            }
            default: {
                ChatController2 baseController = (ChatController2) this.owner;
                ChatItem chatItem = (ChatItem) this.info;
                MessageBase message = (MessageBase) this.state;
                String path = (String) this.text;
                // The list is written to storage with fixed arguments before the result task is
                // posted.
                baseController.getStorage().putMessages(this.list, true, false, 0, false, false);
                AndroidUtilities.runOnUIThread(new SendResultTask(baseController, chatItem, message, this.intArg, this.flag));
                // The file at path is deleted only for video, voice or round-video messages. Other
                // messages leave it in place.
                if (ChatItem.isVideoMessage(message) || ChatItem.isVoiceMessage(message) || ChatItem.isRoundVideoMessage(message)) {
                    baseController.deleteTempFile(path);
                }
                return;
            }
        }
    }

    /**
     * For kind 1, info holds the ChatItem, state the MessageBase and text the file path.
     */
    public StateUpdateTask(ChatController2 controller, ArrayList list, ChatItem chatItem, MessageBase message, int intArg, boolean flag, String path) {
        this.kind = 1;
        this.owner = controller;
        this.list = list;
        this.info = chatItem;
        this.state = message;
        this.intArg = intArg;
        this.flag = flag;
        this.text = path;
    }
}

/*
 * A Runnable that performs one deferred call chosen by kind, casting target and payload to what
 * that kind needs and passing the two long ids. Kinds 0 to 4 act on file operations and on chat
 * and message controllers. Kind 5 and every kind outside 0 to 5 send player decoder events. The
 * second constructor fixes kind 3; the other two take the kind from the caller, who must pair it
 * with a matching target and payload.
 */
package com.mimezo.tasks2;

import com.mimezo.api2.DeleteScheduledMessages;
import com.mimezo.core3.ObjectHolder;
import com.mimezo.dispatch2.DecoderEventTask;
import com.mimezo.dispatch2.EventArgs;
import com.mimezo.dispatch2.PlayerEventSender;
import com.mimezo.playback.ListenerDispatcher;
import com.mimezo.playback.PlaybackListener;
import com.mimezo.player.PlayerListener;
import com.mimezo.schema.Peer3;
import com.mimezo.tl.helper.RuntimeInfo;

import java.util.ArrayList;

public final class DeferredAction implements Runnable {
    /**
     * Any value outside 0 to 5 falls to the default branch in run.
     */
    public final int kind;
    /**
     * Cast in run to the type its kind expects; a kind that does not match the target throws
     * ClassCastException.
     */
    public final Object target;
    public final long firstId;
    public final Object payload;
    public final long secondId;

    public DeferredAction(BaseController controller, long firstId, long secondId, Object payload, int kind) {
        this.kind = kind;
        this.target = controller;
        this.firstId = firstId;
        this.secondId = secondId;
        this.payload = payload;
    }

    public DeferredAction(ChatController controller, long firstId, Peer3 target, long requestId) {
        this.kind = 3;
        this.target = controller;
        this.firstId = firstId;
        this.payload = target;
        this.secondId = requestId;
    }

    public DeferredAction(Object target, String key, long firstId, long secondId, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = key;
        this.firstId = firstId;
        this.secondId = secondId;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                FileUtils fileUtils = (FileUtils) target;
                String key = (String) payload;
                long firstId = this.firstId;
                long secondId = this.secondId;
                // A known operation gets an OperationUpdateTask in mode 2 on the global queue,
                // with secondId passed before firstId; an unknown key only stores secondId in
                // pendingValues, and a secondId of 0 is not stored.
                FileOperation operation = (FileOperation) fileUtils.operations.get(key);
                if (operation != null) {
                    ByteUtils.globalQueue.postRunnable(new OperationUpdateTask(operation, secondId, firstId, 2));
                } else if (secondId != 0) {
                    fileUtils.pendingValues.put(key, secondId);
                }
                return;
            }
            case 1: {
                ChatHost chatHost = (ChatHost) target;
                chatHost.loadMessages(firstId, secondId, (ArrayList) payload, false);
                return;
            }
            case 2: {
                // The target must be a ChatController even though it is used only through
                // BaseController.
                BaseController baseController = (ChatController) target;
                long first = firstId;
                long second = secondId;
                final DeleteScheduledMessages deleteScheduledMessages = (DeleteScheduledMessages) payload;
                baseController.getMessagesController().deleteMessages(null, first, true, true, false, second, deleteScheduledMessages);
                return;
            }
            case 3: {
                ChatController controller = (ChatController) target;
                long first = firstId;
                final Peer3 peer = (Peer3) payload;
                long second = secondId;
                controller.getMessagesController().processPeer(first, peer, second);
                return;
            }
            case 4: {
                ChatController chatController = (ChatController) target;
                chatController.processMessages(firstId, secondId, (ArrayList) payload, null);
                return;
            }
            case 5: {
                // Here the target is an ObjectHolder whose value must be the PlayerListener.
                PlayerListener playerListener = (PlayerListener) ((ObjectHolder) target).value;
                String name = (String) payload;
                long second = secondId;
                long first = firstId;
                int level = RuntimeInfo.level;
                PlayerEventSender sender = playerListener.player.eventSender;
                EventArgs eventArgs = sender.createEventArgs();
                // Kind 5 sends event 1016 with decoder event 26, while the default branch sends
                // 1008 with 10; both pass secondId before firstId.
                sender.sendEvent(eventArgs, 1016, new DecoderEventTask(eventArgs, name, second, first, 26));
                return;
            }
            default: {
                // The default target is a ListenerDispatcher whose listener must be a
                // PlayerListener, or the cast below throws.
                PlaybackListener playbackListener = ((ListenerDispatcher) target).listener;
                String name = (String) payload;
                long second = secondId;
                long first = firstId;
                int level = RuntimeInfo.level;
                PlayerEventSender sender = ((PlayerListener) playbackListener).player.eventSender;
                EventArgs eventArgs = sender.createEventArgs();
                sender.sendEvent(eventArgs, 1008, new DecoderEventTask(eventArgs, name, second, first, 10));
                return;
            }
        }
    }
}

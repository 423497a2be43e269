/*
 * Dispatches a batch of updates held in a ListState, taking the step selected by action. Action 0
 * reposts itself to the UI thread as action 2, and any unlisted code does the same as action 1.
 * Actions 1 and 2 post a TaskRunner with id 10 and the batch to NotificationCenter.queue. Actions
 * 3 and 4 feed each key and its list to processUpdates and then flush storage once.
 */
package com.mimezo.tasks2;

import com.mimezo.collection.ListState;

import java.util.ArrayList;

public final class ChatTask implements Runnable {
    public final MessagesController controller;
    public final ListState updates;
    public final int action;

    public ChatTask(MessagesController messagesController, ListState listState, int i) {
        this.action = i;
        this.controller = messagesController;
        this.updates = listState;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                // Same controller and batch, handed to the UI thread for the notification step.
                AndroidUtilities.runOnUiThread(new ChatTask(this.controller, this.updates, 2));
                break;
            case 1:
                MessagesController messagesController = this.controller;
                ListState listState = this.updates;
                NotificationCenter notificationCenter = messagesController.getNotificationCenter();
                // An empty batch posts nothing.
                if (listState.size() != 0) {
                    new ArrayList<>(0);
                    NotificationCenter.queue.post(new TaskRunner(notificationCenter, 10, listState));
                    break;
                }
                break;
            case 2:
                MessagesController messagesController2 = this.controller;
                ListState listState2 = this.updates;
                NotificationCenter notificationCenter2 = messagesController2.getNotificationCenter();
                if (listState2.size() != 0) {
                    new ArrayList<>(0);
                    NotificationCenter.queue.post(new TaskRunner(notificationCenter2, 10, listState2));
                    break;
                }
                break;
            case 3:
                int i = 0;
                // Entries are processed in ListState index order; each value must be an ArrayList,
                // or the cast throws.
                while (i < this.updates.size()) {
                    this.controller.processUpdates(this.updates.keyAt(i), (ArrayList) this.updates.valueAt(i), false);
                    i++;
                }
                // The flush comes once, after every entry is processed, not once per entry.
                this.controller.getStorageController().flush(3);
                break;
            case 4:
                int i2 = 0;
                while (i2 < this.updates.size()) {
                    this.controller.processUpdates(this.updates.keyAt(i2), (ArrayList) this.updates.valueAt(i2), false);
                    i2++;
                }
                this.controller.getStorageController().flush(3);
                break;
            default:
                AndroidUtilities.runOnUiThread(new ChatTask(this.controller, this.updates, 1));
                break;
        }
    }
}

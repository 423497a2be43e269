/*
 * Applies a progress value for one item to a ChatState's target, then refreshes the state's
 * container.
 */
package com.mimezo.tasks2;

public final class ViewUpdateTask implements Runnable {
    public final ChatState state;
    public final ChatItem item;
    public final float progress;

    public ViewUpdateTask(ChatState chatState, ChatItem chatItem, float f) {
        this.state = chatState;
        this.item = chatItem;
        this.progress = f;
    }

    @Override
    public final void run() {
        ChatState chatState = this.state;
        // Once the state is destroyed, or its container or target is gone, the task does nothing.
        if (chatState.container != null && chatState.target != null && !chatState.destroyed) {
            if (chatState.contains(this.item)) {
                chatState.applyProgress(chatState.target, this.progress);
            }
            // The container refreshes even when the item is not in the state; only the progress
            // step is skipped.
            chatState.container.refresh();
        }
    }
}

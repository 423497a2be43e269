/*
 * Defers a FileDownloadState step for a DialogState: action 0 runs begin, and every other value
 * runs finish.
 */
package com.mimezo.tasks2;

public final class DelayedTask implements Runnable {
    public final DialogState state;
    public final int action;

    public DelayedTask(DialogState dialogState, int i) {
        this.action = i;
        this.state = dialogState;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0:
                FileDownloadState.begin(this.state);
                break;
            default:
                FileDownloadState.finish(this.state);
                break;
        }
    }
}

/*
 * Runnable that marks the host's call manager active; kind 0 and every other kind make the same
 * setActive(true) call, so the kind value does not change the outcome.
 */
package com.mimezo.tasks2;

public final class DelayedShowAction implements Runnable {
    public final int kind;
    public final CallHost safeHost;

    public DelayedShowAction(CallHost callHost, int kind) {
        this.kind = kind;
        this.safeHost = callHost;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                this.safeHost.callManager.setActive(true);
                return;
            default:
                this.safeHost.callManager.setActive(true);
                return;
        }
    }
}

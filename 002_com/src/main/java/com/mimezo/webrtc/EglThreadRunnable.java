/*
 * Defers one of two static EglThread calls on a stored thread until run: action 0 selects one,
 * every other value the other.
 */
package com.mimezo.webrtc;

import org.webrtc.EglThread;

public final class EglThreadRunnable implements Runnable {

    public final int action;

    public final EglThread thread;

    public EglThreadRunnable(EglThread thread, int action) {
        this.action = action;
        this.thread = thread;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0 -> EglThread.c(thread);
            default -> EglThread.d(thread);
        };
    }
}

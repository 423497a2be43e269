/*
 * Thread that runs its own message loop and lets other threads post, delay, cancel and send work
 * to it through a Handler created inside run. The posting and removal calls wait on the ready
 * latch, so callers block until run has built the handler, which needs start to have been called.
 * handleMessage is an empty hook that can be overridden.
 */
package com.mimezo.tasks2;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import java.util.concurrent.CountDownLatch;

public class LooperThread extends Thread {
    public static int threadCount;
    public volatile Handler handler = null;
    public final CountDownLatch ready = new CountDownLatch(1);
    public final int id;
    public long lastPostTime;

    public LooperThread(String name, boolean autoStart) {
        // Ids come from a shared static counter, so threads are numbered 0, 1, 2 in construction
        // order.
        this.id = threadCount++;
        setName(name);
        if (autoStart) {
            start();
        }
    }

    public void handleMessage(Message msg) {
    }

    public final void removeCallback(Runnable callback) {
        try {
            this.ready.await();
            this.handler.removeCallbacks(callback);
        } catch (Exception e) {
            Logger2.logException(e);
        }
    }

    public final void removeCallbacks(Runnable[] callbacks) {
        try {
            this.ready.await();
            for (Runnable cb : callbacks) {
                this.handler.removeCallbacks(cb);
            }
        } catch (Exception e) {
            Logger2.logException(e);
        }
    }

    public final boolean post(Runnable runnable) {
        this.lastPostTime = SystemClock.elapsedRealtime();
        return postDelayed(runnable, 0);
    }

    public final boolean postDelayed(Runnable runnable, long delay) {
        try {
            this.ready.await();
        } catch (Exception e) {
            Logger2.logException(e);
            // An interrupted wait restores the interrupt flag and gives up only if the handler is
            // still missing; if the handler exists, posting goes ahead.
            Thread.currentThread().interrupt();
            if (this.handler == null) {
                return false;
            }
        }
        // A zero or negative delay posts at once rather than passing that delay to postDelayed.
        if (delay <= 0) {
            return this.handler.post(runnable);
        }
        return this.handler.postDelayed(runnable, delay);
    }

    public final void removeAllCallbacks() {
        try {
            this.ready.await();
            this.handler.removeCallbacksAndMessages(null);
        } catch (Exception e) {
            Logger2.logException(e);
        }
    }

    public final void sendMessage(Message msg) {
        try {
            this.ready.await();
            this.handler.sendMessage(msg);
        } catch (Exception e) {
        }
    }

    public final void quitLooper() {
        // This does not wait on the latch, so it throws if called before run has created the
        // handler.
        this.handler.getLooper().quit();
    }

    @Override
    public void run() {
        Looper.prepare();
        this.handler = new Handler(Looper.myLooper(), new LooperCallback(0, this));
        // The count drops only after the handler is assigned, which is what lets waiting callers
        // read a non-null handler.
        this.ready.countDown();
        Looper.loop();
    }
}

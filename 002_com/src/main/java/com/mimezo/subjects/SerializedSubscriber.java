/*
 * Delivers events from possibly many threads to one Broadcaster, one call at a time. Whichever
 * thread finds emitting false takes it under the monitor and calls downstream directly. Threads
 * arriving during that time append their event to queue and return, and the emitting thread then
 * runs drainQueue until the queue is empty. A terminal event sets done: later onNext and
 * onComplete calls are dropped, and a later onError goes to ErrorPlugins. Subscriptions made
 * through subscribeActual go straight to the downstream.
 */
package com.mimezo.subjects;

import com.mimezo.collections.LinkedArrayList;
import com.mimezo.disposables.Disposable;
import com.mimezo.rx.internal.CompleteNotification;
import com.mimezo.rx.internal.DisposableNotification;
import com.mimezo.rx.internal.ErrorNotification;
import com.mimezo.plugins.ErrorPlugins;
import com.mimezo.rx.Observer;

public final class SerializedSubscriber extends BaseSubscriber {
    public final Broadcaster downstream;
    /**
     * Volatile so the unlocked fast-path check sees terminal state; every path checks it again
     * inside the lock.
     */
    public volatile boolean done;
    /**
     * Created only when an event arrives while another thread is emitting; null means nothing is
     * pending.
     */
    public LinkedArrayList queue;
    // True while one thread delivers to downstream; other threads queue their events
    public boolean emitting;

    public SerializedSubscriber(Broadcaster downstream) {
        this.downstream = downstream;
    }

    @Override
    public final void subscribeActual(Observer observer) {
        this.downstream.subscribe(observer);
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        // Stays true if done was already set, so the disposable is disposed instead of being
        // passed downstream.
        boolean cancel = true;
        if (!this.done) {
            synchronized (this) {
                if (!this.done) {
                    if (this.emitting) {
                        LinkedArrayList pending = this.queue;
                        if (pending == null) {
                            // Chunks of four slots, which is the size drainQueue walks.
                            pending = new LinkedArrayList(4, (byte) 0);
                            this.queue = pending;
                        }
                        pending.add(new DisposableNotification(disposable));
                        return;
                    }
                    cancel = false;
                    this.emitting = true;
                }
            }
        }
        if (cancel) {
            disposable.dispose();
        } else {
            this.downstream.onSubscribe(disposable);
            // Delivers whatever other threads queued in the meantime and clears emitting; without
            // it emitting would stay true and every later event would sit in the queue.
            drainQueue();
        }
    }

    @Override
    public final void onComplete() {
        if (this.done) {
            return;
        }
        synchronized (this) {
            if (this.done) {
                return;
            }
            // Set before delivery so that no later event on any thread is accepted.
            this.done = true;
            if (this.emitting) {
                LinkedArrayList pending = this.queue;
                if (pending == null) {
                    pending = new LinkedArrayList(4, (byte) 0);
                    this.queue = pending;
                }
                pending.add(CompleteNotification.COMPLETE);
                return;
            }
            this.emitting = true;
        }
        // No drain is needed here: emitting was false, so the queue was empty, and done now stops
        // any further queueing.
        this.downstream.onComplete();
    }

    @Override
    public final void onError(Throwable error) {
        if (this.done) {
            // An error after termination is reported to the global handler instead of being lost.
            ErrorPlugins.onError(error);
            return;
        }
        boolean reportOnly = true;
        synchronized (this) {
            if (!this.done) {
                this.done = true;
                if (this.emitting) {
                    LinkedArrayList pending = this.queue;
                    if (pending == null) {
                        pending = new LinkedArrayList(4, (byte) 0);
                        this.queue = pending;
                    }
                    ErrorNotification notification = new ErrorNotification(error);
                    // The error takes the place of the first queued item
                    Object[] head = (Object[]) pending.head;
                    head[0] = notification;
                    return;
                }
                reportOnly = false;
                this.emitting = true;
            }
        }
        // Still true when another thread terminated between the unlocked check and the lock.
        if (reportOnly) {
            ErrorPlugins.onError(error);
        } else {
            this.downstream.onError(error);
        }
    }

    @Override
    public final void onNext(Object value) {
        if (this.done) {
            return;
        }
        synchronized (this) {
            if (this.done) {
                return;
            }
            if (this.emitting) {
                LinkedArrayList pending = this.queue;
                if (pending == null) {
                    pending = new LinkedArrayList(4, (byte) 0);
                    this.queue = pending;
                }
                // Queued in arrival order; the emitting thread delivers it in that order.
                pending.add(value);
                return;
            }
            this.emitting = true;
        }
        this.downstream.onNext(value);
        drainQueue();
    }

    public final void drainQueue() {
        outer:
        while (true) {
            LinkedArrayList pending;
            synchronized (this) {
                pending = this.queue;
                if (pending == null) {
                    // emitting is cleared only under the lock and only when the queue is empty, so
                    // a producer either sees emitting true and has its event drained on the next
                    // pass, or sees false and emits itself.
                    this.emitting = false;
                    return;
                }
                // The batch is detached so that new events go into a fresh queue while this one is
                // delivered outside the lock.
                this.queue = null;
            }
            // Each chunk holds four items; slot 4 links to the next chunk
            for (Object[] chunk = (Object[]) pending.head; chunk != null; chunk = (Object[]) chunk[4]) {
                for (int i = 0; i < 4; i++) {
                    Object item = chunk[i];
                    if (item == null) {
                        // A null slot ends the filled part of a chunk; break moves on to the
                        // linked chunk.
                        break;
                    } else if (item == CompleteNotification.COMPLETE) {
                        this.downstream.onComplete();
                        // After a terminal event the rest of this batch is skipped and the loop
                        // returns to check the queue, which done keeps from growing.
                        continue outer;
                    } else if (item instanceof ErrorNotification) {
                        this.downstream.onError(((ErrorNotification) item).error);
                        continue outer;
                    } else if (item instanceof DisposableNotification) {
                        this.downstream.onSubscribe((Disposable) ((DisposableNotification) item).disposable);
                    } else {
                        this.downstream.onNext(item);
                    }
                }
            }
        }
    }
}

package com.mimezo.view;

import com.mimezo.rx.internal.AtomicThrowable;
import com.mimezo.rx.Observer;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class RunOnce {
    public static void emitIfFirst(Observer observer, AtomicInteger atomicInteger, AtomicThrowable atomicThrowable) {
        // Only the caller that finds the counter at 0 terminates the observer; later calls do
        // nothing.
        if (atomicInteger.getAndIncrement() == 0) {
            atomicThrowable.tryTerminateConsumer(observer);
        }
    }
}

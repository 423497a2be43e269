/*
 * Makes worker threads that, before running their task, set this factory's priority and optional
 * StrictMode thread policy. Each task is wrapped in a type 0 TaskRunnable and handed to the
 * platform default factory.
 */
package com.mimezo.threading;

import android.os.StrictMode;

import java.util.Locale;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

public final class NamedThreadFactory implements ThreadFactory {
    public static final ThreadFactory DEFAULT_FACTORY = Executors.defaultThreadFactory();
    public final String namePrefix;
    public final int priority;

    public final StrictMode.ThreadPolicy threadPolicy;
    public final AtomicLong threadNumber = new AtomicLong();

    public NamedThreadFactory(String namePrefix, int priority, StrictMode.ThreadPolicy threadPolicy) {
        this.namePrefix = namePrefix;
        this.priority = priority;
        this.threadPolicy = threadPolicy;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        TaskRunnable taskRunnable = new TaskRunnable(this, 0, runnable);
        Thread thread = DEFAULT_FACTORY.newThread(taskRunnable);
        Locale locale = Locale.ROOT;
        // One counter is shared by every thread this factory makes, so names run prefix Thread #0,
        // #1, #2 with no repeats, even under concurrent calls.
        long andIncrement = this.threadNumber.getAndIncrement();
        thread.setName(this.namePrefix + " Thread #" + andIncrement);
        return thread;
    }
}

/*
 * Single shared holder of a thread pool sized from TaskConfig and of TaskConfig's scheduler. It is
 * built once, when the class loads, through the static instance.
 */
package com.mimezo.tasks3;

import com.mimezo.scheduling.Scheduler;
import com.mimezo.taskimpl.TaskConfig;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class TaskExecutors {
    public static final TaskExecutors instance = new TaskExecutors();
    public final ThreadPoolExecutor executor;
    public final Scheduler scheduler;

    public TaskExecutors() {
        TaskConfig taskConfig = TaskConfig.INSTANCE;
        int corePoolSize = TaskConfig.CORE_POOL_SIZE;
        int maxPoolSize = TaskConfig.MAX_POOL_SIZE;
        TimeUnit timeUnit = TimeUnit.SECONDS;
        // The queue is unbounded, so the pool never grows past the core size; extra tasks wait in
        // the queue instead.
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(corePoolSize, maxPoolSize, 1, timeUnit, new LinkedBlockingQueue());
        // Lets even core threads stop after one idle second, so an unused pool holds no threads.
        threadPoolExecutor.allowCoreThreadTimeOut(true);
        this.executor = threadPoolExecutor;
        this.scheduler = TaskConfig.INSTANCE.scheduler;
    }
}

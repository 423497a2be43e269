/*
 * Producer side of a TaskState: setResult or setException completes it under the state's lock.
 * Completion wakes threads waiting on that lock and notifies the state's listeners. Any call made
 * after completion is ignored, so the first outcome wins.
 */
package com.mimezo.tasks3;

import com.mimezo.dispatch.CompletionTask;
import com.mimezo.taskimpl.TaskState;

public final class TaskSource {
    public final TaskState task = new TaskState();

    public TaskSource() {
    }

    public final void setException(Exception exception) {
        TaskState taskState = task;
        synchronized (taskState.lock) {
            if (!taskState.completed) {
                taskState.completed = true;
                taskState.exception = exception;
                taskState.lock.notifyAll();
                taskState.notifyListeners();
            }
        }
    }

    public final void setResult(Object result) {
        TaskState taskState = task;
        synchronized (taskState.lock) {
            if (!taskState.completed) {
                taskState.completed = true;
                taskState.result = result;
                taskState.lock.notifyAll();
                taskState.notifyListeners();
            }
        }
    }

    /**
     * Hands the token a CompletionTask tied to this source through register; the task field is
     * still initialised as in the other constructor.
     */
    public TaskSource(CancellationToken cancellationToken) {
        cancellationToken.register(new CompletionTask(28, this));
    }
}

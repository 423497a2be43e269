/*
 * Callback that receives a Task once that task has completed.
 */
package com.mimezo.tasks3;

import com.huawei.hmf.tasks.Task;

public interface CompleteListener {
    void onComplete(Task task);
}

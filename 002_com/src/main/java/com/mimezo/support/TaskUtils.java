/*
 * Completes a MapMarker from a Status: when status.f() returns true the given result is delivered,
 * otherwise the exception Checks.toException builds from the status.
 */
package com.mimezo.support;

import com.google.android.gms.common.api.Status;
import com.mimezo.common.Checks;
import com.mimezo.completion.MapMarker;

public abstract class TaskUtils {
    public static void setResultOrException(Status status, Object result, MapMarker taskCompletionSource) {
        if (status.f()) {
            taskCompletionSource.setResult(result);
        } else {
            taskCompletionSource.setException(Checks.toException(status));
        }
    }

    /**
     * Same decision through the try calls; the result goes through the marker's task field, the
     * exception through the marker itself.
     */
    public static void trySetResultOrException(Status status, Object result, MapMarker taskCompletionSource) {
        if (status.f()) {
            taskCompletionSource.task.trySetResult(result);
        } else {
            taskCompletionSource.trySetException(Checks.toException(status));
        }
    }
}

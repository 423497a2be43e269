/*
 * Callback that receives the Exception a failed operation ended with.
 */
package com.mimezo.tasks3;

public interface FailureListener {
    void onFailure(Exception exception);
}

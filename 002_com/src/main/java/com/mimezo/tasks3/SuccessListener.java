/*
 * Callback that receives the result object of a successful operation.
 */
package com.mimezo.tasks3;

public interface SuccessListener {
    void onSuccess(Object result);
}

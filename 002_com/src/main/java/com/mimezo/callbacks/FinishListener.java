/*
 * Single callback method, onFinished, taking no arguments and returning nothing.
 */
package com.mimezo.callbacks;

public interface FinishListener {
    void onFinished();
}

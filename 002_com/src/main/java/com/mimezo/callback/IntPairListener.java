/*
 * Callback receiving an int state and an int error on each change.
 */
package com.mimezo.callback;

public interface IntPairListener {
    void onChanged(int state, int error);
}

/*
 * Contract for a pending action with two hooks, apply and clear.
 */
package com.mimezo.groupcall5;

public interface PendingAction {
    public void apply();

    void clear();
}

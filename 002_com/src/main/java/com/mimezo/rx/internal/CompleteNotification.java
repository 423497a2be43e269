/*
 * Singleton marker for a completion signal, printed as NotificationLite.Complete.
 */
package com.mimezo.rx.internal;

public enum CompleteNotification {
    COMPLETE;

    public final String toString() {
        return "NotificationLite.Complete";
    }
}

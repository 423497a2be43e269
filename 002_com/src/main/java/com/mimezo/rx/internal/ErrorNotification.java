/*
 * Wraps a Throwable as a serializable notification value that is compared by the wrapped error.
 */
package com.mimezo.rx.internal;

import java.util.Objects;

import java.io.Serializable;

public final class ErrorNotification implements Serializable {
    public final Throwable error;

    public ErrorNotification(Throwable error) {
        this.error = error;
    }

    public final boolean equals(Object other) {
        if (other instanceof ErrorNotification) {
            // Objects.equals lets two wrappers of null errors compare equal.
            return Objects.equals(this.error, ((ErrorNotification) other).error);
        }
        return false;
    }

    public final int hashCode() {
        // The hash is the wrapped error's own hash, which is consistent with equals for non-null
        // errors.
        return this.error.hashCode();
    }

    public final String toString() {
        Object value = this.error;
        StringBuilder sb = new StringBuilder();
        sb.append("NotificationLite.Error[");
        sb.append(value);
        sb.append("]");
        return sb.toString();
    }
}

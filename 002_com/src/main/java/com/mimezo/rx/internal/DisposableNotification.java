/*
 * Wraps a Disposable as a serializable notification value whose text shows the wrapped disposable.
 */
package com.mimezo.rx.internal;

import com.mimezo.disposables.Disposable;

import java.io.Serializable;

public final class DisposableNotification implements Serializable {
    public final Object disposable;

    public DisposableNotification(Disposable disposable) {
        this.disposable = disposable;
    }

    public final String toString() {
        Object value = this.disposable;
        StringBuilder sb = new StringBuilder();
        sb.append("NotificationLite.Disposable[");
        sb.append(value);
        sb.append("]");
        return sb.toString();
    }
}

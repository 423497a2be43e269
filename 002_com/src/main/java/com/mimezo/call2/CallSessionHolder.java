/*
 * Static shared call state: an id counter from 1, an initially empty weak reference, and the
 * current session.
 */
package com.mimezo.call2;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicLong;

public abstract class CallSessionHolder {
    public static final AtomicLong idCounter = new AtomicLong(1);
    public static WeakReference activityRef = new WeakReference(null);
    public static volatile CallUiSession session;
}

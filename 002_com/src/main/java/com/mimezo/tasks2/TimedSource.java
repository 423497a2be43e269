/*
 * Contract for objects that give serializable data together with a long timestamp.
 */
package com.mimezo.tasks2;

import com.mimezo.tl2.TlSerializable;

public interface TimedSource {
    TlSerializable getData();
    long getTimestamp();
}

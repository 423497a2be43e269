/*
 * Adds setters for an int, a long and a string value to TlPayload.
 */
package com.mimezo.schema;

import com.mimezo.tl2.TlPayload;

public interface ValueSetter extends TlPayload {
    void setIntValue(int i);

    void setLongValue(long j);

    void setStringValue(String str);
}

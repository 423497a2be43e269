/*
 * Contract for entities that expose a mutable integer offset and length, extending TlPayload.
 */
package com.mimezo.schema;

import com.mimezo.tl2.TlPayload;

public abstract interface TextEntity extends TlPayload {
    public abstract int getLength();

    public abstract int getOffset();

    public abstract void setLength(int length);

    public abstract void setOffset(int offset);
}

package com.mimezo.schema;

import com.mimezo.tl2.TlPayload;

/**
 * These are read-only accessors; the interface adds no serialization of its own beyond TlPayload.
 */
public abstract interface TitledItem extends TlPayload {
    public abstract ActionBase getPayload();

    public abstract String getDescription();

    public abstract String getId();

    public abstract String getTitle();

    public abstract String getType();
}

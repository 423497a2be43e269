package com.mimezo.schema;

import com.mimezo.tl2.TlPayload;

/**
 * Marker interface.
 */
public abstract interface EmptyMarkerA extends TlPayload {
}

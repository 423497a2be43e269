package com.mimezo.schema;

import com.mimezo.tl2.TlPayload;

/**
 * Marker interface that declares no members beyond those of TlPayload.
 */
public interface PayloadCategory extends TlPayload {
}

package com.mimezo.schema;

import com.mimezo.tl2.TlPayload;

/**
 * Marker type for notify-peer payloads; it declares no members of its own.
 */
public interface InputNotifyPeer
extends TlPayload {
}

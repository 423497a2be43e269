package com.mimezo.schema;

import com.mimezo.tl2.TlPayload;

/**
 * Marker type with no members of its own that only narrows TlPayload.
 */
public interface Peer2 extends TlPayload {
}

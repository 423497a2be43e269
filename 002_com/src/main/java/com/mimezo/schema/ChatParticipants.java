/*
 * Payload type whose implementations each expose a long identifier.
 */
package com.mimezo.schema;

import com.mimezo.tl2.TlPayload;

public interface ChatParticipants extends TlPayload {
    long getId();
}

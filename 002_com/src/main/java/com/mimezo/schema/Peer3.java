/*
 * An empty TlPayload subtype; InputUserFromMessage.peer holds values of it.
 */
package com.mimezo.schema;

import com.mimezo.tl2.TlPayload;

public interface Peer3 extends TlPayload {}

/*
 * Marker interface grouping payload types under one TlPayload subtype.
 */
package com.mimezo.schema;

import com.mimezo.tl2.TlPayload;

public interface InputChatBase extends TlPayload {
}

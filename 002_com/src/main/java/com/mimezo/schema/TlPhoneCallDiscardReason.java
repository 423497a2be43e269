/*
 * Marker interface grouping payload types. It declares no members of its own.
 */
package com.mimezo.schema;

import com.mimezo.tl2.TlPayload;

public interface TlPhoneCallDiscardReason extends TlPayload {

}

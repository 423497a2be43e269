/*
 * Interface that adds no members of its own to TlPayload.
 */
package com.mimezo.api2;

import com.mimezo.tl2.TlPayload;

public interface MessageRequest
extends TlPayload {
}

package com.mimezo.api2;

import com.mimezo.tl2.TlPayload;

/**
 * Payload type whose implementations expose their content as a byte array.
 */
public interface BytesResult extends TlPayload {
    byte[] getBytes();
}

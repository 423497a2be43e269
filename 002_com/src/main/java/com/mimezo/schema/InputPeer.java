/*
 * Member-less TlPayload subtype that serves only as a type tag.
 */
package com.mimezo.schema;

import com.mimezo.tl2.TlPayload;

public interface InputPeer extends TlPayload {
}

/*
 * Declares no members, so implementing it only requires implementing TlPayload.
 */
package com.mimezo.schema;

import com.mimezo.tl2.TlPayload;

public interface InputObjectBase extends TlPayload {
}

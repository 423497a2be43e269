package com.mimezo.schema;

import com.mimezo.tl2.TlPayload;

/**
 * Payload marker interface for login inputs; declares no members of its own.
 */
public interface InputLogin extends TlPayload {
}

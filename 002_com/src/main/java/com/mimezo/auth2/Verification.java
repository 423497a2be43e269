/*
 * Common type for verification payloads, of which VerificationEmpty is one.
 */
package com.mimezo.auth2;

import com.mimezo.tl2.TlPayload;

public interface Verification extends TlPayload {
}

/*
 * Marker type shared by the password and regular sign-in credential payloads; it declares nothing
 * of its own.
 */
package com.mimezo.auth2;

import com.mimezo.tl2.TlPayload;

public interface InputSignInCredentials extends TlPayload {
}

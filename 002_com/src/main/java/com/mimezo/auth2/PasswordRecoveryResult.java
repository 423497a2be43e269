/*
 * Marker type shared by PasswordRecoverySentCodeItem and PasswordRecoverySentCodeSuccess; it
 * declares no members.
 */
package com.mimezo.auth2;

import com.mimezo.tl2.TlPayload;

public interface PasswordRecoveryResult extends TlPayload {
}

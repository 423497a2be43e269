/*
 * Common type for sign-up payloads, such as InputSignUpGroupCallGuestInfo.
 */
package com.mimezo.auth2;

import com.mimezo.tl2.TlPayload;

public interface InputSignUp extends TlPayload {
}

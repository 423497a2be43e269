/*
 * Four display states; PasscodeErrorLayout.setState switches on their ordinals, so their order
 * matters.
 */
package com.mimezo.passcode2;

public enum LockState {
    Nothing,
    Timer,
    ForgotPasscode,
    Error
}

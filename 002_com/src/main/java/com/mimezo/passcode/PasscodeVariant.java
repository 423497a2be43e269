/*
 * Steps of the passcode flow. Other classes switch on the ordinals 0 to 3, so the declaration
 * order matters.
 */
package com.mimezo.passcode;

public enum PasscodeVariant {
    Create,
    Update,
    Check,
    Confirm;
}

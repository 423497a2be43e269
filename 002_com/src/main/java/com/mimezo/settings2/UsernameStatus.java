/*
 * Four username states; their ordinals follow this declared order, 0 to 3.
 */
package com.mimezo.settings2;

public enum UsernameStatus {
    NumberAtBeginning,
    TooShort,
    InUse,
    Other;

    UsernameStatus() {
    }
}

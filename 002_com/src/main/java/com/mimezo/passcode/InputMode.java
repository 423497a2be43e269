/*
 * Selects between two code-entry styles: fixed-length PIN digits or a typed passcode.
 */
package com.mimezo.passcode;

public enum InputMode {
    PinCode,
    Passcode;
}

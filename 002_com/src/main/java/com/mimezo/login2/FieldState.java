package com.mimezo.login2;

// Tri-state field validation status
public enum FieldState {
    /**
     * Starting state. PhoneNumberSection is constructed with Empty.
     */
    Empty,
    Set,
    Invalid
}

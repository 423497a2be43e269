/*
 * Declares an empty abstract class with no fields or methods.
 */
package com.mimezo.ui;

public abstract class LoginActivity$PhoneView$$ExternalSyntheticApiModelOutline0 {}

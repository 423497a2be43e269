package com.mimezo.result2;

/**
 * Success variant: the password passed every check (PasswordValidator.validatePassword).
 */
public final class PasswordValidResult implements Result {
	public static final PasswordValidResult INSTANCE = new PasswordValidResult();

	private PasswordValidResult() {
	}
}

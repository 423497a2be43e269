/*
 * Checks a password against fixed rules in a set order and returns the error for the first rule it
 * fails, or the shared valid result when it passes them all.
 */
package com.mimezo.homecountry;

import com.mimezo.messenger.R;
import com.mimezo.result2.ErrorResult;
import com.mimezo.result2.PasswordValidResult;
import com.mimezo.result2.Result;

public abstract class PasswordValidator {
    public static Result validatePassword(String password) {
        if ((password == null) || (password.length() == 0)) {
            return new ErrorResult(R.string.EnterPassword);
        }

        // Length counts UTF-16 chars, so "Abcdefg" (7 chars) fails here before any letter check
        // runs.
        if (password.length() < 8) {
            return new ErrorResult(R.string.CreatePasswordValidationSize);
        }

        boolean hasUpper = false;
        for (int i = 0; i < password.length(); i++) {
            if (Character.isUpperCase(password.charAt(i))) {
                hasUpper = true;
                break;
            }
        }
        // For example, "abcdefg1" passes the length check and stops here, because it has no
        // uppercase letter.
        if (!hasUpper) {
            return new ErrorResult(R.string.CreatePasswordValidationUppercase);
        }

        boolean hasLower = false;
        for (int i = 0; i < password.length(); i++) {
            if (Character.isLowerCase(password.charAt(i))) {
                hasLower = true;
                break;
            }
        }
        if (!hasLower) {
            return new ErrorResult(R.string.CreatePasswordValidationLowercase);
        }

        boolean hasDigitOrSpecial = false;
        for (int i = 0; i < password.length(); i++) {
            char c = password.charAt(i);
            // Any char that is not a letter passes this test, so a digit, a space or punctuation
            // all count; "Abcdefgh" fails here, while "Abcdefg1" and "Abcdefg!" are valid.
            if (Character.isDigit(c) || !Character.isLetterOrDigit(c)) {
                hasDigitOrSpecial = true;
                break;
            }
        }
        if (!hasDigitOrSpecial) {
            return new ErrorResult(R.string.CreatePasswordValidationDigitOrSpecial);
        }

        return PasswordValidResult.INSTANCE;
    }
}

/*
 * Validation rules for user input. Names need at least one non-whitespace character, and emails
 * must match Android's email pattern. Passwords pass through ordered checks, and each failure
 * returns the id of a string resource.
 */
package com.mimezo.messenger.validation

import android.util.Patterns
import com.mimezo.messenger.R

object UserValidation {
    fun isFirstNameValid(firstName: String): Boolean {
        return firstName.isNotBlank()
    }


    fun isEmailValid(email: String): Boolean {
        return email.isNotEmpty() && Patterns.EMAIL_ADDRESS.matcher(email).matches()
    }

    sealed interface PasswordValidationResult {
        data object Success : PasswordValidationResult

        /**
         * cause holds the string resource id of the message to show.
         */
        data class Error(val cause: Int) : PasswordValidationResult
    }

    fun validatePassword(password: String?): PasswordValidationResult {
        if (password.isNullOrEmpty()) {
            return PasswordValidationResult.Error(R.string.EnterPassword)
        }

        val minLength = 8

        // Checks run in order and only the first failure is returned; for example, "abc" fails the
        // length rule before any case rule is checked.
        when {
            password.length < minLength -> {
                return PasswordValidationResult.Error(R.string.CreatePasswordValidationSize)
            }

            password.none { it.isUpperCase() } -> {
                return PasswordValidationResult.Error(R.string.CreatePasswordValidationUppercase)
            }


            password.none { it.isLowerCase() } -> {
                return PasswordValidationResult.Error(R.string.CreatePasswordValidationLowercase)
            }

            // Any digit or any character that is neither a letter nor a digit satisfies this rule,
            // so "Abcdefg!" and "Abcdefg1" both pass.
            password.none { it.isDigit() || !it.isLetterOrDigit() } -> {
                return PasswordValidationResult.Error(R.string.CreatePasswordValidationDigitOrSpecial)
            }

            else -> return PasswordValidationResult.Success
        }
    }
}

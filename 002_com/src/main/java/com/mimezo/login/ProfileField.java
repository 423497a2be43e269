/*
 * The three sign-up rows, in the order the adapter lists them.
 */
package com.mimezo.login;

public enum ProfileField {
    Avatar, FirstName, LastName,
}

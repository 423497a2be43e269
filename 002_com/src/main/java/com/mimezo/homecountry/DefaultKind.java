/*
 * Declares an enum with a single constant, DEFAULT, and no other members.
 */
package com.mimezo.homecountry;

public enum DefaultKind {
    DEFAULT
}

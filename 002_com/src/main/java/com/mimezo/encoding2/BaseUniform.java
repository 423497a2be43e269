/*
 * Declares an empty abstract class with no members of its own.
 */
package com.mimezo.encoding2;

public abstract class BaseUniform {
}

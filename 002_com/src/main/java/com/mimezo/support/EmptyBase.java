/*
 * Declares an abstract base type with no fields or methods.
 */
package com.mimezo.support;

public abstract class EmptyBase {
}

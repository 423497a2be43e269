/*
 * Declares an empty abstract class with no fields or methods.
 */
package com.mimezo.encoding2;

public abstract class AbstractClientReport {}

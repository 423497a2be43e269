/*
 * Declares an empty abstract class with no fields, methods or constructors of its own.
 */
package com.mimezo.homecountry;

public abstract class AbstractHelper2 {
}

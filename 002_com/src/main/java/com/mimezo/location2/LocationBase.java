/*
 * Declares an empty abstract base type with no fields or methods.
 */
package com.mimezo.location2;

public abstract class LocationBase {
}

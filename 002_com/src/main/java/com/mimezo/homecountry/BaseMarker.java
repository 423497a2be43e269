/*
 * Declares an empty abstract base class with no members or behaviour.
 */
package com.mimezo.homecountry;

public abstract class BaseMarker {
}

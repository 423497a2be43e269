/*
 * Declares an empty abstract base type with no members or behaviour.
 */
package com.mimezo.homecountry;

public abstract class PlaceholderBase {}

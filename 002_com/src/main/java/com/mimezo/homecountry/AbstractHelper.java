/*
 * Declares an empty abstract base type with no members or behavior.
 */
package com.mimezo.homecountry;

public abstract class AbstractHelper {}

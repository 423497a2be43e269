/*
 * Holds one shared DefaultInstance, created once when the class initializes.
 */
package com.mimezo.defaults;

public abstract class Defaults {

    public static final DefaultInstance DEFAULT = new DefaultInstance();
}

/*
 * Holds one shared int constant, NONE equal to zero, in an enum with no values.
 */
package com.mimezo.tasks2;

public enum Constants {
    ;

    public static final int NONE = 0;
}

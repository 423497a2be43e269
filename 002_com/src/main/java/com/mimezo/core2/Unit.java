/*
 * Singleton carrying no data, whose toString is fixed to "kotlin.Unit".
 */
package com.mimezo.core2;

public final class Unit {
    public static final Unit INSTANCE = new Unit();

    public final String toString() {
        return "kotlin.Unit";
    }
}

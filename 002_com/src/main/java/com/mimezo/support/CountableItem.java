/*
 * Abstract base that declares a size query and an emptiness check for subclasses to implement.
 */
package com.mimezo.support;

public abstract class CountableItem {

    public abstract int getSize();

    public abstract boolean isEmpty();
}

/*
 * Declares describe, which returns a String describing the implementing object.
 */
package com.mimezo.search;

public interface Describable {
    public String describe();
}

/*
 * Subinterface of Element that adds no methods of its own.
 */
package com.mimezo.tree;

public interface ElementGroup extends Element {
}

/*
 * Marker interface with no methods; ElementGroup extends it.
 */
package com.mimezo.tree;

public interface Element {}

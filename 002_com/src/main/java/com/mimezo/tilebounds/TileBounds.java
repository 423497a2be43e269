/*
 * Mutable holder of four integer edges and a label, unvalidated.
 */
package com.mimezo.tilebounds;

public final class TileBounds {

    public int left;

    public int top;

    public int right;

    public int bottom;

    public String label;
}

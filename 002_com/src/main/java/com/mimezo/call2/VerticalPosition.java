/*
 * The rows a CornerPosition can sit in: bottom, top or middle.
 */
package com.mimezo.call2;

public enum VerticalPosition {
    BOTTOM, TOP, MID;

    VerticalPosition() {
    }
}

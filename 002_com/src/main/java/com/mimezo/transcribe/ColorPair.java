/*
 * Immutable pair of background and foreground colours compared by value; ExpandButton keeps the
 * last pair it applied so it can tell which colour changed.
 */
package com.mimezo.transcribe;

public final class ColorPair {
    public final int backgroundColor;
    public final int foregroundColor;

    public ColorPair(int backgroundColor, int foregroundColor) {
        this.backgroundColor = backgroundColor;
        this.foregroundColor = foregroundColor;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof ColorPair))
            return false;
        ColorPair that = (ColorPair) other;
        if (this.backgroundColor != that.backgroundColor)
            return false;
        return this.foregroundColor == that.foregroundColor;
    }

    @Override
    public final int hashCode() {
        // Both colours are combined with the factor 31, so equal pairs hash alike, as equals
        // requires; int overflow simply wraps.
        return this.backgroundColor * 31 + this.foregroundColor;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Colors(backgroundColor=");
        sb.append(this.backgroundColor);
        sb.append(", foregroundColor=");
        sb.append(this.foregroundColor);
        sb.append(')');
        return sb.toString();
    }
}

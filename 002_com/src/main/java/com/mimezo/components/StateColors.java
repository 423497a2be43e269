/*
 * An immutable pair of a button color and an icon color, compared by value.
 */
package com.mimezo.components;

public final class StateColors {
    public final int buttonColor;
    public final int iconColor;

    public StateColors(int buttonColor,int iconColor) {
        this.buttonColor = buttonColor;
        this.iconColor = iconColor;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof StateColors)) {
            return false;
        }
        StateColors other = (StateColors) o;
        if (this.buttonColor != other.buttonColor) {
            return false;
        }
        return this.iconColor == other.iconColor;
    }

    @Override
    public final int hashCode() {
        // Combines the two colors as buttonColor * 31 + iconColor; for example, (1, 2) gives 33.
        // Overflow wraps silently, and equal pairs still hash the same.
        return this.buttonColor * 31
                + this.iconColor;
    }

    @Override
    public final String toString() {
        return "StateColors(buttonColor=" + this.buttonColor + ", iconColor="
                + this.iconColor + ')';
    }
}

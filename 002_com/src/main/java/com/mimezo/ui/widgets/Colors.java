/*
 * An immutable value that holds text, background and pressed colours plus an elevation, with
 * separate disabled variants of the text and background colours. withTextColor builds a copy that
 * differs in one field. equals, hashCode and toString all cover the same six fields, so two
 * instances with equal values behave the same as keys in a hash map.
 */
package com.mimezo.ui.widgets;

public final class Colors {
    public final int textColor;
    public final int textColorDisabled;
    public final int backgroundColor;
    public final int backgroundColorDisabled;
    public final int pressedColor;
    public final float elevation;

    /**
     * Elevation comes first in the parameter list, even though it is declared as the last field;
     * the call in withTextColor follows this order.
     */
    public Colors(float elevation, int textColor, int textColorDisabled, int backgroundColor, int backgroundColorDisabled, int pressedColor) {
        this.textColor = textColor;
        this.textColorDisabled = textColorDisabled;
        this.backgroundColor = backgroundColor;
        this.backgroundColorDisabled = backgroundColorDisabled;
        this.pressedColor = pressedColor;
        this.elevation = elevation;
    }

    // Копия с другим цветом текста
    public static Colors withTextColor(Colors colors, int textColor) {
        // Copies every field except textColor; a null colors argument throws NullPointerException.
        return new Colors(colors.elevation, textColor, colors.textColorDisabled, colors.backgroundColor, colors.backgroundColorDisabled, colors.pressedColor);
    }

    public final int hashCode() {
        // Folds the five ints with multiplier 31 and then adds elevation's bits without a
        // multiplier. For example, all ints 1 and elevation 0f give 31, 32, 992, 993, 30783,
        // 30784, 954304, 954305, 29583455. Real colour values wrap around on int overflow.
        return Float.floatToIntBits(this.elevation) + (((((((((this.textColor * 31) + this.textColorDisabled) * 31) + this.backgroundColor) * 31) + this.backgroundColorDisabled) * 31) + this.pressedColor) * 31);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Colors)) {
            return false;
        }
        Colors colors = (Colors) obj;
        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, which matches
        // floatToIntBits in hashCode.
        return this.textColor == colors.textColor && this.textColorDisabled == colors.textColorDisabled && this.backgroundColor == colors.backgroundColor && this.backgroundColorDisabled == colors.backgroundColorDisabled && this.pressedColor == colors.pressedColor && Float.compare(this.elevation, colors.elevation) == 0;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Colors(textColor=");
        sb.append(this.textColor);
        sb.append(", textColorDisabled=");
        sb.append(this.textColorDisabled);
        sb.append(", backgroundColor=");
        sb.append(this.backgroundColor);
        sb.append(", backgroundColorDisabled=");
        sb.append(this.backgroundColorDisabled);
        sb.append(", pressedColor=");
        sb.append(this.pressedColor);
        sb.append(", elevation=");
        sb.append(this.elevation);
        sb.append(")");
        return sb.toString();
    }
}

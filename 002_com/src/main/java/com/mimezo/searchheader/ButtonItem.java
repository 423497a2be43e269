/*
 * Immutable value describing a button: its variant style, enabled state, icon resource and wrap
 * flag. Equality is field by field, so equal descriptions compare and hash alike.
 */
package com.mimezo.searchheader;

import com.mimezo.core4.ToStringHelper;
import com.mimezo.ui.widgets.ButtonVariant;

public final class ButtonItem {

    public final boolean enabled;
    public final int iconId;

    public final ButtonVariant style;

    public final boolean wrap;

    public ButtonItem(ButtonVariant style, boolean enabled, int iconId, boolean wrap) {
        this.style = style;
        this.enabled = enabled;
        this.iconId = iconId;
        this.wrap = wrap;
    }

    /**
     * Reads two bits from flags: 2 sets enabled and 8 sets wrap. For example, flags 10 gives an
     * enabled, wrapping button, and flags 0 a disabled, non-wrapping one.
     */
    public ButtonItem(ButtonVariant buttonVariant, int iconId, int flags) {

        this(buttonVariant, (flags & 2) != 0, iconId, (flags & 8) != 0);
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ButtonItem) {
                ButtonItem item = (ButtonItem) other;
                // Style is compared by reference; the other fields are compared by value.
                return this.style == item.style && this.enabled == item.enabled && this.iconId == item.iconId && this.wrap == item.wrap;
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // Booleans hash as 1231 or 1237, the same values Boolean.hashCode gives.
        return ((((this.style.hashCode() * 31 + (this.enabled ? 1231 : 1237)) * 31) + this.iconId) * 31) + (this.wrap ? 1231 : 1237);
    }

    @Override
    public final String toString() {

        StringBuilder builder = new StringBuilder("ButtonItem(style=")
                .append(this.style).append(", isEnabled=")
                .append(this.enabled).append(", iconId=")
                .append(this.iconId).append(", wrap=");

        return ToStringHelper.appendAndClose(builder, this.wrap, ')');
    }
}

/*
 * Immutable value describing a chip: its text, an optional icon, a close button, a tonal
 * background and an enabled flag, with equality and hashing over all five fields.
 */
package com.mimezo.searchheader;

import com.mimezo.core4.ToStringHelper;
import com.mimezo.chip.IconSource;
import kotlin.jvm.internal.Intrinsics;

public final class ChipItem {

    public final boolean closeButton;
    public final boolean enabled;
    public final IconSource icon;
    public final String text;
    public final boolean tonalBackground;

    /**
     * Bits of variant pick the look: 2 drops the icon, 4 hides the close button, 8 turns off the
     * tonal background and 16 enables the chip. For example, variant 16 keeps the icon and shows
     * an enabled chip with a close button on a tonal background. Variant 0 is the same but
     * disabled.
     */
    public ChipItem(String text, IconSource iconSource, int variant) {

        this.text = text;

        iconSource = (variant & 2) != 0 ? null : iconSource;
        boolean closeButton = (variant & 4) == 0;
        boolean tonalBackground = (variant & 8) == 0;
        boolean enabled = (variant & 16) != 0;

        this.icon = iconSource;
        this.closeButton = closeButton;
        this.tonalBackground = tonalBackground;
        this.enabled = enabled;
    }

    @Override
    public final boolean equals(Object other) {

        if (this == other) return true;

        if (!(other instanceof ChipItem)) return false;

        ChipItem item = (ChipItem) other;

        if (!Intrinsics.areEqual(this.text, item.text)) {
            return false;

        }  if (!Intrinsics.areEqual(this.icon, item.icon)) {
            return false;

        }  if (this.closeButton != item.closeButton) {
            return false;

        }  if (this.tonalBackground != item.tonalBackground) {
            return false;
        }

        return this.enabled == item.enabled;
    }

    @Override
    public final int hashCode() {

        // text is dereferenced directly, so it must be non-null here.
        int text = this.text.hashCode();
        IconSource iconSource = this.icon;

        // A null icon hashes as 0, in line with equals, which treats two null icons as equal.
        int icon = iconSource == null ? 0 : iconSource.hashCode();
        int closeButton = this.closeButton ? 1231 : 1237;
        int tonalBackground = this.tonalBackground ? 1231 : 1237;

        return ((((((text * 31) + icon) * 31) + closeButton) * 31) + tonalBackground) *

                31 + (this.enabled ? 1231 : 1237);
    }

    @Override
    public final String toString() {

        StringBuilder builder = new StringBuilder("ChipItem(text=")
        .append(this.text).append(", icon=")
        .append(this.icon).append(", closeButton=")
        .append(this.closeButton).append(", tonalBackground=")
        .append(this.tonalBackground).append(", enable=");

        return ToStringHelper.appendAndClose(builder, this.enabled, ')');
    }
}

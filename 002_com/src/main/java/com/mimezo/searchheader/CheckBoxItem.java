/*
 * Immutable value describing a checkbox row: its label, checked, enabled and error states, and the
 * error text, all compared and hashed field by field.
 */
package com.mimezo.searchheader;

import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tl.helper.Serializer;

public final class CheckBoxItem {

    public final boolean checked;
    public final boolean enabled;
    public final boolean error;

    public final String errorText;

    public final String name;

    public CheckBoxItem(String name, String errorText, boolean isChecked, boolean isEnabled, boolean isError) {

        // errorText must not be null, while equals also accepts a null name.
        Intrinsics.checkNotNullParameter(errorText, "errorText");
        this.name = name;
        this.checked = isChecked;
        this.enabled = isEnabled;
        this.error = isError;
        this.errorText = errorText;
    }

    @Override
    public final boolean equals(Object other) {

        if (this == other) return true;

        if (!(other instanceof CheckBoxItem)) return false;

        CheckBoxItem item = (CheckBoxItem) other;

        if (!Intrinsics.areEqual(name, item.name)) {
            return false;

        } else if (checked != item.checked) {
            return false;

        } else if (enabled != item.enabled) {
            return false;

        } else if (error != item.error) {
            return false;
        }

        return Intrinsics.areEqual(errorText, item.errorText);
    }

    @Override
    public final int hashCode() {
        // Adds errorText's hash last, which gives the same value as folding all five fields in
        // order with factor 31.
        return this.errorText.hashCode() + (((((((name.hashCode() * 31) + (this.checked ? 1231 : 1237)) * 31) + (this.enabled ? 1231 : 1237)) * 31) + (this.error ? 1231 : 1237)) * 31);
    }

    @Override
    public final String toString() {

        StringBuilder builder = new StringBuilder("CheckBoxItem(name=")
        .append(this.name).append(", isChecked=")
        .append(this.checked).append(", isEnabled=")
        .append(this.enabled).append(", isError=")
        .append(this.error).append(", errorText=");

        return Serializer.appendStringAndChar(builder, this.errorText, ')');
    }

    /**
     * Bits of flags pick the states: 2 clears checked, 4 sets enabled, 8 clears error, and 16
     * replaces errorMessage with an empty string. For example, flags 4 gives a checked, enabled
     * row in error that shows errorMessage.
     */
    public CheckBoxItem(int flags, String name, String errorMessage) {

        this(name, (flags & 16) != 0 ? "" : errorMessage, (flags & 2) == 0,

                (flags & 4) != 0, (flags & 8) == 0);
    }
}

/*
 * Immutable value for a switch row: a name, checked and enabled flags, and an icon resource id.
 * The constructor decodes all three from a bit set. equals and hashCode cover all four fields, so
 * items built from the same name and the same bits 2, 4 and 8 compare equal.
 */
package com.mimezo.searchheader;

import com.mimezo.core4.ToStringHelper;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.messenger.R;

public final class SwitchItem {
    /**
     * hashCode calls name.hashCode(), so name must be non-null, while equals compares it through
     * areEqual.
     */
    public final String name;
    public final boolean checked;
    public final boolean enabled;
    /**
     * A drawable resource id, or 0 when bit 8 is set, meaning no icon.
     */
    public final int icon;

    /**
     * Flag bits of flags: bit 2 clear means checked, bit 4 set means enabled, bit 8 clear shows the
     * locked icon, otherwise icon is 0. Example: flags = 4 gives checked, enabled and the locked icon.
     */
    public SwitchItem(String name, int flags) {
        boolean checked = (flags & 2) == 0;
        boolean enabled = (flags & 4) != 0;
        int icon = (flags & 8) == 0 ? R.drawable.permission_locked : 0;
        this.name = name;
        this.checked = checked;
        this.enabled = enabled;
        this.icon = icon;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SwitchItem)) {
            return false;
        }
        SwitchItem switchItem = (SwitchItem) obj;
        if (!Intrinsics.areEqual(this.name, switchItem.name) || this.checked != switchItem.checked || this.enabled != switchItem.enabled || this.icon != switchItem.icon) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Booleans use the Boolean.hashCode values 1231 and 1237, and icon is added as its raw
        // int.
        return ((((this.name.hashCode() * 31) + (this.checked ? 1231 : 1237)) * 31) + (this.enabled ? 1231 : 1237)) * 31 + this.icon;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("SwitchItem(name=");
        sb.append(this.name);
        sb.append(", isChecked=");
        sb.append(this.checked);
        sb.append(", isEnabled=");
        sb.append(this.enabled);
        sb.append(", icon=");
        return ToStringHelper.appendIntAndChar(sb, this.icon, ')');
    }
}

/*
 * One audio device row in AudioDeviceAdapter's list, with a flag marking the router's active
 * device. Its view type 0 makes the adapter build a DeviceItemView for it.
 */
package com.mimezo.searchheader;

import com.mimezo.core4.ToStringHelper;
import com.mimezo.audio.AudioDevice;
import kotlin.jvm.internal.Intrinsics;

public final class DeviceItem implements ListItem {

    public final boolean selected;
    public final AudioDevice device;

    public DeviceItem(AudioDevice device, boolean isSelected) {

        // device is checked as non-null here, which lets hashCode call device.hashCode() directly.
        Intrinsics.checkNotNullParameter(device, "device");
        this.device = device;
        this.selected = isSelected;
    }

    @Override
    public final int getViewType() {
        return 0;
    }

    @Override
    public final boolean equals(Object other) {

        if (this == other) return true;

        if (!(other instanceof DeviceItem)) return false;

        DeviceItem item = (DeviceItem) other;

        // Equality and the hash cover both fields, so the same device selected and unselected
        // counts as two different rows.
        if (!Intrinsics.areEqual(device, item.device)) {
            return false;

        } else return selected == item.selected;
    }

    @Override
    public final int hashCode() {
        return device.hashCode() * 31 + (selected ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("DeviceItem(device=")
                .append(device).append(", selected=");
        boolean bl = selected;
        return ToStringHelper.appendAndClose(builder, bl, ')');
    }
}

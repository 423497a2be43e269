package com.mimezo.audio;

import com.mimezo.tl.helper.Serializer;
import kotlin.jvm.internal.Intrinsics;

public final class UsbOutDevice implements WiredAudioDevice, NamedAudioDevice {
    public final String deviceName;

    public UsbOutDevice(String deviceName) {
        Intrinsics.checkNotNullParameter(deviceName, "deviceName");
        this.deviceName = deviceName;
    }

    /**
     * Type 2 is shared with the other wired devices, so callers tell the USB variants apart by
     * class.
     */
    @Override
    public final int getType() {
        return 2;
    }

    @Override
    public final String getDeviceName() {
        return this.deviceName;
    }

    /**
     * Equality needs the same class and the same name. It never equals a UsbInOutDevice with that
     * name, although their hash codes match.
     */
    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof UsbOutDevice)) {
            return false;
        }
        return Intrinsics.areEqual(this.deviceName, ((UsbOutDevice) object).deviceName);
    }

    @Override
    public final String getName() {
        return "Wired Headset";
    }

    @Override
    public final int hashCode() {
        return this.deviceName.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("UsbOut");
        stringBuilder.append("(deviceName=");
        return Serializer.appendClosing(stringBuilder, this.deviceName, ')');
    }
}

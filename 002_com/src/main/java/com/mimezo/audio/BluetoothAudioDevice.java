package com.mimezo.audio;

import com.mimezo.tl.helper.Serializer;
import kotlin.jvm.internal.Intrinsics;

public final class BluetoothAudioDevice implements NamedAudioDevice {
    public final int deviceType;
    public final String deviceName;

    public BluetoothAudioDevice(int deviceType, String deviceName) {
        Intrinsics.checkNotNullParameter(deviceName, "deviceName");
        this.deviceType = deviceType;
        this.deviceName = deviceName;
    }

    /**
     * Always reports type 1, whatever deviceType holds. deviceType only affects equality, hashing
     * and text.
     */
    @Override
    public final int getType() {
        return 1;
    }

    @Override
    public final String getDeviceName() {
        return this.deviceName;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof BluetoothAudioDevice)) {
            return false;
        }
        BluetoothAudioDevice bluetoothAudioDevice = (BluetoothAudioDevice) object;
        if (this.deviceType != bluetoothAudioDevice.deviceType) {
            return false;
        }
        return Intrinsics.areEqual(this.deviceName, bluetoothAudioDevice.deviceName);
    }

    /**
     * Every Bluetooth device shares this generic name; the device's own name comes from
     * getDeviceName.
     */
    @Override
    public final String getName() {
        return "Bluetooth";
    }

    /**
     * Example: name "A" (hash 65) with deviceType 2 gives 65 + 2 * 31 = 127.
     */
    @Override
    public final int hashCode() {
        return this.deviceName.hashCode() + this.deviceType * 31;
    }

    @Override
    public final String toString() {
        // deviceType is printed under the label id. Serializer.appendClosing adds the name and the
        // closing parenthesis.
        StringBuilder stringBuilder = new StringBuilder("BluetoothAudio");
        stringBuilder.append("(id=");
        stringBuilder.append(this.deviceType);
        stringBuilder.append(", deviceName=");
        return Serializer.appendClosing(stringBuilder, this.deviceName, ')');
    }
}

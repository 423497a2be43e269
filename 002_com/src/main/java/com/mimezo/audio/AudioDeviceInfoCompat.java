package com.mimezo.audio;

import android.media.AudioDeviceInfo;

import kotlin.jvm.internal.Intrinsics;

public final class AudioDeviceInfoCompat {
    public final AudioDeviceInfo audioDeviceInfo;
    public final CharSequence deviceName;

    public AudioDeviceInfoCompat(AudioDeviceInfo audioDeviceInfo, CharSequence charSequence) {
        this.audioDeviceInfo = audioDeviceInfo;
        this.deviceName = charSequence;
    }

    /**
     * Two instances are equal only when both the device info and the name match.
     * Intrinsics.areEqual makes each of those comparisons tolerate nulls.
     */
    @Override
    public final boolean equals(Object object) {
        boolean equal = true;
        if (this != object) {
            if (!(object instanceof AudioDeviceInfoCompat)) {
                equal = false;
            } else if (Intrinsics.areEqual(this.audioDeviceInfo, ((AudioDeviceInfoCompat) object).audioDeviceInfo) && Intrinsics.areEqual(this.deviceName, ((AudioDeviceInfoCompat) object).deviceName)) {
            } else {
                equal = false;
            }
        }
        return equal;
    }

    /**
     * Combines the name hash with 31 times the device-info hash. Unlike equals, this dereferences
     * both fields, so it needs them to be non-null.
     */
    @Override
    public final int hashCode() {
        return this.deviceName.hashCode() + this.audioDeviceInfo.hashCode() * 31;
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("AudioDeviceInfoCompat");
        stringBuilder.append("(info=");
        stringBuilder.append(this.audioDeviceInfo);
        stringBuilder.append(", deviceName=");
        stringBuilder.append(this.deviceName);
        stringBuilder.append(')');
        return stringBuilder.toString();
    }
}

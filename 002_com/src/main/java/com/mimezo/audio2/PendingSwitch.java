/*
 * Value record of an audio route switch in progress. It holds the target device and the request
 * time in milliseconds. Optionally it also holds a second device, with its platform info, that is
 * held back until the first switch is answered. DeviceCallback consumes the record when the
 * communication device changes and delivers the deferred pair if one is present.
 */
package com.mimezo.audio2;

import com.mimezo.audio.AudioDevice;
import com.mimezo.audio.AudioDeviceInfoCompat;
import kotlin.jvm.internal.Intrinsics;

public final class PendingSwitch {
    public final AudioDevice deferred;
    public final AudioDeviceInfoCompat deferredInfo;
    public final long requestedAt;
    public final AudioDevice target;

    public PendingSwitch(AudioDevice audioDevice, long j, AudioDevice audioDevice2, AudioDeviceInfoCompat audioDeviceInfoCompat) {
        // target must be non-null; deferred and deferredInfo may both be null, and DeviceCallback
        // delivers a deferred switch only when both are set.
        Intrinsics.checkNotNullParameter(audioDevice, "target");
        this.target = audioDevice;
        this.requestedAt = j;
        this.deferred = audioDevice2;
        this.deferredInfo = audioDeviceInfoCompat;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PendingSwitch)) {
            return false;
        }
        PendingSwitch pendingSwitch = (PendingSwitch) obj;
        return Intrinsics.areEqual(this.target, pendingSwitch.target) && this.requestedAt == pendingSwitch.requestedAt && Intrinsics.areEqual(this.deferred, pendingSwitch.deferred) && Intrinsics.areEqual(this.deferredInfo, pendingSwitch.deferredInfo);
    }

    public final int hashCode() {
        int hashCode = this.target.hashCode() * 31;
        long j = this.requestedAt;
        // requestedAt is folded into an int as Long.hashCode does, by xoring its high and low
        // halves.
        int i = (((hashCode + ((int) (j ^ (j >>> 32)))) * 31) + (this.deferred == null ? 0 : this.deferred.hashCode())) * 31;
        AudioDeviceInfoCompat audioDeviceInfoCompat = this.deferredInfo;
        return i + (audioDeviceInfoCompat != null ? audioDeviceInfoCompat.hashCode() : 0);
    }

    public final String toString() {
        return "PendingSwitch(target=" + this.target + ", requestedAt=" + this.requestedAt + ", deferred=" + this.deferred + ", deferredInfo=" + this.deferredInfo + ")";
    }
}

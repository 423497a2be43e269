/*
 * Immutable pair of a fused location client and a settings client, compared and hashed by both
 * fields together.
 */
package com.mimezo.tasks2;

import com.huawei.hms.location.FusedLocationProviderClient;
import com.huawei.hms.location.SettingsClient;

public final class LocationState {
    public final FusedLocationProviderClient locationProviderClient;
    public final SettingsClient settingsClient;

    public LocationState(FusedLocationProviderClient locationProviderClient, SettingsClient settingsClient) {
        this.locationProviderClient = locationProviderClient;
        this.settingsClient = settingsClient;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LocationState)) {
            return false;
        }
        LocationState that = (LocationState) other;
        // areEqual handles null on either side, so two states are equal only when both clients
        // match in turn.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.locationProviderClient, that.locationProviderClient)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.settingsClient, that.settingsClient)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the hashes with the usual 31 multiplier, e.g. hashes 2 and 5 give 2*31+5 = 67;
        // both fields must be non-null here, or hashCode throws.
        return (this.locationProviderClient.hashCode() * 31) + this.settingsClient.hashCode();
    }

    @Override
    public final String toString() {
        return "State(locationProviderClient=" + this.locationProviderClient + ", settingsClient=" + this.settingsClient + ")";
    }
}

/*
 * A value holder pairing two LocationApi instances, a location provider client and a settings
 * client, with field-wise equals, a matching hashCode and a readable toString.
 */
package com.mimezo.tasks2;

import com.mimezo.location3.LocationApi;

public final class LocationState2 {
    public final LocationApi locationProviderClient;
    public final LocationApi settingsClient;

    public LocationState2(LocationApi locationApi, LocationApi locationApi2) {
        this.locationProviderClient = locationApi;
        this.settingsClient = locationApi2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof LocationState2) {
                LocationState2 state = (LocationState2) obj;
                // Both fields must be non-null, or this equals throws NullPointerException.
                if (locationProviderClient.equals(state.locationProviderClient) && settingsClient.equals(state.settingsClient)) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Computed as 31 * provider hash + settings hash, so states that are equal also hash
        // equally.
        return settingsClient.hashCode() + (locationProviderClient.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "State(locationProviderClient=" + locationProviderClient + ", settingsClient=" + settingsClient + ")";
    }

}

/*
 * Immutable latitude and longitude pair in degrees, copied from Android Location values.
 */
package com.mimezo.tasks2;

public final class GeoCoordinate {
    public final double latitude;
    public final double longitude;

    public GeoCoordinate(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}

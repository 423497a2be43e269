package com.mimezo.location;

public final class LatLng2 {
    public final double latitude;
    public final double longitude;

    /**
     * Latitude and longitude in degrees; neither is range-checked.
     */
    public LatLng2(double d, double d2) {
        this.latitude = d;
        this.longitude = d2;
    }
}

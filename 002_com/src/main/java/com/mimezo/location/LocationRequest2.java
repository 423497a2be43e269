/*
 * Throttle state for one listener: a minimum interval in milliseconds and a minimum distance in
 * metres, plus the time and point of the last delivered update. LocationDispatcher reads and
 * advances this state, which starts at time 0 and point (0,0).
 */
package com.mimezo.location;

import com.mimezo.tracking.LocationUpdateListener;
import com.mimezo.tasks2.GeoCoordinate;

public final class LocationRequest2 {
    public GeoCoordinate lastLocation = new GeoCoordinate(0.0d, 0.0d);
    public long lastUpdateTime = 0;
    public final float minDistance;
    public final long minTime;
    public final LocationUpdateListener listener;

    public LocationRequest2(long j, float f, LocationUpdateListener locationUpdateListener) {
        this.minTime = j;
        this.minDistance = f;
        this.listener = locationUpdateListener;
    }
}

/*
 * Sends a new location to each registered request whose time and distance limits are both met. For
 * each request it stamps the current time and position, then calls that request's listener.
 * Requests that fail either check are only logged and keep their old state.
 */
package com.mimezo.location;

import android.location.Location;

import com.mimezo.dispatch3.TypedDispatcher;
import com.mimezo.logging.Logger2;
import com.mimezo.tasks2.GeoCoordinate;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

public final class LocationDispatcher {
    public final TypedDispatcher provider;

    public LocationDispatcher(TypedDispatcher typedDispatcher) {
        this.provider = typedDispatcher;
    }

    public final void dispatch(Location location) {
        // Iterates a CopyOnWriteArrayList snapshot, so adding or removing requests during dispatch
        // does not disturb this loop.
        Iterator it = ((CopyOnWriteArrayList) ((CallbackRef) this.provider.target).listeners).iterator();
        while (it.hasNext()) {
            LocationRequest2 locationRequest2 = (LocationRequest2) it.next();
            long currentTimeMillis = System.currentTimeMillis();
            // With minTime 1000 and a last update at 5000, a call at 5800 is skipped and one at
            // 6000 passes; abs also lets a backwards clock pass once the gap is large.
            if (Math.abs(currentTimeMillis - locationRequest2.lastUpdateTime) >= locationRequest2.minTime) {
                GeoCoordinate latLng2 = new GeoCoordinate(location.getLatitude(), location.getLongitude());
                GeoCoordinate latLng22 = locationRequest2.lastLocation;
                float[] fArr = new float[1];
                // Gives the distance in metres from the last delivered point; a request's first
                // check measures from (0,0), where lastLocation starts.
                Location.distanceBetween(latLng22.latitude, latLng22.longitude, location.getLatitude(), location.getLongitude(), fArr);
                if (fArr[0] >= locationRequest2.minDistance) {
                    // State advances before the callback, so a listener that throws still leaves
                    // this request updated.
                    locationRequest2.lastUpdateTime = currentTimeMillis;
                    locationRequest2.lastLocation = latLng2;
                    locationRequest2.listener.onLocationChanged(location);
                } else {
                    Logger2.log();
                }
            } else {
                Logger2.log();
            }
        }
    }
}

/*
 * Callback that receives either a new Location or notice that none is available.
 */
package com.mimezo.tasks2;

import android.location.Location;

public interface LocationCallback {
    void onLocationChanged(Location location);

    void onNoLocation();
}

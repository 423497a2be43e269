/*
 * Bridges the HMS map-loaded callback to a MapReadyRunnable and runs it whenever the map reports
 * that loading is done.
 */
package com.mimezo.tasks2;

import com.huawei.hms.maps.HuaweiMap;
import com.mimezo.tasks.MapReadyRunnable;

public final class MapLoadedListener implements HuaweiMap.OnMapLoadedCallback {
    public final MapReadyRunnable callback;

    public MapLoadedListener(MapReadyRunnable callback) {
        this.callback = callback;
    }

    @Override
    public void onMapLoaded() {
        this.callback.run();
    }
}

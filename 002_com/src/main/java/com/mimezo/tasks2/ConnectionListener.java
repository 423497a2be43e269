/*
 * Forwards a successful connection callback to the wrapped DeviceInfo by calling its connect
 * method; suspension callbacks do nothing.
 */
package com.mimezo.tasks2;

import android.os.Bundle;

import com.mimezo.services.ConnectionCallbacks2;

public final class ConnectionListener
        implements ConnectionCallbacks2 {
    public ConnectionListener(DeviceInfo deviceInfoService) {
        this.service = deviceInfoService;
    }

    @Override
    public final void onConnected(Bundle bundle) {
        this.service.connect();
    }

    @Override
    public final void onConnectionSuspended(int i) {
    }

    public final DeviceInfo service;
}

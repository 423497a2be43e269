/*
 * Binder proxy that passes its binder, interface descriptor and int argument unchanged to
 * ParcelEnvelope.
 */
package com.mimezo.telemetry;

import android.os.IBinder;

import com.mimezo.ipc.ParcelEnvelope;

public final class TelemetryServiceProxy extends ParcelEnvelope {
    public TelemetryServiceProxy(IBinder iBinder, String str, int i) {
        super(iBinder, str, i);
    }
}

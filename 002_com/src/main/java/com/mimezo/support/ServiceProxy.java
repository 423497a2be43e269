/*
 * Passes a binder, a string and an int unchanged to ParcelEnvelope and exposes the result as a
 * ServiceApi.
 */
package com.mimezo.support;

import android.os.IBinder;
import com.mimezo.ipc.ParcelEnvelope;

public final class ServiceProxy extends ParcelEnvelope implements ServiceApi {
    public ServiceProxy(IBinder iBinder, String str, int i) {
      super(iBinder, str, i);
    }
}

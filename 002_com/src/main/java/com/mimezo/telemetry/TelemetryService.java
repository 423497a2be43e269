/*
 * Client-side connection to a remote bound service, identified by a fixed interface descriptor
 * string. The base ClientConnection calls the overridden hooks to learn the start action, the
 * minimum service version, the required features and the extras to send. The extras carry the api
 * name from TelemetryOptions when one is set. Once a binder arrives, createServiceInterface turns
 * it into a TelemetryServiceProxy.
 */
package com.mimezo.telemetry;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.mimezo.ChatFragment.ClientConnection;
import com.mimezo.ChatFragment.TelemetryOptions;
import com.mimezo.OptionalPayload.Feature;
import com.mimezo.OptionalPayloadImpl.ConnectionCallbacks2;
import com.mimezo.OptionalPayloadImpl.ConnectionFailedListener;
import com.mimezo.components.AnimationComponent;
import com.mimezo.features.TelemetryFeatures;

public final class TelemetryService extends ClientConnection {
    /**
     * This field is read each time getServiceExtras builds a bundle.
     */
    public final TelemetryOptions options;

    public TelemetryService(Context context, Looper looper, AnimationComponent clientSettings, TelemetryOptions options, ConnectionCallbacks2 connectedListener, ConnectionFailedListener connectionFailedListener) {
        // The options object is stored after super returns. It is therefore not yet set while the
        // base constructor itself runs.
        super(context, looper, 270, clientSettings, connectedListener, connectionFailedListener, 0);
        this.options = options;
    }

    @Override
    public final String getServiceDescriptor() {
        return "com.google.android.gms.common.internal.service.IClientTelemetryService";
    }

    @Override
    public final boolean isDynamicService() {
        return true;
    }

    @Override
    public final Bundle getServiceExtras() {
        TelemetryOptions telemetryOptions = options;
        // This throws NullPointerException if the service was built with null options.
        telemetryOptions.getClass();
        Bundle bundle = new Bundle();
        String apiName = telemetryOptions.apiName;
        // The "api" key is added only when apiName is non-null. Otherwise an empty Bundle is
        // returned.
        if (apiName != null) {
            bundle.putString("api", apiName);
        }
        return bundle;
    }

    @Override
    public final String getStartServiceAction() {
        return "com.google.android.gms.common.telemetry.service.START";
    }

    @Override
    public final int getMinServiceVersion() {
        return 203400000;
    }

    @Override
    public final IInterface createServiceInterface(IBinder binder) {
        // A null binder gives a null interface instead of a proxy.
        if (binder == null) {
            return null;
        }
        // If the binder lives in the same process and already holds a TelemetryServiceProxy under
        // this descriptor, that object is reused. Otherwise a new proxy wraps the remote binder.
        IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.common.internal.service.IClientTelemetryService");
        if (localInterface instanceof TelemetryServiceProxy) {
            return (TelemetryServiceProxy) localInterface;
        }
        return new TelemetryServiceProxy(binder, "com.google.android.gms.common.internal.service.IClientTelemetryService", 2);
    }

    @Override
    public final Feature[] getApiFeatures() {
        return TelemetryFeatures.FEATURES;
    }
}

/*
 * Client that sends telemetry data through the API object it is built with. The static API names
 * itself "ClientTelemetry.API" and pairs a ClientFactory with an ApiBuilder. sendTelemetry wraps
 * the data in a TelemetryCall inside a one-off ApiCall, and hands that call to the base class's
 * submit method, which returns a Task2 for the caller to observe.
 */
package com.mimezo.telemetry;

import android.content.Context;

import com.mimezo.ChatFragment.FeatureList;
import com.mimezo.OptionalPayload.Feature;
import com.mimezo.OptionalPayloadImpl.Api;
import com.mimezo.OptionalPayloadImpl.ApiBuilder;
import com.mimezo.OptionalPayloadImpl.ClientDefaults;
import com.mimezo.OptionalPayloadImpl.ConnectionCallbacks;
import com.mimezo.OptionalPayloadImpl.GoogleApiBase;
import com.mimezo.calls.TelemetryCall;
import com.mimezo.client.ClientFactory;
import com.mimezo.connect.ApiCall;
import com.mimezo.connect.ApiCallBuilder;
import com.mimezo.features.TelemetryFeatures;
import com.mimezo.tasks.Task2;

public final class TelemetryClient extends GoogleApiBase {
    public static final Api API = new Api("ClientTelemetry.API", new ClientFactory(8), new ApiBuilder());

    public TelemetryClient(Context context, Api api, ClientDefaults apiClientSettings, ConnectionCallbacks googleApiContainerOptions) {
        super(context, api, apiClientSettings, googleApiContainerOptions);
    }

    /**
     * Each call builds a fresh ApiCall that requires TelemetryFeatures.FEATURE and has autoResolve
     * turned off. The call is then submitted with the code 2, and the Task2 that submit returns is
     * passed straight back to the caller.
     */
    public final Task2 sendTelemetry(FeatureList telemetryData) {
        ApiCallBuilder builder = ApiCall.builder();
        builder.features = new Feature[]{TelemetryFeatures.FEATURE};
        builder.autoResolve = false;
        builder.call = new TelemetryCall(telemetryData);
        return submit(2, builder.build());
    }
}

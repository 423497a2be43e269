/*
 * Sends analytics actions to the server for one account. sendEvent turns an action plus a JSON
 * projection into an EventRequest and queues it on that account's ConnectionsManager. An instance
 * holds the account id and context and builds a LayoutHelper client around itself.
 */
package com.mimezo.events;

import android.content.Context;

import com.mimezo.tasks.Action;
import com.mimezo.tasks.StaticInitializer;
import com.mimezo.tasks2.ByteUtils;
import com.mimezo.messenger.BuildVars;
import com.mimezo.ui.Components.LayoutHelper;
import com.mimezo.logging.AndroidLogger;
import com.mimezo.tgnet.ConnectionsManager;
import com.mimezo.json.MapProjection;
import com.mimezo.requests.EventRequest;
import com.mimezo.schema.DataJSON;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tgnet.jni.ConnectionsManagerJni;

import java.util.HashMap;

import org.json.JSONObject;

public final class EventSender {

    public static final HashMap pendingSends = new HashMap<>();
    public final int accountId;
    public final Context context;
    public final LayoutHelper client;

    public EventSender(int accountId, Context context) {
        this.accountId = accountId;
        this.context = context;
        this.client = new LayoutHelper(this);
    }

    public static final void sendEvent(EventSender eventSender, Action event, MapProjection projection) {
        int accountId = eventSender.accountId;

        try {
            EventRequest request = new EventRequest(0L, "", 0, new DataJSON(), false);
            Integer timestamp = event.getTime();
            // An action with no time of its own is stamped with the current time from this
            // account's connection instance.
            request.time = timestamp != null ? timestamp.intValue() : ConnectionsManagerJni.nativeGetCurrentTime(ConnectionsManager.getInstance(accountId).instanceNum);
            String eventName = event.getName();
            Intrinsics.checkNotNullParameter(eventName, "<set-?>");
            request.name = eventName;
            // Each request gets a fresh random int as its id.
            request.randomId = ByteUtils.random.nextInt();
            DataJSON data = new DataJSON();
            request.data = data;
            // The projection's json is cast to JSONObject, and its serialized text becomes the
            // request's data payload.
            String jsonString = ((JSONObject) projection.json).toString();
            Intrinsics.checkNotNullExpressionValue(jsonString, "toString(...)");
            data.data = jsonString;
            request.extra = event.getExtra();
            // Queued with a StaticInitializer of code 13 as the callback and flag value 8.
            ConnectionsManager.getInstance(accountId).sendRequest(request, new StaticInitializer(13), 8);
        } catch (Exception exception) {
            if (BuildVars.LOGS_ENABLED) {
                AndroidLogger.defaultLogger.error("Unable to send message", exception);
            }
        }
    }
}

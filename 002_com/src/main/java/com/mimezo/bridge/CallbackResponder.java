/*
 * Sends a bridge call's Response back to the page by invoking the JavaScript callback named by the
 * request body's callbackID. Requests without an id are only logged.
 */
package com.mimezo.bridge;

import com.mimezo.core2.n;
import com.mimezo.messenger.BuildVars;
import com.mimezo.callbacks2.l;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

public final class CallbackResponder implements l {
    public final JSONObject body;
    public final DiscoverWebBridge bridge;
    public final String method;
    public final String arguments;

    @Override
    public final Object a(Object p0) {
        String response = ((Response) p0).string;
        Intrinsics.checkNotNullParameter(response, "response");
        // optString yields an empty string when callbackID is absent, so a missing id and an empty
        // id both take the log-only branch.
        String callbackId = this.body.optString("callbackID");
        Intrinsics.checkNotNull(callbackId);
        if (callbackId.length() == 0) {
            if (BuildVars.LOGS_ENABLED) this.bridge.asLogger().debug("No callbackID found for " + this.method + "(" + this.arguments + ").");
        } else {
            if (BuildVars.LOGS_ENABLED) this.bridge.asLogger().debug(this.method + "(" + this.arguments + ") -> " + response);
            // The id is quoted so it cannot break out of the script
            String script = "window.lanlerexCallbacks[" + JSONObject.quote(callbackId) + "](" + response + ");";
            // The response text is placed as the call's argument as it is, so handlers pass JSON
            // text such as "{}". The script's result is ignored through the null callback.
            this.bridge.webLayer.getWebView().evaluateJavascript(script, null);
        }
        return n.a;
    }

    public CallbackResponder(JSONObject body, DiscoverWebBridge bridge, String method, String arguments) {
        this.body = body;
        this.bridge = bridge;
        this.method = method;
        this.arguments = arguments;
    }
}

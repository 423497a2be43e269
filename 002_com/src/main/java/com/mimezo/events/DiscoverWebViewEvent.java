/*
 * Analytics event whose name is supplied by the caller and whose properties come from web view
 * parameters. The map first gets the app under "$app", and then the JSON parameters are merged in.
 * The name goes both to the parent constructor and to a field, and getName returns that field.
 */
package com.mimezo.events;

import com.mimezo.messenger.analytics.AnalyticsProperties;
import com.mimezo.tasks.Action;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

public final class DiscoverWebViewEvent extends Action {
    public final String app;
    public final JSONObject parameters;
    public final AnalyticsProperties properties;
    public final String name;

    public DiscoverWebViewEvent(JSONObject parameters, String name, String app) {
        super(name);
        this.name = name;
        this.app = app;
        this.parameters = parameters;
        AnalyticsProperties mapProjection = new AnalyticsProperties();
        mapProjection.put("$app", app);
        // The JSON object is wrapped in an AnalyticsProperties before the merge. It is merged
        // after "$app" is put, so both end up in one map.
        mapProjection.merge(new AnalyticsProperties(parameters));
        this.properties = mapProjection;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DiscoverWebViewEvent)) {
            return false;
        }
        DiscoverWebViewEvent discoverWebViewEvent = (DiscoverWebViewEvent) obj;
        // All three of name, app and parameters must match. The computed properties map is left
        // out.
        return Intrinsics.areEqual(this.name, discoverWebViewEvent.name) && Intrinsics.areEqual(this.app, discoverWebViewEvent.app) && Intrinsics.areEqual(this.parameters, discoverWebViewEvent.parameters);
    }

    public final int hashCode() {
        // name is dereferenced without a check, while app and parameters may be null and then
        // count as 0.
        int iHashCode = this.name.hashCode() * 31;
        String str = this.app;
        int iHashCode2 = (iHashCode + (str == null ? 0 : str.hashCode())) * 31;
        JSONObject jSONObject = this.parameters;
        return iHashCode2 + (jSONObject != null ? jSONObject.hashCode() : 0);
    }

    public final String toString() {
        return "DiscoverWebViewEvent(name=" + this.name + ", app=" + this.app + ", parameters=" + this.parameters + ")";
    }

    @Override
    public final String getName() {
        return this.name;
    }

    @Override
    public final AnalyticsProperties getParams() {
        return this.properties;
    }
}

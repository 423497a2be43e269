/*
 * Records an app update analytics action named "app_update", keeping the update state and a
 * nullable mandatory flag both as fields and inside an AnalyticsProperties object built once in
 * the constructor. getParams returns that same object, while equals, hashCode and toString use
 * only the two fields, so two events with the same state and flag compare equal.
 */
package com.mimezo.events;

import com.mimezo.messenger.analytics.AnalyticsProperties;
import com.mimezo.tasks.Action;
import kotlin.jvm.internal.Intrinsics;

public final class AppUpdateEvent extends Action {
    public final AnalyticsProperties params;

    public final UpdateStatus state;

    public final Boolean mandatory;

    public AppUpdateEvent(UpdateStatus state, Boolean mandatory) {
        super("app_update");
        this.state = state;
        this.mandatory = mandatory;
        AnalyticsProperties params = new AnalyticsProperties();
        // Stores the enum's string value rather than the constant itself, so the "state" key
        // carries the text that UpdateStatus defines.
        params.put("state", state.value);
        params.put("mandatory", mandatory);
        this.params = params;
    }

    @Override
    public final AnalyticsProperties getParams() {
        return params;
    }

    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof AppUpdateEvent)) {
            return false;
        }
        AppUpdateEvent that = (AppUpdateEvent) other;
        if (this.state != that.state) {
            return false;
        }
        // Intrinsics.areEqual treats two nulls as equal, so events whose mandatory flag is null
        // still match each other.
        if (!Intrinsics.areEqual(this.mandatory, that.mandatory)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        int stateHash = this.state.hashCode();
        int mandatoryHash;
        // A null flag hashes to 0; otherwise Boolean's hash adds 1231 for TRUE or 1237 for FALSE
        // to stateHash * 31.
        if (this.mandatory == null) {
            mandatoryHash = 0;
        } else {
            mandatoryHash = this.mandatory.hashCode();
        }

        return stateHash * 31 + mandatoryHash;
    }

    public String toString() {
        StringBuilder append = new StringBuilder().append("AppUpdateEvent(state=").append(this.state).append(", mandatory=")
                .append(this.mandatory).append(')');
        return append.toString();
    }
}

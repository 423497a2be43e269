/*
 * Records the user's choice during manual UAE Pass account linking, built on the "uae_pass"
 * variant of CaptchaEvent with state ManualLinkingChoice. The choice's eventName is put under
 * "action" in the shared base properties, and equality and hashing use only that choice.
 */
package com.mimezo.events;

import com.mimezo.messenger.analytics.AnalyticsProperties;

public final class UaePassManualLinkingChoiceEvent extends CaptchaEvent {
    public final AnalyticsProperties params;

    public final AccountChoice action;

    public UaePassManualLinkingChoiceEvent(AccountChoice action) {
        super(UaePassEventType.ManualLinkingChoice);
        this.action = action;
        // params aliases baseParams, so the "action" entry sits beside the "state" entry the base
        // constructor wrote.
        AnalyticsProperties params = this.baseParams;
        params.put("action", action.eventName);
        this.params = params;
    }

    @Override
    public final AnalyticsProperties getParams() {
        return params;
    }

    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof UaePassManualLinkingChoiceEvent)) {
            return false;
        }
        UaePassManualLinkingChoiceEvent that = (UaePassManualLinkingChoiceEvent) other;
        if (action != that.action) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return action.hashCode();
    }

    public String toString() {
        return "UaePassManualLinkingChoiceEvent(action=" + action + ')';
    }
}

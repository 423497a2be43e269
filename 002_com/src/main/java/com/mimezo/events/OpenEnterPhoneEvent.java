/*
 * Marks opening of the phone entry screen as an OpenEvent named "enter_phone", recording whether
 * it is for an additional account. The flag goes into the properties object inherited from
 * OpenEvent, which this class also keeps in its own params field and returns from getParams. Only
 * the flag takes part in equality and hashing.
 */
package com.mimezo.events;

import com.mimezo.messenger.analytics.AnalyticsProperties;

public final class OpenEnterPhoneEvent extends NamedEvent {
    public final AnalyticsProperties params;

    public final boolean additionalAccount;

    public OpenEnterPhoneEvent(boolean additionalAccount) {
        super("enter_phone");
        this.additionalAccount = additionalAccount;
        // Reads the inherited params field, which this class's own params hides; the put adds
        // "additional_account" to that shared object.
        AnalyticsProperties params = super.params;
        params.put("additional_account", additionalAccount);
        this.params = params;
    }

    @Override
    public final AnalyticsProperties getParams() {
        return params;
    }

    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof OpenEnterPhoneEvent)) {
            return false;
        }
        OpenEnterPhoneEvent that = (OpenEnterPhoneEvent) other;
        if (additionalAccount != that.additionalAccount) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // 1231 for true and 1237 for false, as Boolean.hashCode gives.
        return (additionalAccount ? 1231 : 1237);
    }

    public String toString() {
        StringBuilder append = new StringBuilder().append("OpenEnterPhoneEvent(additionalAccount=").append(additionalAccount)
                .append(')');
        return append.toString();
    }
}

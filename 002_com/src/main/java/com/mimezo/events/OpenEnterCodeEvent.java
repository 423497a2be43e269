/*
 * Marks opening of the code entry screen as an OpenEvent named "enter_code", adding whether it
 * happens for an additional account. The flag is put into the params object inherited from
 * OpenEvent, and the same object is kept in this class's own params field, which getParams
 * returns. Equality and hashing use only the flag.
 */
package com.mimezo.events;

import com.mimezo.messenger.analytics.AnalyticsProperties;

public final class OpenEnterCodeEvent extends NamedEvent {
    public final AnalyticsProperties params;

    public final boolean additionalAccount;

    public OpenEnterCodeEvent(boolean additionalAccount) {
        super("enter_code");
        this.additionalAccount = additionalAccount;
        // super.params is the inherited field, hidden by this class's field of the same name; the
        // put below changes the inherited object itself.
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
        if (!(other instanceof OpenEnterCodeEvent)) {
            return false;
        }
        OpenEnterCodeEvent that = (OpenEnterCodeEvent) other;
        if (additionalAccount != that.additionalAccount) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Boolean.hashCode values: 1231 for true, 1237 for false.
        return (additionalAccount ? 1231 : 1237);
    }

    public String toString() {
        StringBuilder append = new StringBuilder().append("OpenEnterCodeEvent(additionalAccount=").append(additionalAccount)
                .append(')');
        return append.toString();
    }
}

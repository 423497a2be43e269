/*
 * Logs a scanned QR code as the "qr_scan" action, with the scan type's string under "type" and the
 * scanned text under "value". Both are also kept as fields; equals compares type by identity and
 * value with a null-safe check, and hashCode combines the two hashes.
 */
package com.mimezo.events;

import com.mimezo.messenger.analytics.AnalyticsProperties;
import com.mimezo.tasks.Action;
import kotlin.jvm.internal.Intrinsics;

public final class QrScanEvent extends Action {
    public final AnalyticsProperties params;

    public final QrScanType type;

    public final String value;

    public QrScanEvent(QrScanType type, String value) {
        super("qr_scan");
        this.type = type;
        this.value = value;
        AnalyticsProperties params = new AnalyticsProperties();
        // Uses type.value rather than the enum name, so OAuthLogin is sent as "oauth_login".
        params.put("type", type.value);
        params.put("value", value);
        this.params = params;
    }

    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof QrScanEvent)) {
            return false;
        }
        QrScanEvent that = (QrScanEvent) other;
        if (this.type != that.type) {
            return false;
        }
        if (!Intrinsics.areEqual(this.value, that.value)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        int typeHash = this.type.hashCode();
        // The result is typeHash * 31 + value.hashCode(); an empty value adds 0.
        return typeHash * 31 + this.value.hashCode();
    }

    public String toString() {
        StringBuilder append = new StringBuilder().append("QrScanEvent(type=").append(this.type).append(", value=").append(this.value)
                .append(')');
        return append.toString();
    }

    @Override
    public final AnalyticsProperties getParams() {
        return params;
    }
}

/*
 * Logs that a QR code was shown, as the "qr_show" action carrying type, source and value. The
 * three are written into a fresh AnalyticsProperties object in the constructor, with the type as
 * its string value, and getParams returns that object. equals checks type by identity and the two
 * strings with a null-safe comparison, and hashCode folds all three.
 */
package com.mimezo.events;

import com.mimezo.messenger.analytics.AnalyticsProperties;
import com.mimezo.tasks.Action;
import kotlin.jvm.internal.Intrinsics;

public final class QrShowEvent extends Action {
    public final AnalyticsProperties params;

    public final QrShowType type;

    public final String source;

    public final String value;

    public QrShowEvent(QrShowType type, String source, String value) {
        super("qr_show");
        this.type = type;
        this.source = source;
        this.value = value;
        AnalyticsProperties params = new AnalyticsProperties();
        // Properties hold type.value, the lowercase string, while the field keeps the enum
        // constant used by equals.
        params.put("type", type.value);
        params.put("source", source);
        params.put("value", value);
        this.params = params;
    }

    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof QrShowEvent)) {
            return false;
        }
        QrShowEvent that = (QrShowEvent) other;
        if (this.type != that.type) {
            return false;
        }
        if (!Intrinsics.areEqual(this.source, that.source)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.value, that.value)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        int typeHash = this.type.hashCode();
        // Computes (typeHash * 31 + sourceHash) * 31 + valueHash, the same field order equals
        // checks.
        return (typeHash * 31 + this.source.hashCode()) * 31 + this.value.hashCode();
    }

    public String toString() {
        StringBuilder append = new StringBuilder().append("QrShowEvent(type=").append(this.type).append(", source=")
                .append(this.source).append(", value=").append(this.value).append(')');
        return append.toString();
    }

    @Override
    public final AnalyticsProperties getParams() {
        return params;
    }
}

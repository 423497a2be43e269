/*
 * Represents an inline bot result that carries a geo value plus an optional heading, period,
 * proximity radius and reply markup, and serializes it through AbstractSerializedData. Each
 * optional field is announced by its own bit in a leading flags word and written only when
 * non-null. getSize adds 4 bytes for each Integer that is present and the markup's own size, so it
 * stays in step with writeBody. All fields are public and mutable, and geo must be set before
 * writeBody or hashCode is called.
 */
package com.mimezo.schema;

import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlObject;
import com.mimezo.tgnet.AbstractSerializedData;
import kotlin.jvm.internal.Intrinsics;

public final class BotInlineMessageMediaGeo implements ActionBase, BotInlineMessage {
    public static final ObjectCodec TYPE = new ObjectCodec(13);
    public DocumentAttributeType geo;
    public Integer heading;
    public Integer period;
    public Integer proximityNotificationRadius;
    public TypedObject replyMarkup;

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // Presence is decided once here. The writes below follow these booleans, so the fields
        // must not change during the call.
        TlObject replyMarkup = this.replyMarkup;
        Integer proximity = this.proximityNotificationRadius;
        Integer period = this.period;
        Integer heading = this.heading;

        boolean hasHeading = (heading != null);
        boolean hasPeriod = (period != null);
        boolean hasProximity = (proximity != null);

        // Bit values are heading 1, period 2, replyMarkup 4 and proximity 8. For example, only
        // heading and replyMarkup set gives 1 | 4 = 5.
        int flags = 0;
        if (hasPeriod) {
            flags |= 2;
        }
        if (hasHeading) {
            flags |= 1;
        }
        if (hasProximity) {
            flags |= 8;
        }
        if (replyMarkup != null) {
            flags |= 4;
        }

        stream.writeInt32(flags);
        // geo is written without a check, straight after the flags word.
        this.geo.write(stream);

        // The optional fields follow in the order heading, period, proximity, replyMarkup, which
        // differs from the order of their bit values.
        if (hasHeading) {
            Serializer.writeBoxedInt(this.heading, stream);
        }
        if (hasPeriod) {
            Serializer.writeBoxedInt(this.period, stream);
        }
        if (hasProximity) {
            Serializer.writeBoxedInt(this.proximityNotificationRadius, stream);
        }
        if (replyMarkup != null) {
            Intrinsics.checkNotNull(replyMarkup);
            replyMarkup.write(stream);
        }
    }

    @Override
    public final int getConstructorId() {
        return 85477117;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof BotInlineMessageMediaGeo)) {
            return false;
        }
        BotInlineMessageMediaGeo other = (BotInlineMessageMediaGeo) o;
        if (!Intrinsics.areEqual(this.geo, other.geo)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.heading, other.heading)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.period, other.period)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.proximityNotificationRadius, other.proximityNotificationRadius)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.replyMarkup, other.replyMarkup)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // geo.hashCode is called directly, so geo must be non-null; each null optional field
        // counts as 0.
        int i = this.geo.hashCode() * 31;
        Integer headingValue = this.heading;
        int j = i + (headingValue == null ? 0 : headingValue.hashCode());
        Integer p = this.period;
        int k = (j * 31) + (p == null ? 0 : p.hashCode());
        int l = (k * 31);
        Integer prox = this.proximityNotificationRadius;
        TypedObject rm = this.replyMarkup;
        int m = l + (prox == null ? 0 : prox.hashCode());
        int n = (m * 31) + (rm == null ? 0 : rm.hashCode());
        return n;
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("BotInlineMessageMediaGeo(geo=");
        sb.append(this.geo);
        sb.append(", heading=");
        sb.append(this.heading);
        sb.append(", period=");
        sb.append(this.period);
        sb.append(", proximityNotificationRadius=");
        sb.append(this.proximityNotificationRadius);
        sb.append(", replyMarkup=");
        sb.append(this.replyMarkup);
        sb.append(')');
        return sb.toString();
    }

    @Override
    public final int getSize() {
        // len holds the 4-byte width used for the proximity radius below.
        int len = 4;

        Integer heading = this.heading;
        int headingSize = heading == null ? 0 : 4;
        // 8 is the flags word plus the extra 4 bytes every type here counts beyond its body, and
        // each present Integer adds 4. For example, heading and period set, with no markup or
        // radius and a 20-byte geo, gives 8 + 4 + 4 + 20 = 36.
        int base = headingSize + 8;

        Integer period = this.period;
        int periodSize = period == null ? 0 : 4;
        int withPeriod = base + periodSize;

        TypedObject replyMarkup = this.replyMarkup;
        int rmSize = replyMarkup != null ? replyMarkup.getSize() : 0;
        int afterRm = withPeriod + rmSize;

        Integer prox = this.proximityNotificationRadius;
        int proxSize = prox == null ? 0 : len;
        int afterProx = afterRm + proxSize;

        DocumentAttributeType geoObj = this.geo;
        int geoSize = geoObj != null ? geoObj.getSize() : 0;
        int total = afterProx + geoSize;

        return total;
    }
}

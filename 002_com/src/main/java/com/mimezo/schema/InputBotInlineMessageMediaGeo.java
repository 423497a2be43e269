/*
 * Holds a geo point together with an optional heading, period, proximity radius and reply markup.
 * It writes them as a flags word, then the point, then whichever optional parts are set. writeBody
 * derives each flag bit from a null test, and getSize applies the same tests to predict the size,
 * so the two must change together. equals and hashCode treat the four optional parts as nullable.
 */
package com.mimezo.schema;

import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;

public final class InputBotInlineMessageMediaGeo implements InputBotInlineMessage, TypeMarker {
    public static final ObjectReader FACTORY = new ObjectReader(5);
    /**
     * writeBody and hashCode call methods on geoPoint without a null test, so it must be set
     * before either one runs.
     */
    public InputGeoPoint geoPoint;
    public Integer heading;
    public Integer period;
    public Integer proximityNotificationRadius;
    public ReplyMarkup replyMarkup;

    /**
     * Flag bits are: heading 1, period 2, replyMarkup 4, proximityNotificationRadius 8. The
     * replyMarkup bit is lower than the radius bit, but replyMarkup is written last. Example: with
     * heading and radius set and the rest null, flags is 1 | 8 = 9, and the output is flags,
     * point, heading, radius.
     */
    @Override
    public final void writeBody(AbstractSerializedData tlStream) {
        ReplyMarkup replyMarkup = this.replyMarkup;
        Integer proximityNotificationRadius = this.proximityNotificationRadius;
        Integer period = this.period;
        Intrinsics.checkNotNullParameter(tlStream, "stream");
        Integer heading = this.heading;
        int flags;
        if (heading != null) {
            flags = 1;
        } else {
            flags = 0;
        }
        if (period != null) {
            flags |= 2;
        }

        if (proximityNotificationRadius != null) {
            flags |= 8;
        }

        flags |= (replyMarkup != null) ? 4 : 0;

        tlStream.writeInt32(flags);

        this.geoPoint.write(tlStream);

        if (heading != null) {
            Serializer.writeInteger(heading, tlStream);
        }

        if (period != null) {
            Serializer.writeInteger(period, tlStream);
        }

        if (proximityNotificationRadius != null) {
            Serializer.writeInteger(proximityNotificationRadius, tlStream);
        }

        if (replyMarkup != null) {
            // This check always passes, because the enclosing branch already tested the same local
            // for null.
            Intrinsics.checkNotNull(replyMarkup);
            replyMarkup.write(tlStream);
        }
    }

    @Override
    public final int getConstructorId() {
        return -1768777083;
    }

    /**
     * All five fields go through the null-safe Intrinsics.areEqual, so two unset optional parts
     * compare equal.
     */
    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof InputBotInlineMessageMediaGeo)) {
            return false;
        }
        InputBotInlineMessageMediaGeo other = (InputBotInlineMessageMediaGeo) object;
        if (!Intrinsics.areEqual(this.geoPoint, other.geoPoint)) {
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

    /**
     * Uses multiplier 31 in the same field order as equals. Each null optional part adds 0.
     */
    @Override
    public final int hashCode() {
        int result = this.geoPoint.hashCode() * 31;
        Integer heading = this.heading;
        result = (result + (heading == null ? 0 : heading.hashCode())) * 31;
        Integer period = this.period;
        result = (result + (period == null ? 0 : period.hashCode())) * 31;
        Integer proximityNotificationRadius = this.proximityNotificationRadius;
        result = (result + (proximityNotificationRadius == null ? 0 : proximityNotificationRadius.hashCode())) * 31;
        ReplyMarkup replyMarkup = this.replyMarkup;
        return result + (replyMarkup != null ? replyMarkup.hashCode() : 0);
    }

    @Override
    public final void write(AbstractSerializedData os) {
        Serializer.serialize(this, os);
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("InputBotInlineMessageMediaGeo(geoPoint=");
        stringBuilder.append(this.geoPoint);
        stringBuilder.append(", heading=");
        stringBuilder.append(this.heading);
        stringBuilder.append(", period=");
        stringBuilder.append(this.period);
        stringBuilder.append(", proximityNotificationRadius=");
        stringBuilder.append(this.proximityNotificationRadius);
        stringBuilder.append(", replyMarkup=");
        stringBuilder.append(this.replyMarkup);
        stringBuilder.append(')');
        return stringBuilder.toString();
    }

    /**
     * Starts from 8 bytes, adds 4 for each present Integer, then adds the reply markup and point
     * sizes. For the example flags value 9, that is 8 + 4 + 4 plus the point's size.
     */
    @Override
    public final int getSize() {
        Integer heading = this.heading;
        Integer period = this.period;
        Integer proximityNotificationRadius = this.proximityNotificationRadius;
        ReplyMarkup replyMarkup = this.replyMarkup;
        int size = 8;
        int part = heading == null ? 0 : 4;
        size = size + part;
        if (period != null) {
            part = 4;
        } else {
            part = 0;
        }

        size += part;
        if (replyMarkup != null) {
            part = replyMarkup.getSize();
        } else {
            part = 0;
        }

        size += part;
        part = proximityNotificationRadius == null ? 0 : 4;
        size += part;

        return size + (geoPoint == null ? 0 : geoPoint.getSize());
    }
}

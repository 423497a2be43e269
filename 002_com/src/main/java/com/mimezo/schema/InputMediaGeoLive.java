/*
 * Describes a live location share: a geo point, a stopped flag, and an optional heading, period
 * and proximity radius. writeBody emits a flag word, then the geo point, then each optional value
 * that is non-null. The setters let callers fill in or clear options after construction, and
 * getSize counts exactly what writeBody would write. The no-arg constructor starts with
 * EmptyInputChat as the point and all options unset.
 */
package com.mimezo.schema;

import com.mimezo.core4.ToStringHelper;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import kotlin.jvm.internal.Intrinsics;

public final class InputMediaGeoLive implements InputMedia3 {
    public static final TlObjectFactory2 FACTORY = new TlObjectFactory2(11);

    public boolean stopped;
    public InputChatBase geoPoint;
    public Integer heading;
    public Integer period;
    public Integer proximityNotificationRadius;

    public InputMediaGeoLive(boolean stopped, InputChatBase geoPoint, Integer heading, Integer period, Integer proximityNotificationRadius) {
        // geoPoint must be non-null, because writeBody and hashCode call it directly.
        Intrinsics.checkNotNullParameter(geoPoint, "geoPoint");
        this.stopped = stopped;
        this.geoPoint = geoPoint;
        this.heading = heading;
        this.period = period;
        this.proximityNotificationRadius = proximityNotificationRadius;
    }

    public InputMediaGeoLive() {
        this(false, EmptyInputChat.INSTANCE, null, null, null);
    }

    @Override
    public void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        boolean hasHeading = heading != null;
        boolean hasPeriod = period != null;
        boolean hasProximity = proximityNotificationRadius != null;

        // The bits are 1 for stopped, 2 for period, 4 for heading and 8 for the proximity radius.
        // A stopped share with only a period set writes 3.
        stream.writeInt32((stopped ? 1 : 0) |
                 (hasHeading ? 4 : 0) |
                 (hasPeriod ? 2 : 0) |
                 (hasProximity ? 8 : 0));

        geoPoint.write(stream);

        // Heading is written before period even though its bit is higher, so a reader must follow
        // this field order rather than bit order.
        if (hasHeading) Serializer.writeInteger(heading, stream);
        if (hasPeriod) Serializer.writeInteger(period, stream);
        if (hasProximity) Serializer.writeInteger(proximityNotificationRadius, stream);
    }

    public void setGeoPoint(InputChatBase value) {
        geoPoint = value;
    }

    @Override
    public int getConstructorId() {
        return -1759532989;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof InputMediaGeoLive)) return false;

        InputMediaGeoLive o = (InputMediaGeoLive) other;
        return stopped == o.stopped &&
               Intrinsics.areEqual(geoPoint, o.geoPoint) &&
               Intrinsics.areEqual(heading, o.heading) &&
               Intrinsics.areEqual(period, o.period) &&
               Intrinsics.areEqual(proximityNotificationRadius, o.proximityNotificationRadius);
    }

    /**
     * Passing null removes heading from both the flag word and the written output; the other two
     * setters behave the same way for their values.
     */
    public void setHeading(Integer value) {
        heading = value;
    }

    public void setPeriod(Integer value) {
        period = value;
    }

    @Override
    public int hashCode() {
        int result = stopped ? 1231 : 1237;
        result = 31 * result + geoPoint.hashCode();
        result = 31 * result + (heading == null ? 0 : heading.hashCode());
        result = 31 * result + (period == null ? 0 : period.hashCode());
        result = 31 * result + (proximityNotificationRadius == null ? 0 : proximityNotificationRadius.hashCode());
        return result;
    }

    public void setProximityNotificationRadius(Integer value) {
        proximityNotificationRadius = value;
    }

    @Override
    public void write(AbstractSerializedData stream) {
        Serializer.writeBoxed(this, stream);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("InputMediaGeoLive(stopped=").append(stopped).append(", geoPoint=").append(geoPoint);
        sb.append(", heading=").append(heading).append(", period=").append(period);
        sb.append(", proximityNotificationRadius=");
        return ToStringHelper.endWithValue(sb, proximityNotificationRadius, ')');
    }

    @Override
    public int getSize() {
        // 8 is the constructor id plus the flag word, and each option present adds 4. With heading
        // and period set, the total is 16 plus the geo point's size.
        return 8 +
               (heading == null ? 0 : 4) +
               (period == null ? 0 : 4) +
               (proximityNotificationRadius == null ? 0 : 4) +
               (geoPoint == null ? 0 : geoPoint.getSize());
    }
}

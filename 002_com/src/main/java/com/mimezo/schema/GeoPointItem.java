/*
 * Carries a longitude, latitude, access hash and optional accuracy radius. writeBody starts with a
 * flags word whose bit 0 marks the radius as present. It then writes lon, lat and accessHash, and
 * writes the radius last only when set. getSize mirrors that rule, adding 4 bytes only for a
 * non-null radius.
 */
package com.mimezo.schema;

import com.mimezo.tgnet.AbstractSerializedData;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tl.helper.Serializer;

public final class GeoPointItem implements DocumentAttributeType {
    public static final ObjectFactory4 CREATOR = new ObjectFactory4(17);

    public double lon;

    public double lat;

    public final long accessHash;

    /**
     * Null means absent: the flag bit is cleared and nothing is written for it.
     */
    public final Integer accuracyRadius;

    public GeoPointItem() {
        // Coordinates and hash default to zero with no radius, so the flags word written is 0.
        this(0.0, 0.0, 0L, null);
    }

    public GeoPointItem(final double lon, final double lat, final long accessHash, final Integer accuracyRadius) {
        this.lon = lon;
        this.lat = lat;
        this.accessHash = accessHash;
        this.accuracyRadius = accuracyRadius;
    }

    @Override
    public void writeBody(final AbstractSerializedData tlStream) {
        Intrinsics.checkNotNullParameter(tlStream, "stream");
        final Integer accuracyRadius = this.accuracyRadius;
        int n;
        if (accuracyRadius != null) {
            n = 1;
        }
        else {
            n = 0;
        }
        // This word must come before the fields because the trailing radius is written only when
        // bit 0 is set.
        tlStream.writeInt32(n);
        tlStream.writeDouble(lon);
        tlStream.writeDouble(lat);
        tlStream.writeInt64(accessHash);
        if (n != 0) {
            Serializer.writeInteger(accuracyRadius, tlStream);
        }
    }

    public long getAccessHash() {
        return accessHash;
    }

    @Override
    public int getConstructorId() {
        return -1297942941;
    }

    @Override
    public boolean equals(final Object o) {
        final boolean b = true;
        if (this != o) {
            if (o instanceof GeoPointItem) {
                final GeoPointItem geoPointItem = (GeoPointItem)o;
                // Double.compare treats NaN as equal to itself and 0.0 as different from -0.0,
                // unlike ==.
                if (Double.compare(lon, geoPointItem.lon) != 0) {
                    return false;
                }
                if (Double.compare(lat, geoPointItem.lat) != 0) {
                    return false;
                }
                if (accessHash != geoPointItem.accessHash) {
                    return false;
                }
                if (Intrinsics.areEqual(accuracyRadius, geoPointItem.accuracyRadius)) {
                    return b;
                }
            }
            return false;
        }
        return b;
    }

    @Override
    public int hashCode() {
        final long doubleToLongBits = Double.doubleToLongBits(lon);
        final long doubleToLongBits2 = Double.doubleToLongBits(lat);
        final long accessHash = this.accessHash;
        final Integer accuracyRadius = this.accuracyRadius;
        int hashCode;
        if (accuracyRadius == null) {
            hashCode = 0;
        }
        else {
            hashCode = accuracyRadius.hashCode();
        }
        // Each double is hashed from its bit pattern folded to 32 bits, as Double.hashCode does.
        // Fields combine left to right with factor 31, and a null radius adds 0.
        return (((int)(doubleToLongBits ^ doubleToLongBits >>> 32) * 31 + (int)(doubleToLongBits2 ^ doubleToLongBits2 >>> 32)) * 31 + (int)(accessHash ^ accessHash >>> 32)) * 31 + hashCode;
    }

    @Override
    public void write(final AbstractSerializedData tlStream) {
        Serializer.writeObject(this, tlStream);
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("GeoPointItem(long=");
        sb.append(lon);
        sb.append(", lat=");
        sb.append(lat);
        sb.append(", accessHash=");
        sb.append(accessHash);
        sb.append(", accuracyRadius=");
        sb.append(accuracyRadius);
        sb.append(')');
        return sb.toString();
    }

    @Override
    public int getSize() {
        final Integer accuracyRadius = this.accuracyRadius;
        int n;
        if (accuracyRadius == null) {
            n = 0;
        }
        else {
            n = 4;
        }
        // 32 = 4-byte flags + two 8-byte doubles + 8-byte accessHash + 4 bytes outside the body.
        // With a radius present the total becomes 36.
        return n + 32;
    }
}

/*
 * Holds the fields of one serializable record (a nested geoPoint object, an access hash and four
 * ints) and turns them into bytes on an AbstractSerializedData stream. getSize predicts the byte
 * count, write hands the object to Serializer.writeObject, and writeBody emits the fields in a
 * fixed order, so getSize and writeBody must change together. equals, hashCode and toString cover
 * all six fields.
 */
package com.mimezo.schema;

import com.mimezo.tgnet.AbstractSerializedData;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlObject;

public final class InputWebFileGeoPointLocation implements InputNotifyPeer {
    public InputChatBase geoPoint;
    public long accessHash;
    public int w;
    public int h;
    public int zoom;
    public int scale;

    public static final TlObjectReader2 CONSTRUCTOR = new TlObjectReader2(5);

    /**
     * Rejects a null geoPoint through the Kotlin intrinsic, which throws before any field is
     * assigned; the other fields accept any value.
     */
    public InputWebFileGeoPointLocation(InputChatBase geoPoint, long accessHash, int w, int h, int zoom, int scale) {
        Intrinsics.checkNotNullParameter(geoPoint, "geoPoint");
        this.geoPoint = geoPoint;
        this.accessHash = accessHash;
        this.w = w;
        this.h = h;
        this.zoom = zoom;
        this.scale = scale;
    }

    @Override
    public final int getConstructorId() {
        return -1625153079;
    }

    @Override
    public final int getSize() {
        TlObject point = this.geoPoint;
        int size = 0;
        if (point != null) {
            size = point.getSize();
        }

        // The 28 is 4 bytes beyond the body plus 8 for accessHash and 4 each for w, h, zoom and
        // scale. A geoPoint of 12 bytes gives 40, and a null geoPoint counts as 0.
        return size + 28;
    }

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // geoPoint is written through its own write rather than writeBody, which is why getSize
        // adds its full getSize.
        this.geoPoint.write(stream);
        stream.writeInt64(this.accessHash);
        stream.writeInt32(this.w);
        stream.writeInt32(this.h);
        stream.writeInt32(this.zoom);
        stream.writeInt32(this.scale);
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof InputWebFileGeoPointLocation)) {
            return false;
        } else {
            InputWebFileGeoPointLocation that = (InputWebFileGeoPointLocation)other;
            if (!Intrinsics.areEqual(this.geoPoint, that.geoPoint)) {
                return false;
            } else if (this.accessHash != that.accessHash) {
                return false;
            } else if (this.w != that.w) {
                return false;
            } else if (this.h != that.h) {
                return false;
            } else if (this.zoom != that.zoom) {
                return false;
            } else {
                return this.scale == that.scale;
            }
        }
    }

    @Override
    public final int hashCode() {
        // Folds accessHash the same way Long.hashCode does, inside a 31-based chain. geoPoint is
        // dereferenced directly, so hashing needs a non-null geoPoint.
        int pointHash = this.geoPoint.hashCode();
        long hash = this.accessHash;
        return ((((pointHash * 31 + (int)(hash ^ hash >>> 32)) * 31 + this.w) * 31 + this.h) * 31 + this.zoom) * 31 + this.scale;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("InputWebFileGeoPointLocation(geoPoint=");
        sb.append(this.geoPoint);
        sb.append(", accessHash=");
        sb.append(this.accessHash);
        sb.append(", w=");
        sb.append(this.w);
        sb.append(", h=");
        sb.append(this.h);
        sb.append(", zoom=");
        sb.append(this.zoom);
        sb.append(", scale=");
        sb.append(this.scale);
        sb.append(')');
        return sb.toString();
    }
}

package com.mimezo.schema;

import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlObject;

public final class InputMediaGeoPoint implements InputMediaKind {
    public static final TlObjectFactory2 CREATOR = new TlObjectFactory2(12);
    public InputChatBase geoPoint;

    /**
     * geoPoint must be non-null. writeBody and hashCode dereference it, and setGeoPoint does not
     * check its argument.
     */
    public InputMediaGeoPoint(InputChatBase geoPoint) {
        Intrinsics.checkNotNullParameter(geoPoint, "geoPoint");
        this.geoPoint = geoPoint;
    }

    /**
     * Defaults to InputChatEmpty.INSTANCE rather than null, so a fresh object can be written and
     * hashed.
     */
    public InputMediaGeoPoint() {
        this(InputChatEmpty.INSTANCE);
    }

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        this.geoPoint.write(stream);
    }

    @Override
    public final int getConstructorId() {
        return -104578748;
    }

    public final void setGeoPoint(InputChatBase geoPoint) {
        this.geoPoint = geoPoint;
    }

    @Override
    public final int hashCode() {
        return this.geoPoint.hashCode();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InputMediaGeoPoint)) {
            return false;
        }
        if (Intrinsics.areEqual(this.geoPoint, ((InputMediaGeoPoint) obj).geoPoint)) {
            return true;
        }
        return false;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("InputMediaGeoPoint(geoPoint=");
        sb.append(this.geoPoint);
        sb.append(')');
        return sb.toString();
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public final int getSize() {
        // A null geoPoint counts as 0 bytes; the added 4 is the constructor id.
        TlObject tlObject = this.geoPoint;
        int size;
        if (tlObject != null) {
            size = tlObject.getSize();
        } else {
            size = 0;
        }
        return size + 4;
    }
}

/*
 * Builds a request with a background flag, a required geoPoint and an optional selfExpires value.
 * writeBody packs the flag and the presence of selfExpires into one int, then writes geoPoint and,
 * only when it is present, selfExpires; getSize follows the same layout. parseResponse reads the
 * reply through Serializer.readObject with TlReader.listReader as an UpdateMarker2.
 */
package com.mimezo.contacts;

import com.mimezo.tgnet.NativeByteBuffer;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.schema.InputChatBase;
import com.mimezo.schema.TlReader;
import com.mimezo.schema.UpdateMarker2;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;

public final class GetLocated implements TlMethod {
    public static final ObjectCodec constructorId;
    public boolean background;
    public InputChatBase geoPoint;
    /**
     * null means absent: the presence bit is cleared and no value is written.
     */
    public final Integer selfExpires;

    public GetLocated(boolean background, InputChatBase geoPoint, Integer selfExpires) {
        // geoPoint must be non-null, because writeBody and hashCode call it without a check.
        Intrinsics.checkNotNullParameter(geoPoint, "geoPoint");
        this.background = background;
        this.geoPoint = geoPoint;
        this.selfExpires = selfExpires;
    }

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        boolean background = this.background;
        Integer selfExpires = this.selfExpires;
        // Bit 1 marks that selfExpires is present and bit 2 marks background. With background true
        // and selfExpires 60, the flags word is 3, followed by geoPoint's bytes and then 60.
        int i = selfExpires != null ? 1 : 0;
        stream.writeInt32((background ? 2 : 0) | i);
        this.geoPoint.write(stream);
        // This uses the same test that set bit 1, so the flags word and the bytes that follow
        // always agree.
        if (i != 0) {
            Serializer.writeInteger(selfExpires, stream);
        }
    }

    @Override
    public final int getConstructorId() {
        return -750207932;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GetLocated)) {
            return false;
        }
        GetLocated getLocated = (GetLocated) other;
        if (this.background != getLocated.background) {
            return false;
        }
        if (!Intrinsics.areEqual(this.geoPoint, getLocated.geoPoint)) {
            return false;
        }
        if (Intrinsics.areEqual(this.selfExpires, getLocated.selfExpires)) {
            return true;
        }
        return false;
    }

    @Override
    public final TlObject parseResponse(NativeByteBuffer stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        return (UpdateMarker2) Serializer.readObject(TlReader.listReader, stream);
    }

    static {
        ObjectCodec objectCodec = new ObjectCodec(13);
        constructorId = objectCodec;
    }

    @Override
    public final int hashCode() {
        int geoPointHash = this.geoPoint.hashCode();
        boolean background = this.background;
        // 1231 and 1237 are Boolean.hashCode's values for true and false. The result is built in
        // field order with multiplier 31, and a null selfExpires adds 0.
        int i = background ? 1231 : 1237;
        int i2 = (geoPointHash + (i * 31)) * 31;
        Integer selfExpires = this.selfExpires;
        return i2 + (selfExpires == null ? 0 : selfExpires.hashCode());
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("GetLocated(background=");
        sb.append(this.background);
        sb.append(", geoPoint=");
        sb.append(this.geoPoint);
        sb.append(", selfExpires=");
        return com.mimezo.schema.ArrayToString.closeWithValue(sb, this.selfExpires, ')');
    }

    @Override
    public final int getSize() {
        // 8 is the fixed 4 plus the flags word, and selfExpires adds 4 when present. A 20-byte
        // geoPoint with selfExpires set gives 4 + 8 + 20 = 32.
        return (this.selfExpires == null ? 0 : 4) + 8 + (this.geoPoint != null ? this.geoPoint.getSize() : 0);
    }
}

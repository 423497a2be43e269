/*
 * Carries a double time, a type string, an int64 peer and a nested data object, written in that
 * order. The nested object is serialized last through its own write. equals, hashCode and toString
 * cover all four fields. getSize adds the fixed parts, the padded string and the nested object's
 * size.
 */
package com.mimezo.schema;

import com.mimezo.homecountry.Utf8Utils;
import com.mimezo.tgnet.AbstractSerializedData;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.TlSerializable;

public final class InputAppEvent implements TlSerializable, TlObject {
    public static final ObjectReader FACTORY = new ObjectReader(0);
    public double time;
    public String type;
    public long peer;
    public InputMedia2 data;

    public InputAppEvent() {
        // Defaults to time 0, an empty type, peer 0 and NullTlObject.INSTANCE as data, because the
        // main constructor rejects a null data argument.
        this(0.0, "", 0L, NullTlObject.INSTANCE);
    }

    public InputAppEvent(double time, String type, long peer, InputMedia2 data) {
        super();
        // Only data is null-checked; type is stored as given.
        Intrinsics.checkNotNullParameter(data, "data");
        this.time = time;
        this.type = type;
        this.peer = peer;
        this.data = data;
    }

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        stream.writeDouble(this.time);
        stream.writeString(this.type);
        stream.writeInt64(this.peer);
        this.data.write(stream);
    }

    @Override
    public final int getConstructorId() {
        return 488313413;
    }

    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        }
        if(!(other instanceof InputAppEvent)) {
            return false;
        }
        // Double.compare treats NaN as equal to itself and 0.0 as different from -0.0, unlike ==.
        if(Double.compare(this.time, ((InputAppEvent)other).time) != 0) {
            return false;
        }
        if(!Intrinsics.areEqual(this.type, ((InputAppEvent)other).type)) {
            return false;
        }
        if(this.peer != ((InputAppEvent)other).peer) {
            return false;
        }
        if(!Intrinsics.areEqual(this.data, ((InputAppEvent)other).data)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        long timeBits = Double.doubleToLongBits(this.time);
        // Hashes the time's bit pattern the way Double.hashCode does. It then folds in type and
        // peer with factor 31 and adds data's hash last.
        int hash = Serializer.hashString(((int)(timeBits ^ timeBits >>> 32)) * 0x1F, 0x1F, this.type);
        long peer = this.peer;
        return this.data.hashCode() + (hash + ((int)(peer ^ peer >>> 32))) * 0x1F;
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.write(this, stream);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("InputAppEvent(time=");
        builder.append(this.time);
        builder.append(", type=");
        builder.append(this.type);
        builder.append(", peer=");
        builder.append(this.peer);
        builder.append(", data=");
        builder.append(this.data);
        builder.append(')');
        return builder.toString();
    }

    @Override
    public final int getSize() {
        int dataSize = 0;
        int size;
        // A null type counts as zero bytes.
        if(this.type == null) {
            size = 0;
        }
        else {
            int length = Utf8Utils.utf8Length(this.type);
            length = length < 0xFE ? length + 1 : length + 4;
            // strings are padded to a multiple of four bytes
            int remainder = length & 3;
            int padding = remainder == 0 ? 0 : 4 - remainder;
            size = length + padding;
        }

        // 20 covers the 8-byte time, the 8-byte peer and 4 bytes matching the int constructor ID.
        // For example, type "click" takes 6 bytes plus 2 of padding, giving 28 before data.
        size += 20;
        TlObject data = this.data;
        if(data != null) {
            dataSize = data.getSize();
        }

        // data's own getSize is added, and a null data would count as 0.
        return size + dataSize;
    }
}

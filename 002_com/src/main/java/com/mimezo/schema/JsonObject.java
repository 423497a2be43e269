/*
 * Serializes a list of TL objects as one vector field. writeBody opens the vector through
 * Serializer.beginVector with the 0x1CB5C415 tag and then writes each element in list order.
 * getSize mirrors that layout, so the two methods must change together.
 */
package com.mimezo.schema;

import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlObject;
import kotlin.jvm.internal.Intrinsics;
import java.util.ArrayList;
import java.util.Iterator;

public final class JsonObject implements InputMedia2 {
    public static final ConstructorHolderTwentyOne Companion = new ConstructorHolderTwentyOne(13);
    public static final int CONSTRUCTOR_ID = -1715350371;
    public ArrayList value;

    @Override
    public int getConstructorId() {
        return CONSTRUCTOR_ID;
    }

    @Override
    public String toString() {
        return com.mimezo.schema.ToStringAndHash.appendListAndClose(new StringBuilder("JsonObject(value="), this.value, ')');
    }

    @Override
    public void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        Iterator iterator = Serializer.beginVector(stream, 0x1CB5C415, this.value);
        while (iterator.hasNext()) {
            ((TlObject) iterator.next()).write(stream);
        }
    }

    @Override
    public int getSize() {
        Iterable value = this.value;
        int size;
        if (value == null) {
            size = 0;
        } else {
            // Eight bytes go to the vector's tag and count, then each element adds its own size.
            // Two 12-byte elements give 4 + 8 + 24 = 36. A null list counts the 4 base bytes only.
            size = 8;
            for (TlObject item : (Iterable<TlObject>) value) {
                size += item.getSize();
            }
        }
        return 4 + size;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof JsonObject)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.value, ((JsonObject) other).value)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }
}

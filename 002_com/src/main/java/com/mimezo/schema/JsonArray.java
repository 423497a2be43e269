/*
 * JSON array value holding a list of serialized objects. writeBody passes the stream, a vector id
 * and the list to Serializer.iterateVector and writes each element it yields through the element's
 * own write. getSize adds the elements' sizes to fixed overhead, and equality and hashing rest on
 * the list alone.
 */
package com.mimezo.schema;

import com.mimezo.tgnet.AbstractSerializedData;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlObject;

import java.util.ArrayList;
import java.util.Iterator;

public final class JsonArray implements InputMedia2 {
    public static final TlObjectReader2 CONSTRUCTOR = new TlObjectReader2(10);
    /**
     * Raw list whose elements are cast to TlObject when written and sized, so any other element
     * type fails with ClassCastException.
     */
    public ArrayList value;

    @Override
    public final int getConstructorId() {
        return -146520221;
    }

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        Iterator iterator = Serializer.iterateVector(stream, 481674261, this.value);
        while (iterator.hasNext()) {
            ((TlObject) iterator.next()).write(stream);
        }
    }

    @Override
    public final int getSize() {
        Iterable values = this.value;
        int result;
        if (values == null) {
            result = 0;
        } else {
            // 8 bytes of vector overhead apply only when a list is present; for example, two
            // elements of 8 bytes each give 8 + 16 + 4 = 28, while a null list gives just 4.
            result = 8;
            for (TlObject item : (Iterable<TlObject>) values) {
                result += item.getSize();
            }
        }
        return result + 4;
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.serializeTo(this, stream);
    }

    @Override
    public final String toString() {
        return ToStringAndHash.appendObject(new StringBuilder("JsonArray(value="), this.value, ')');
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof JsonArray)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.value, (Object) ((JsonArray) other).value)) {
            return false;
        }
        return true;
    }
}

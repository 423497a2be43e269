/*
 * Holds a single list of objects in a field named result and writes it as one vector whose
 * elements serialize themselves. Equality, hashing and sizing all depend on that list alone.
 */
package com.mimezo.api2;

import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.schema.ArrayToString;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.TlPayload;

import java.util.ArrayList;
import java.util.Iterator;

public final class TranslateResult implements TlPayload {
    public static final ObjectFactory CREATOR = new ObjectFactory(3);

    public ArrayList result;

    public TranslateResult() {
    }

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // Elements are written in list order, each by its own write method.
        Iterator iterator = Serializer.writeVector(stream, 481674261, result);
        while (iterator.hasNext()) {
            ((TlObject) iterator.next()).write(stream);
        }
    }

    @Override
    public final int getConstructorId() {
        return 870003448;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof TranslateResult)) return false;

        TranslateResult obj = (TranslateResult) other;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(result, obj.result)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        int result = 0;
        // this.result is needed because the local int result shadows the field; the list must be
        // non-null here.
        result = result * 31 + this.result.hashCode();
        return result;
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.serialize(this, stream);
    }

    @Override
    public final String toString() {
        return ArrayToString.endWithList(new StringBuilder("TranslateResult(result="), result, ')');
    }

    @Override
    public final int getSize() {
        int size = 4;
        // A null list adds nothing. Otherwise the list adds 8 bytes for the vector prefix plus
        // each element's size, so an empty list gives 4 + 8 = 12.
        if (result != null) {
            int listSize = 8;
            for (TlObject obj : (Iterable<TlObject>) result) {
                listSize += obj.getSize();
            }
            size += listSize;
        }
        return size;
    }
}

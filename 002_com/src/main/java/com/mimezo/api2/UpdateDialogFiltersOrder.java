/*
 * Request that carries an ordered list of int values. writeBody passes the list to
 * Serializer.beginVector and writes each element as an int32 in list order. getSize counts 8 bytes
 * for the vector plus 4 per element, plus 4 more. parseResponse reads through Serializer.readBoxed
 * with TlReader.listReader and casts the result to UpdateMarker2. equals and hashCode use only the
 * list, so two lists with the same values in a different order are not equal.
 */
package com.mimezo.api2;

import com.mimezo.tgnet.NativeByteBuffer;
import com.mimezo.schema.ToStringAndHash;
import com.mimezo.schema.TlReader;
import com.mimezo.schema.UpdateMarker2;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;

import java.util.ArrayList;
import java.util.Iterator;

public final class UpdateDialogFiltersOrder implements TlMethod {
    public static final ObjectFactory FACTORY = new ObjectFactory(8);
    /**
     * Elements must be Number instances. Each one is narrowed with intValue when written, so a
     * Long beyond int range loses its high bits.
     */
    public ArrayList order;

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stream, "stream");
        Iterator iterator = Serializer.beginVector(stream, 481674261, order);
        while (iterator.hasNext()) {
            // A non-Number element throws ClassCastException here, after the vector start has
            // already been written.
            int intValue = ((Number) iterator.next()).intValue();
            stream.writeInt32(intValue);
        }
    }

    @Override
    public final int getConstructorId() {
        return 13497196;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UpdateDialogFiltersOrder)) {
            return false;
        }
        UpdateDialogFiltersOrder that = (UpdateDialogFiltersOrder) obj;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(order, that.order)) {
            return false;
        }
        return true;
    }

    @Override
    public final TlObject parseResponse(NativeByteBuffer stream) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stream, "stream");
        TlObject tlObject = Serializer.readBoxed(TlReader.listReader, stream);
        return (UpdateMarker2) tlObject;
    }

    @Override
    public final int hashCode() {
        return order.hashCode();
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public final String toString() {
        return ToStringAndHash.appendObjectAndClose(new StringBuilder("UpdateDialogFiltersOrder(order="), order, ')');
    }

    @Override
    public final int getSize() {
        ArrayList arrayList = order;
        int i;
        // A null list counts as 0 bytes. For example, three entries give 8 + 3 × 4 = 20, plus the
        // trailing 4, for 24.
        if (arrayList == null) {
            i = 0;
        } else {
            i = 8;
            for (Number number : (ArrayList<Number>) arrayList) {
                number.intValue();
                i += 4;
            }
        }
        return i + 4;
    }
}

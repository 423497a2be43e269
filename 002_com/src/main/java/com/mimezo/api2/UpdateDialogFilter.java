/*
 * Request that carries one filter object. writeBody writes only that filter, and getSize is its
 * size plus 4. parseResponse reads the reply with Serializer.readBoxed using TlReader.listReader
 * and casts the result to UpdateMarker2. Equality and hashing depend only on the filter.
 */
package com.mimezo.api2;

import com.mimezo.tgnet.NativeByteBuffer;
import com.mimezo.schema.ItemList;
import com.mimezo.schema.TlReader;
import com.mimezo.schema.UpdateMarker2;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;

public final class UpdateDialogFilter implements TlMethod {
    public static final ObjectFactory FACTORY = new ObjectFactory(7);
    /**
     * Needs to be set before writeBody or hashCode, which both call into it directly.
     */
    public ItemList filter;

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stream, "stream");
        ItemList MessagesFilter = filter;
        MessagesFilter.write(stream);
    }

    @Override
    public final int getConstructorId() {
        return -1777045771;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UpdateDialogFilter)) {
            return false;
        }
        UpdateDialogFilter that = (UpdateDialogFilter) obj;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(filter, that.filter)) {
            return false;
        }
        return true;
    }

    @Override
    public final TlObject parseResponse(NativeByteBuffer stream) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stream, "stream");
        // A reply that is not an UpdateMarker2 makes this cast throw ClassCastException.
        TlObject tlObject = Serializer.readBoxed(TlReader.listReader, stream);
        return (UpdateMarker2) tlObject;
    }

    @Override
    public final int hashCode() {
        return filter.hashCode();
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public final String toString() {
        return "UpdateDialogFilter(filter=" + filter + ')';
    }

    @Override
    public final int getSize() {
        TlObject tlObject = filter;
        int i = 0;
        // A null filter counts as 0 bytes, leaving just 4.
        if (tlObject != null) {
            i = tlObject.getSize();
        }
        return i + 4;
    }
}

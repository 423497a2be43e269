/*
 * A request with no parameters, held as one shared INSTANCE that also serves as its own bare
 * factory. The body is empty, so getSize is 4, any GetSplitRanges equals any other, and the hash
 * is a constant. read returns INSTANCE without consuming bytes, while create and the partial
 * readers go through Serializer helpers with this object as the factory. parseResponse expects a
 * vector and reads each element as a MessageRange into an ObjectList.
 */
package com.mimezo.api2;

import com.mimezo.tgnet.NativeByteBuffer;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.vectors.ObjectList;
import com.mimezo.schema.MessageRange;
import com.mimezo.tl2.BareFactory;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.UnknownConstructorException;
import kotlin.jvm.internal.Intrinsics;

public final class GetSplitRanges implements TlMethod, BareFactory {
    public static final GetSplitRanges INSTANCE = new GetSplitRanges();

    @Override
    public final void write(AbstractSerializedData tlStream) {
        Serializer.writeObject(this, tlStream);
    }

    @Override
    public final int getConstructorId() {
        return 486505992;
    }

    @Override
    public final int getSize() {
        // Only the 4 bytes that getSize counts beyond the body, because writeBody adds nothing.
        return 4;
    }

    @Override
    public final void writeBody(AbstractSerializedData tlStream) {
        Intrinsics.checkNotNullParameter(tlStream, "stream");
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof GetSplitRanges);
    }

    @Override
    public final int hashCode() {
        return -2129627928;
    }

    @Override
    public final TlObject create(int i, AbstractSerializedData tlStream, boolean z) {
        return (GetSplitRanges) Serializer.readChecked(this, i, tlStream, z);
    }

    @Override
    public final TlObject readPartial(int i, AbstractSerializedData tlStream) {
        return (GetSplitRanges) Serializer.readWithConstructor(this, i, tlStream);
    }

    @Override
    public final TlObject read(AbstractSerializedData tlStream) {
        Intrinsics.checkNotNullParameter(tlStream, "stream");
        // There are no fields to read, so the stream is only null-checked and the shared instance
        // is returned.
        return INSTANCE;
    }

    @Override
    public final String toString() {
        return "GetSplitRanges";
    }

    @Override
    public final TlObject createPartial(int i, AbstractSerializedData tlStream) {
        return (GetSplitRanges) Serializer.readWithConstructor(this, i, tlStream);
    }

    @Override
    public final TlObject parseResponse(NativeByteBuffer nativeByteBuffer) throws UnknownConstructorException {
        Intrinsics.checkNotNullParameter(nativeByteBuffer, "stream");
        int listId = ObjectList.defaultValue;
        int constructor = nativeByteBuffer.readInt32(true);
        int i = 0;
        // the response is a vector of message ranges
        if (constructor != 481674261) {
            throw new UnknownConstructorException(constructor, new int[0]);
        }
        // The element count follows the vector id. With a count of 0 the loop is skipped and an
        // empty list is returned.
        int count = nativeByteBuffer.readInt32(true);
        ObjectList list = new ObjectList(count);
        if (count > 0) {
            for (; i < count; i++) {
                // Each element is read through Serializer.readItem with MessageRange.CONSTRUCTOR
                // and added in stream order.
                list.add((MessageRange) Serializer.readItem(MessageRange.CONSTRUCTOR, nativeByteBuffer));
            }
        }
        return list;
    }
}

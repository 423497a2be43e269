/*
 * Describes a request with no parameters, held as one shared INSTANCE, with an empty body and a
 * fixed size of 4. Its reply is a counted list, which parseResponse decodes element by element
 * with Serializer.readTyped and ContactStatus.CREATOR into an ObjectList. create, createPartial
 * and readPartial delegate to Serializer's bare helpers, and read returns INSTANCE without reading
 * the stream.
 */
package com.mimezo.contacts;

import com.mimezo.tgnet.NativeByteBuffer;
import com.mimezo.vectors.ObjectList;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.schema.ContactStatus;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.BareFactory;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.UnknownConstructorException;

public final class GetStatuses implements TlMethod, BareFactory {
    public static final GetStatuses INSTANCE;

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
    }

    /**
     * There are no fields to restore, so the shared instance is returned and the stream is left
     * unread.
     */
    @Override
    public final TlObject read(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        return GetStatuses.INSTANCE;
    }

    @Override
    public final int getConstructorId() {
        return -995929106;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GetStatuses)) {
            return false;
        }
        return true;
    }

    @Override
    public final TlObject create(int i, AbstractSerializedData stream, boolean z) {
        return (GetStatuses) Serializer.createBare(this, i, stream, z);
    }

    @Override
    public final TlObject createPartial(int i, AbstractSerializedData stream) {
        return (GetStatuses) Serializer.createBarePartial(this, i, stream);
    }

    @Override
    public final TlObject parseResponse(NativeByteBuffer stream) throws UnknownConstructorException {
        Intrinsics.checkNotNullParameter(stream, "stream");
        int typeId = ObjectList.defaultValue;
        int id = stream.readInt32(true);
        int i = 0;
        // 481674261 is the only leading id accepted; the count is read after it.
        if (id != 481674261) {
            throw new UnknownConstructorException(id, new int[0]);
        }
        int count = stream.readInt32(true);
        ObjectList objectList = new ObjectList(count);
        // Each ContactStatus is read in order, and a count of zero or less skips the loop and
        // returns an empty list.
        if (count > 0) {
            for (; i < count; i++) {
                objectList.add((ContactStatus) Serializer.readTyped(ContactStatus.CREATOR, stream));
            }
        }
        return objectList;
    }

    @Override
    public final int hashCode() {
        // Constant, to match equals, which treats every GetStatuses as equal.
        return -330507953;
    }

    @Override
    public final TlObject readPartial(int i, AbstractSerializedData stream) {
        return (GetStatuses) Serializer.createBarePartial(this, i, stream);
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public final String toString() {
        return "GetStatuses";
    }

    @Override
    public final int getSize() {
        // There is no body, so the size is only the fixed 4.
        return 4;
    }

    static {
        INSTANCE = new GetStatuses();
    }
}

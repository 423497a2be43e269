/*
 * Builds a request that carries a list of channel objects. Serializer.startVector starts the list
 * and each element then writes itself, in list order. getSize adds the element sizes to a fixed
 * overhead. parseResponse reads Chats through TlTypeFactory.FACTORY_2. The no-argument constructor
 * starts with an empty list, which callers fill through ids.
 */
package com.mimezo.channels;

import com.mimezo.api2.Chats;
import com.mimezo.api2.TlTypeFactory;
import com.mimezo.tgnet.NativeByteBuffer;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.schema.ToStringAndHash;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;

public final class GetChannels implements TlMethod {
    public static final TlObjectFactory CONSTRUCTOR = new TlObjectFactory(11);
    /**
     * A raw list whose elements are cast to TlObject when they are written and sized, so an
     * element of any other type throws ClassCastException.
     */
    public ArrayList ids;

    public GetChannels() {
        this.ids = new ArrayList<>();
    }

    // Leaves the list unset
    public GetChannels(int ignored) {
    }

    @Override
    public void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");

        // Elements are written in iteration order, so their order in the list is their order in
        // the stream.
        Iterator iterator = Serializer.startVector(stream, 481674261, ids);
        while (iterator.hasNext()) {
            ((TlObject) iterator.next()).write(stream);
        }
    }

    @Override
    public int getConstructorId() {
        return 176122811;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof GetChannels)) return false;
        GetChannels other = (GetChannels) o;
        if (!Intrinsics.areEqual(ids, other.ids)) {
            return false;
        }
        return true;
    }

    @Override
    public TlObject parseResponse(NativeByteBuffer stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        return (Chats) Serializer.parseWith(TlTypeFactory.FACTORY_2, stream);
    }

    @Override
    public int hashCode() {
        // The hash is the list's own hash, which follows element order and contents just as equals
        // does.
        return ids.hashCode();
    }

    @Override
    public void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public String toString() {
        return ToStringAndHash.closeList(new StringBuilder("GetChannels(id="), ids, ')');
    }

    @Override
    public int getSize() {
        int result = 0;

        // A null list adds nothing. A present list adds 8 before its elements, even when it is
        // empty, so an empty list sizes to 12 with the 4 added below.
        if (ids == null) {
            result += 0;
        } else {
            result += 8;

            for (Iterator iterator = ids.iterator(); iterator.hasNext(); ) {
                TlObject object = (TlObject) iterator.next();
                result += object.getSize();
            }
        }

        // This 4 accounts for the int from getConstructorId.
        result += 4;
        return result;
    }
}

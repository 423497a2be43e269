/*
 * Builds a request that carries a list of 64-bit ids and reads back a Chats object. writeBody
 * writes the list as a vector of int64 values. getSize sums 4 bytes of constructor id, 8 bytes of
 * list prefix and 8 bytes per id. parseResponse delegates decoding to Serializer.readObject with
 * TlTypeFactory.FACTORY_2.
 */
package com.mimezo.api2;

import com.mimezo.tgnet.NativeByteBuffer;
import com.mimezo.schema.ToStringAndHash;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;

public final class GetChats implements TlMethod {
    public static final TlObjectReader CONSTRUCTOR = new TlObjectReader(2);
    /**
     * Each element must be a Number; writeBody writes it with longValue.
     */
    public ArrayList id;

    public GetChats() {
        // Starts with an empty list, so a fresh request reports 4 + 8 = 12 bytes from getSize.
        this.id = new ArrayList();
    }

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        Iterator it = Serializer.beginVector(stream, 481674261, this.id);
        while (it.hasNext()) {
            stream.writeInt64(((Number) it.next()).longValue());
        }
    }

    @Override
    public final int getConstructorId() {
        return 1240027791;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof GetChats)) {
            return false;
        }
        GetChats other = (GetChats) o;
        return Intrinsics.areEqual(this.id, other.id);
    }

    @Override
    public final TlObject parseResponse(NativeByteBuffer stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // The cast fails with ClassCastException if the factory yields anything other than Chats.
        return (Chats) Serializer.readObject(TlTypeFactory.FACTORY_2, stream);
    }

    @Override
    public final int hashCode() {
        return this.id.hashCode();
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("GetChats(id=");
        return ToStringAndHash.finishWithList(sb, this.id, ')');
    }

    @Override
    public final int getSize() {
        ArrayList ids = this.id;
        int size = 0;
        if (ids != null) {
            int listSize = 8;
            Iterator it = ids.iterator();
            while (it.hasNext()) {
                it.next();
                // Only the element count matters, since every id takes 8 bytes; two ids give 4 + 8
                // + 16 = 28.
                listSize = 8 + listSize;
            }
            size = listSize;
        }
        return 4 + size;
    }

    // Leaves the id list unset.
    public GetChats(int i) {
    }
}

/*
 * Holds a total count and a list of chat objects and writes them in that order: count as a 32-bit
 * int, then the list through Serializer.beginVector. write hands the whole object to
 * Serializer.writeObject, while writeBody emits only the fields. getSize predicts the byte length
 * from the same field layout. equals, hashCode and toString each cover both fields.
 */
package com.mimezo.api2;

import com.mimezo.schema.ToStringAndHash;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlObject;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;

public final class ChatsSlice implements Chats {

    public static final SchemaReader CREATOR = new SchemaReader(13);

    public int count;
    public ArrayList chats;

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        stream.writeInt32(this.count);
        // beginVector gets the fixed value 481674261 and the list, and returns an iterator over
        // it. Each element then writes itself, so every element must be a TlObject or the cast
        // fails.
        Iterator it = Serializer.beginVector(stream, 481674261, this.chats);
        while (it.hasNext()) {
            ((TlObject) it.next()).write(stream);
        }
    }

    @Override
    public final int getConstructorId() {
        return -1663561404;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ChatsSlice)) {
            return false;
        }
        ChatsSlice chatsSlice = (ChatsSlice) other;
        if (this.count != chatsSlice.count) {
            return false;
        }
        if (!Intrinsics.areEqual(this.chats, chatsSlice.chats)) {
            return false;
        }
        return true;
    }

    @Override
    public final ArrayList getChats() {
        return this.chats;
    }

    @Override
    public final int hashCode() {
        // With count 2 and a list hash of 100 this gives 100 + 62 = 162.
        return this.chats.hashCode() + (this.count * 31);
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ChatsSlice(count=");
        sb.append(this.count);
        sb.append(", chats=");
        return ToStringAndHash.appendAndClose(sb, this.chats, ')');
    }

    @Override
    public final int getSize() {
        // A null list adds nothing. A non-null list adds 8 plus each element's size, so two
        // 20-byte chats give 8 + 8 + 40 = 56, and a null list gives just 8.
        ArrayList arrayList = this.chats;
        int i = 0;
        if (arrayList != null) {
            Iterator it = arrayList.iterator();
            i = 8;
            while (it.hasNext()) {
                i += ((TlObject) it.next()).getSize();
            }
        }
        return 8 + i;
    }
}

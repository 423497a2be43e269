/*
 * Carries a list of chats as one payload and turns it into bytes. writeBody passes the stream and
 * the list to Serializer.beginVector and then writes each element in list order. getSize predicts
 * the length of that output. equals and hashCode look only at the chats list. write hands the
 * whole object to Serializer.writeObject.
 */
package com.mimezo.api2;

import com.mimezo.schema.ToStringAndHash;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlObject;

import java.util.ArrayList;
import java.util.Iterator;

public final class ChatsItem implements Chats {
    public static final SchemaReader FACTORY = new SchemaReader(12);
    public ArrayList chats;

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stream, "stream");
        // beginVector gets the stream, a fixed int and the list, and returns the iterator used
        // below. Every element must be a TlObject, or the cast throws ClassCastException.
        Iterator iterator = Serializer.beginVector(stream, 481674261, chats);
        while (iterator.hasNext()) {
            ((TlObject) iterator.next()).write(stream);
        }
    }

    @Override
    public final int getConstructorId() {
        return 1694474197;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChatsItem)) {
            return false;
        }
        ChatsItem that = (ChatsItem) obj;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(chats, that.chats)) {
            return false;
        }
        return true;
    }

    @Override
    public final ArrayList getChats() {
        return chats;
    }

    @Override
    public final int hashCode() {
        // Delegates to the list's hash, which matches equals comparing nothing but chats.
        return chats.hashCode();
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public final String toString() {
        return ToStringAndHash.appendObjectAndClose(new StringBuilder("ChatsItem(chats="), chats, ')');
    }

    @Override
    public final int getSize() {
        // A null list counts as 0 bytes. Otherwise 8 bytes are counted ahead of the elements. For
        // example, two 12-byte chats give 8 + 24 = 32, and the trailing 4 brings the total to 36.
        int i;
        ArrayList arrayList = this.chats;
        if (arrayList == null) {
            i = 0;
        } else {
            i = 8;
            for (TlObject tlObject : (ArrayList<TlObject>) arrayList) {
                i += tlObject.getSize();
            }
        }
        return i + 4;
    }
}

/*
 * Carries a list of numeric ids and writes each as a 64-bit integer after the list is opened
 * through Serializer.startVector. getSize mirrors that layout, and equals and hashCode go by the
 * list's contents.
 */
package com.mimezo.schema;

import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;

public final class IdList implements TlMessageAction {
    public ArrayList ids;

    public static final ConstructorDescriptorC FACTORY = new ConstructorDescriptorC(6);

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        Iterator it = Serializer.startVector(stream, 481674261, ids);
        while (it.hasNext()) {
            // Elements are read as Number, so any boxed numeric type works and is converted by
            // longValue.
            stream.writeInt64(((Number) it.next()).longValue());
        }
    }

    @Override
    public final int getConstructorId() {
        return 365886720;
    }

    public final ArrayList getIds() {
        return ids;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IdList)) {
            return false;
        }
        if (!Intrinsics.areEqual(ids, ((IdList) obj).ids)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Throws NullPointerException when ids is null, although getSize accepts a null list.
        return ids.hashCode();
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.serialize(this, stream);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("MessageActionChatAddUser(users=");
        return ArrayToString.appendListAndClose(sb, ids, ')');
    }

    @Override
    public final int getSize() {
        ArrayList arrayList = ids;
        int size;
        if (arrayList != null) {
            Iterator it = arrayList.iterator();
            // 8 bytes before any id, then 8 per id, plus 4 on return: three ids give 8 + 24 + 4 =
            // 36.
            size = 8;
            while (it.hasNext()) {
                ((Number) it.next()).longValue();
                size += 8;
            }
        } else {
            // A null list counts as no bytes, so the total is just 4.
            size = 0;
        }
        return 4 + size;
    }
}

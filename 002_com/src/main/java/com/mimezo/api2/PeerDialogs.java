/*
 * Holds four lists and a state object and serializes them in a fixed order. Each list is written
 * as a vector header followed by each element's own `write`, and `state` is written last through
 * `Serializer.writeObject`. `getSize` walks the same lists in the same order: 4 base bytes, 8
 * header bytes per non-null list plus the element sizes, and 24 bytes for a non-null state. The
 * fields are raw, mutable `ArrayList`s whose elements are cast to `TlObject` wherever they are
 * written or measured.
 */
package com.mimezo.api2;

import com.mimezo.tl.helper.Serializer;
import com.mimezo.updates.State;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.TlSerializable;
import java.util.ArrayList;
import java.util.Iterator;
import kotlin.jvm.internal.Intrinsics;

public final class PeerDialogs
implements TlSerializable,
TlObject {
    public static final ReaderFactory FACTORY;
    /**
     * Elements must be `TlObject` instances; otherwise `writeBody` and `getSize` fail with
     * ClassCastException.
     */
    public ArrayList dialogs;
    public ArrayList messages;
    public ArrayList chats;
    public ArrayList users;
    public State state;

    @Override
    public void writeBody(AbstractSerializedData tlStream) {
        // The same header constant is passed for every list. The order is dialogs, messages,
        // chats, users, then state, and `getSize` sums the lists in that same order.
        Iterator iterator = Serializer.writeVectorHeader(tlStream, 481674261, this.dialogs);
        while (iterator.hasNext()) {
            ((TlObject)iterator.next()).write(tlStream);
        }
        iterator = Serializer.writeVectorHeader(tlStream, 481674261, this.messages);
        while (iterator.hasNext()) {
            ((TlObject)iterator.next()).write(tlStream);
        }
        iterator = Serializer.writeVectorHeader(tlStream, 481674261, this.chats);
        while (iterator.hasNext()) {
            ((TlObject)iterator.next()).write(tlStream);
        }
        iterator = Serializer.writeVectorHeader(tlStream, 481674261, this.users);
        while (iterator.hasNext()) {
            ((TlObject)iterator.next()).write(tlStream);
        }
        // Unlike the list elements, `state` goes through `Serializer.writeObject` rather than its
        // own `write`.
        Serializer.writeObject(this.state, tlStream);
    }

    @Override
    public int getSize() {
        ArrayList list = this.dialogs;
        int n;
        if (list == null) {
            n = 0;
        } else {
            // A non-null list costs 8 bytes plus its elements. For example, two elements of sizes
            // 12 and 20 give 8 + 32 = 40, while an empty list gives 8 and a null list gives 0.
            n = 8;
            for (Object object : list) {
                n += ((TlObject)object).getSize();
            }
        }
        // Adds the 4 base bytes to the `dialogs` total.
        int n3 = 4 + n;
        list = this.messages;
        if (list == null) {
            n = 0;
        } else {
            n = 8;
            for (Object object : list) {
                n += ((TlObject)object).getSize();
            }
        }
        n3 += n;
        list = this.chats;
        if (list == null) {
            n = 0;
        } else {
            n = 8;
            for (Object object : list) {
                n += ((TlObject)object).getSize();
            }
        }
        n3 += n;
        list = this.users;
        if (list == null) {
            n = 0;
        } else {
            n = 8;
            for (Object object : list) {
                n += ((TlObject)object).getSize();
            }
        }
        n3 += n;
        // `state` is counted as a fixed 24 bytes whenever it is present, rather than by asking it
        // for its size.
        return n3 + (this.state != null ? 24 : 0);
    }

    @Override
    public int getConstructorId() {
        return 863093588;
    }

    @Override
    public int hashCode() {
        // All five fields must be non-null here, whereas `equals` compares them null-safely.
        int n = this.dialogs.hashCode();
        n = 31 * (n * 31 + this.messages.hashCode());
        n = 31 * (n + this.chats.hashCode());
        n = 31 * (n + this.users.hashCode());
        return n + this.state.hashCode();
    }

    @Override
    public String toString() {
        ArrayList arrayList = this.dialogs;
        ArrayList arrayList2 = this.messages;
        ArrayList arrayList3 = this.chats;
        ArrayList arrayList4 = this.users;
        Object object = this.state;
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("PeerDialogs(dialogs=");
        stringBuilder.append(arrayList);
        stringBuilder.append(", messages=");
        stringBuilder.append(arrayList2);
        stringBuilder.append(", chats=");
        stringBuilder.append(arrayList3);
        stringBuilder.append(", users=");
        stringBuilder.append(arrayList4);
        stringBuilder.append(", state=");
        stringBuilder.append(object);
        stringBuilder.append(')');
        return stringBuilder.toString();
    }

    @Override
    public void write(AbstractSerializedData tlStream) {
        Serializer.writeObject(this, tlStream);
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof PeerDialogs)) {
            return false;
        }
        object = (PeerDialogs)object;
        if (!Intrinsics.areEqual(this.dialogs, ((PeerDialogs)object).dialogs)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.messages, ((PeerDialogs)object).messages)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.chats, ((PeerDialogs)object).chats)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.users, ((PeerDialogs)object).users)) {
            return false;
        }
        return Intrinsics.areEqual(this.state, ((PeerDialogs)object).state);
    }

    static {
        FACTORY = new ReaderFactory(5);
    }
}

/*
 * Carries a count and four lists (dialogs, messages, chats, users) and serializes them in that
 * fixed order. writeBody writes the count as a 32-bit int and then each list through
 * Serializer.beginVector, with every element writing itself. getSize walks the same four lists to
 * predict the byte length, and equals, hashCode and toString cover all five fields. write defers
 * to Serializer.writeObject for the full object.
 */
package com.mimezo.api2;

import com.mimezo.schema.ToStringAndHash;
import com.mimezo.schema.ToStringAndHash;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlObject;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;

public final class DialogsSlice implements UpdateBase {

    public static final PacketFactory CREATOR = new PacketFactory(4);

    public int count;
    public ArrayList dialogs;
    public ArrayList messages;
    public ArrayList chats;
    public ArrayList users;

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // The order count, dialogs, messages, chats, users is also the order getSize sums. Moving
        // a block changes the bytes produced but not the predicted total.
        stream.writeInt32(count);
        // Each list is passed to beginVector with the same fixed value 481674261. Elements must be
        // TlObject instances for the cast in the loop.
        Iterator it = Serializer.beginVector(stream, 481674261, dialogs);
        while (it.hasNext()) {
            ((TlObject) it.next()).write(stream);
        }
        Iterator it2 = Serializer.beginVector(stream, 481674261, messages);
        while (it2.hasNext()) {
            ((TlObject) it2.next()).write(stream);
        }
        Iterator it3 = Serializer.beginVector(stream, 481674261, chats);
        while (it3.hasNext()) {
            ((TlObject) it3.next()).write(stream);
        }
        Iterator it4 = Serializer.beginVector(stream, 481674261, users);
        while (it4.hasNext()) {
            ((TlObject) it4.next()).write(stream);
        }
    }

    @Override
    public final int getConstructorId() {
        return 1910543603;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DialogsSlice)) {
            return false;
        }
        DialogsSlice dialogsSlice = (DialogsSlice) other;
        if (this.count != dialogsSlice.count) {
            return false;
        }
        // Intrinsics.areEqual compares null-safely, so two slices whose lists are both null still
        // count as equal here.
        if (!Intrinsics.areEqual(this.dialogs, dialogsSlice.dialogs)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.messages, dialogsSlice.messages)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.chats, dialogsSlice.chats)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.users, dialogsSlice.users)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash starts from count * 31 and folds dialogs, messages and chats in turn through
        // ToStringAndHash.addHash with multiplier 31. users.hashCode() is then added directly, so
        // users must be non-null here.
        int hashList = ToStringAndHash.addHash(this.dialogs, this.count * 31, 31);
        return this.users.hashCode() + ToStringAndHash.addHash(this.chats, ToStringAndHash.addHash(this.messages, hashList, 31), 31);
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("DialogsSlice(count=");
        sb.append(this.count);
        sb.append(", dialogs=");
        sb.append(this.dialogs);
        sb.append(", messages=");
        sb.append(this.messages);
        sb.append(", chats=");
        sb.append(this.chats);
        sb.append(", users=");
        return ToStringAndHash.appendAndClose(sb, this.users, ')');
    }

    @Override
    public final int getSize() {
        // The total is a fixed 8, plus 8 and the element sizes for each non-null list. Four empty
        // lists give 8 + 4 * 8 = 40; with dialogs null instead, it gives 32.
        int i;
        ArrayList arrayList = this.dialogs;
        if (arrayList == null) {
            i = 0;
        } else {
            Iterator it = arrayList.iterator();
            i = 8;
            while (it.hasNext()) {
                i += ((TlObject) it.next()).getSize();
            }
        }
        // The variable i is reused for each list block and reset to 0 or 8 before summing, so
        // blocks never carry over.
        int i2 = i + 8;
        ArrayList arrayList2 = this.messages;
        // i3 stays 0 when users is null, so a missing users list adds nothing.
        int i3 = 0;
        if (arrayList2 == null) {
            i = 0;
        } else {
            Iterator it2 = arrayList2.iterator();
            i = 8;
            while (it2.hasNext()) {
                i += ((TlObject) it2.next()).getSize();
            }
        }
        int i4 = i2 + i;
        ArrayList arrayList3 = this.chats;
        if (arrayList3 == null) {
            i = 0;
        } else {
            Iterator it3 = arrayList3.iterator();
            i = 8;
            while (it3.hasNext()) {
                i += ((TlObject) it3.next()).getSize();
            }
        }
        int i5 = i4 + i;
        ArrayList arrayList4 = this.users;
        if (arrayList4 != null) {
            Iterator it4 = arrayList4.iterator();
            i3 = 8;
            while (it4.hasNext()) {
                i3 += ((TlObject) it4.next()).getSize();
            }
        }
        return i5 + i3;
    }
}

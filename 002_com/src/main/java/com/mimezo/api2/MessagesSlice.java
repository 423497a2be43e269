/*
 * Carries a message page with an inexact flag, a total count, two optional ints and three lists
 * (messages, chats, users). writeBody first packs the presence of the optional values and the
 * inexact flag into one flags int. It then writes count, only the optional ints that are present,
 * and the three lists in order. getSize mirrors this by adding 4 for each optional int that is
 * set. equals and hashCode treat a null optional as a distinct value.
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

public final class MessagesSlice implements InviteBase {

    public static final ReaderFactory CREATOR = new ReaderFactory(3);

    public boolean inexact;
    public int count;
    public Integer nextRate;
    public Integer offsetIdOffset;
    public ArrayList messages;
    public ArrayList chats;
    public ArrayList users;

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        // The optional fields are read once into locals, so the flag bits and the later
        // conditional writes see the same presence.
        Integer offsetIdOffset = this.offsetIdOffset;
        Intrinsics.checkNotNullParameter(stream, "stream");
        boolean inexact = this.inexact;
        Integer nextRate = this.nextRate;
        boolean hasNextRate = nextRate != null;
        boolean hasOffsetIdOffset = offsetIdOffset != null;
        // flags: bit 0 nextRate, bit 1 inexact, bit 2 offsetIdOffset
        stream.writeInt32((inexact ? 2 : 0) | (hasNextRate ? 1 : 0) | (hasOffsetIdOffset ? 4 : 0));
        stream.writeInt32(this.count);
        // The optional ints come right after count, nextRate before offsetIdOffset, and only when
        // their flag bit is set. inexact has no payload; its bit alone carries it.
        if (hasNextRate) {
            Serializer.writeInt(nextRate, stream);
        }
        if (hasOffsetIdOffset) {
            Serializer.writeInt(offsetIdOffset, stream);
        }
        // The three lists follow the optional ints in the order messages, chats, users. Each uses
        // the same fixed beginVector value.
        Iterator it = Serializer.beginVector(stream, 481674261, this.messages);
        while (it.hasNext()) {
            ((TlObject) it.next()).write(stream);
        }
        Iterator it2 = Serializer.beginVector(stream, 481674261, this.chats);
        while (it2.hasNext()) {
            ((TlObject) it2.next()).write(stream);
        }
        Iterator it3 = Serializer.beginVector(stream, 481674261, this.users);
        while (it3.hasNext()) {
            ((TlObject) it3.next()).write(stream);
        }
    }

    @Override
    public final int getConstructorId() {
        return 978610270;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MessagesSlice)) {
            return false;
        }
        MessagesSlice messagesSlice = (MessagesSlice) other;
        if (this.inexact != messagesSlice.inexact) {
            return false;
        }
        if (this.count != messagesSlice.count) {
            return false;
        }
        // areEqual is null-safe, so two slices that both lack nextRate still match on that field.
        if (!Intrinsics.areEqual(this.nextRate, messagesSlice.nextRate)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.offsetIdOffset, messagesSlice.offsetIdOffset)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.messages, messagesSlice.messages)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.chats, messagesSlice.chats)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.users, messagesSlice.users)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // 1231 and 1237 are the values Boolean.hashCode returns for true and false. A null
        // optional Integer contributes 0, and the lists are folded through addHash. users is added
        // last and must be non-null.
        int result = (((this.inexact ? 1231 : 1237) * 31) + this.count) * 31;
        Integer nextRate = this.nextRate;
        int hashCode = (result + (nextRate == null ? 0 : nextRate.hashCode())) * 31;
        Integer offsetIdOffset = this.offsetIdOffset;
        return this.users.hashCode() + ToStringAndHash.addHash(this.chats, ToStringAndHash.addHash(this.messages, (hashCode + (offsetIdOffset != null ? offsetIdOffset.hashCode() : 0)) * 31, 31), 31);
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("MessagesSlice(inexact=");
        sb.append(this.inexact);
        sb.append(", count=");
        sb.append(this.count);
        sb.append(", nextRate=");
        sb.append(this.nextRate);
        sb.append(", offsetIdOffset=");
        sb.append(this.offsetIdOffset);
        sb.append(", messages=");
        sb.append(this.messages);
        sb.append(", chats=");
        sb.append(this.chats);
        sb.append(", users=");
        return ToStringAndHash.appendAndClose(sb, this.users, ')');
    }

    @Override
    public final int getSize() {
        int i;
        Integer nextRate = this.nextRate;
        Integer offsetIdOffset = this.offsetIdOffset;
        // The base is 12, plus 4 for each present optional int. With both optionals set and three
        // empty lists this gives 20 + 3 * 8 = 44.
        int i2 = (nextRate != null ? 4 : 0) + 8 + (offsetIdOffset != null ? 4 : 0) + 4;
        ArrayList arrayList = this.messages;
        int i3 = 0;
        if (arrayList == null) {
            i = 0;
        } else {
            Iterator it = arrayList.iterator();
            i = 8;
            while (it.hasNext()) {
                i += ((TlObject) it.next()).getSize();
            }
        }
        int i4 = i2 + i;
        ArrayList arrayList2 = this.chats;
        if (arrayList2 == null) {
            i = 0;
        } else {
            Iterator it2 = arrayList2.iterator();
            i = 8;
            while (it2.hasNext()) {
                i += ((TlObject) it2.next()).getSize();
            }
        }
        int i5 = i4 + i;
        ArrayList arrayList3 = this.users;
        if (arrayList3 != null) {
            Iterator it3 = arrayList3.iterator();
            i3 = 8;
            while (it3.hasNext()) {
                i3 += ((TlObject) it3.next()).getSize();
            }
        }
        return i5 + i3;
    }
}

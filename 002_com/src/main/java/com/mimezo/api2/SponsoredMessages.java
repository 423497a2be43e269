/*
 * Carries three lists (messages, chats, users) with no count or flags, and writes them in that
 * order through Serializer.beginVector. getSize sums a fixed 4 plus the size of each non-null
 * list. equals compares the lists null-safely. hashCode dereferences messages and users, so those
 * two must be set.
 */
package com.mimezo.api2;

import com.mimezo.schema.ToStringAndHash;
import com.mimezo.schema.ToStringAndHash;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.TlSerializable;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;

public final class SponsoredMessages implements TlSerializable, TlObject {

    public static final TypeReader CREATOR = new TypeReader(20);

    public ArrayList messages;
    public ArrayList chats;
    public ArrayList users;

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // Each list is written back to back using the same fixed beginVector value, and every
        // element writes itself.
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
        return 1705297877;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SponsoredMessages)) {
            return false;
        }
        SponsoredMessages sponsoredMessages = (SponsoredMessages) other;
        if (!Intrinsics.areEqual(this.messages, sponsoredMessages.messages)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.chats, sponsoredMessages.chats)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.users, sponsoredMessages.users)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash starts from messages.hashCode() * 31, folds in chats through addHash, then adds
        // users.hashCode().
        return this.users.hashCode() + ToStringAndHash.addHash(this.chats, this.messages.hashCode() * 31, 31);
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("SponsoredMessages(messages=");
        sb.append(this.messages);
        sb.append(", chats=");
        sb.append(this.chats);
        sb.append(", users=");
        return ToStringAndHash.appendAndClose(sb, this.users, ')');
    }

    @Override
    public final int getSize() {
        // The total is a fixed 4, plus 8 and the element sizes for each non-null list. Three empty
        // lists give 4 + 24 = 28; all null gives 4.
        int i;
        ArrayList arrayList = this.messages;
        int i2 = 0;
        if (arrayList == null) {
            i = 0;
        } else {
            Iterator it = arrayList.iterator();
            i = 8;
            while (it.hasNext()) {
                i += ((TlObject) it.next()).getSize();
            }
        }
        // i is reused for the chats block and reset before summing, so messages' total is not
        // counted twice.
        int i3 = i + 4;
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
        int i4 = i3 + i;
        ArrayList arrayList3 = this.users;
        if (arrayList3 != null) {
            Iterator it3 = arrayList3.iterator();
            i2 = 8;
            while (it3.hasNext()) {
                i2 += ((TlObject) it3.next()).getSize();
            }
        }
        return i4 + i2;
    }
}

/*
 * Plain TL record with two mutable int fields, id and flags, always written in that order as two
 * int32 values. getSize returns 12: the 8 body bytes plus one int the width of the constructor id.
 * equals and hashCode cover both fields.
 */
package com.mimezo.schema;

import com.mimezo.tgnet.AbstractSerializedData;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.TlSerializable;
import com.mimezo.core4.ToStringHelper;

public final class ReceivedNotifyMessage implements TlSerializable, TlObject {
    public static final ObjectFactory2 CREATOR = new ObjectFactory2(19);
    /**
     * Public and mutable, so a value changed after it has been used as a hash key changes its
     * hashCode.
     */
    public int id;
    public int flags;

    @Override
    public final int getConstructorId() {
        return -1551583367;
    }
    @Override
    public final int getSize() {
        // Three ints: the 4-byte width of the constructor id plus id and flags from writeBody.
        return 12;
    }
    @Override
    public final void write(AbstractSerializedData tlStream) {
        Serializer.writeObject(this, tlStream);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ReceivedNotifyMessage(id=");
        sb.append(id);
        sb.append(", flags=");
        return ToStringHelper.appendAndBuild(sb, flags, ')');
    }

    @Override
    public final int hashCode() {
        // Example: id=2 and flags=1 give 2*31+1=63; the int arithmetic may wrap on large ids.
        return (id * 31) + flags;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ReceivedNotifyMessage)) {
            return false;
        }
        ReceivedNotifyMessage receivedNotifyMessage = (ReceivedNotifyMessage) other;
        if (id != receivedNotifyMessage.id) {
            return false;
        }
        return flags == receivedNotifyMessage.flags;
    }

    @Override
    public final void writeBody(AbstractSerializedData tlStream) {
        Intrinsics.checkNotNullParameter(tlStream, "stream");
        // This order, id then flags, is the wire layout; swapping these lines would swap the
        // fields for any reader.
        tlStream.writeInt32(id);
        tlStream.writeInt32(flags);
    }
}

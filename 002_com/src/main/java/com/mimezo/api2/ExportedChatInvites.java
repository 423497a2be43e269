/*
 * Holds a count and two lists, invites and users, and writes them in that order: the count as an
 * int32, then each list as a vector whose elements write themselves. getSize adds up the same
 * three parts, so it must change together with writeBody. equals compares all three fields with
 * null-tolerant checks. hashCode folds count and invites through ToStringAndHash.addHash and then
 * adds users.hashCode(), which needs users to be non-null.
 */
package com.mimezo.api2;

import com.mimezo.tl.helper.Serializer;
import com.mimezo.schema.ToStringAndHash;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.TlSerializable;

import java.util.ArrayList;
import java.util.Iterator;

public final class ExportedChatInvites implements TlSerializable, TlObject {
    public static final PacketFactory CREATOR = new PacketFactory(17);
    public int count;
    public ArrayList invites;
    public ArrayList users;
    
    @Override
    public final void writeBody(final AbstractSerializedData stream) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stream, "stream");
        stream.writeInt32(this.count);
        // Both vectors use the id 481674261, the value GetDialogUnreadMarks checks before a
        // vector. All invites are written before the users begin.
        final Iterator iterator = Serializer.writeVector(stream, 481674261, this.invites);
        while (iterator.hasNext()) {
            ((TlObject)iterator.next()).write(stream);
        }
        final Iterator iterator2 = Serializer.writeVector(stream, 481674261, this.users);
        while (iterator2.hasNext()) {
            ((TlObject)iterator2.next()).write(stream);
        }
    }
    
    @Override
    public final int getConstructorId() {
        return -1111085620;
    }
    
    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ExportedChatInvites)) {
            return false;
        }
        final ExportedChatInvites exportedChatInvites = (ExportedChatInvites)o;
        if (this.count != exportedChatInvites.count) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.invites, exportedChatInvites.invites)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.users, exportedChatInvites.users)) {
            return false;
        }
        return true;
    }
    
    @Override
    public final int hashCode() {
        final int count = this.count;
        final int n = com.mimezo.schema.ToStringAndHash.addHash(this.invites, count * 31, 31);
        return this.users.hashCode() + n;
    }
    
    @Override
    public final void write(final AbstractSerializedData tlStream) {
        Serializer.write(this, tlStream);
    }
    
    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder("ExportedChatInvites(count=");
        sb.append(this.count);
        sb.append(", invites=");
        sb.append(this.invites);
        sb.append(", users=");
        return ToStringAndHash.appendAndClose(sb, this.users, ')');
    }
    
    @Override
    public final int getSize() {
        // Each non-null list costs 8 bytes of vector prefix plus its elements, and a null list
        // costs nothing. Example: one invite of 20 bytes and a null users list give (8 + 20) + 8 +
        // 0 = 36.
        int n = 0;
        int n2;
        if (this.invites == null) {
            n2 = 0;
        }
        else {
            n2 = 8;
            for (final TlObject next : (Iterable<TlObject>)this.invites) {
                n2 += next.getSize();
            }
        }
        // This 8 is the constructor id and the count, added once between the two list totals.
        n2 += 8;
        if (this.users != null) {
            n = 8;
            for (final TlObject next : (Iterable<TlObject>)this.users) {
                n += next.getSize();
            }
        }
        return n2 + n;
    }
}

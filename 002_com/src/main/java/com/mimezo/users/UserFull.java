/*
 * Response type for GetFullUser, holding a full user record plus vectors of chats and users.
 * writeBody emits fullUser through Serializer.writeObject, then the chats vector, then the users
 * vector. getSize follows that layout, counting 4 constructor bytes, fullUser's own size and, for
 * each non-null list, 8 header bytes plus every element's size. equals and hashCode use all three
 * fields and accept nulls.
 */
package com.mimezo.users;

import com.mimezo.cdn.TlObjectFactory;
import com.mimezo.schema.ToStringAndHash;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.TlSerializable;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;

public final class UserFull implements TlSerializable, TlObject {
    public static final TlObjectFactory reader = new TlObjectFactory(15);

    public ArrayList chats;
    /**
     * A different type from this class despite the same simple name; it is the nested record
     * written first.
     */
    public com.mimezo.schema.UserFull fullUser;
    public ArrayList users;

    @Override
    public final void writeBody(final AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // The order fullUser, chats, users defines the wire layout; getSize and anything that
        // reads this object must follow the same order.
        Serializer.writeObject(fullUser, stream);
        Iterator chatsIterator = Serializer.writeVectorHeader(stream, Vector_ID, this.chats);
        while (chatsIterator.hasNext()) {
            TlObject obj = (TlObject) chatsIterator.next();
            obj.write(stream);
        }
        Iterator usersIterator = Serializer.writeVectorHeader(stream, Vector_ID, this.users);
        while (usersIterator.hasNext()) {
            TlObject obj = (TlObject) usersIterator.next();
            obj.write(stream);
        }
    }

    @Override
    public final int getConstructorId() {
        return 997004590;
    }

    public final String toString() {
        return ToStringAndHash.closeToString(new StringBuilder("UserFull(fullUser=").append(this.fullUser).append(", chats=").append(this.chats)
                .append(", users="), this.users, ')');
    }

    public final int hashCode() {
        // Combines the three fields with the usual 31 multiplier, with null fields contributing 0,
        // consistent with equals comparing the same three fields.
        int result = this.fullUser == null ? 0 : this.fullUser.hashCode();
        result = 31 * result + (this.chats == null ? 0 : this.chats.hashCode());
        result = 31 * result + (this.users == null ? 0 : this.users.hashCode());
        return result;
    }

    public final boolean equals(final Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof UserFull)) return false;
        UserFull other = (UserFull) obj;
        if (!Intrinsics.areEqual(this.fullUser, other.fullUser)) return false;
        if (!Intrinsics.areEqual(this.chats, other.chats)) return false;
        if (!Intrinsics.areEqual(this.users, other.users)) return false;
        return true;
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public final int getSize() {

        int size = 4 /* constructor */;

        // A null fullUser adds no bytes.
        size += fullUser != null ? fullUser.getSize() : 0;
        {
            ArrayList list = this.chats;
            int bytes = 0;
            if (list != null) {
                // For example, a 100-byte fullUser, an empty chats list and two 40-byte users give
                // 4 + 100 + 8 + 8 + 80 = 200.
                bytes += 8 /* Vector */;
                Iterator iterator = list.iterator();
                while (iterator.hasNext()) {
                    TlObject item = (TlObject) iterator.next();
                    bytes += item.getSize();
                }
            }
            size += bytes;
        }
        {
            ArrayList list = this.users;
            int bytes = 0;
            // A null users list adds no bytes, not even the 8-byte header.
            if (list != null) {
                bytes += 8 /* Vector */;
                Iterator iterator = list.iterator();
                while (iterator.hasNext()) {
                    TlObject item = (TlObject) iterator.next();
                    bytes += item.getSize();
                }
            }
            size += bytes;
        }
        return size;
    }

    /**
     * Same value as TlReader.Vector_ID, written in hex.
     */
    private static final int Vector_ID = 0x1cb5c415;
}

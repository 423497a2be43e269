/*
 * Reply object listing members and users with a total count and an optional offset id. writeBody
 * writes a flags word whose bit 0 marks offsetId, then count, then offsetId when present, then
 * members and users as vectors, each with a header from Serializer.writeVectorHeader followed by
 * every element's own write. getSize adds up the same parts, and equals and hashCode compare or
 * fold in all four fields.
 */
package com.mimezo.company;

import com.mimezo.schema.ToStringAndHash;
import com.mimezo.schema.ToStringAndHash;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.TlSerializable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

public final class UserList implements TlSerializable, TlObject {
    public static final TlObjectFactory FACTORY = new TlObjectFactory(17);
    public int count;
    /**
     * A null offsetId clears flag bit 0 and is left off the wire.
     */
    public Integer offsetId;
    public ArrayList members;
    public ArrayList users;

    public UserList() {
    }

    @Override
    public int getConstructorId() {
        return 1048527097;
    }

    @Override
    public int getSize() {
        // constructor id, flags and count
        int size = 12;
        // offsetId adds 4 when set, and each non-null list adds 8 for its vector header plus its
        // elements' sizes. With offsetId set, two members of 20 bytes each and null users, the
        // total is 12 + 4 + 8 + 40 = 64.
        size += (this.offsetId == null) ? 0 : 4;
        if (this.members != null) {
            size += 8;
            Iterator<TlObject> it = this.members.iterator();
            while (it.hasNext()) {
                TlObject item = it.next();
                size += item.getSize();
            }
        }
        if (this.users != null) {
            size += 8;
            Iterator<TlObject> it2 = this.users.iterator();
            while (it2.hasNext()) {
                TlObject item2 = it2.next();
                size += item2.getSize();
            }
        }
        return size;
    }

    @Override
    public void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public void writeBody(AbstractSerializedData stream) {
        // flag bit 0: offsetId is present
        boolean hasFlags = this.offsetId != null;
        int flags = 0;
        flags |= hasFlags ? 1 : 0;
        stream.writeInt32(flags);
        stream.writeInt32(this.count);
        // The offset follows count only when flagged, so readers must check bit 0 before expecting
        // it.
        if (hasFlags) {
            Serializer.writeInt(this.offsetId, stream);
        }
        // members always precedes users, and both use the same vector id passed to
        // writeVectorHeader.
        Iterator<TlObject> it = Serializer.writeVectorHeader(stream, 481674261, this.members);
        while (it.hasNext()) {
            it.next().write(stream);
        }
        Iterator<TlObject> it2 = Serializer.writeVectorHeader(stream, 481674261, this.users);
        while (it2.hasNext()) {
            it2.next().write(stream);
        }
    }

    @Override
    public String toString() {
        return ToStringAndHash.appendAndClose(new StringBuilder("Users(count=").append(this.count)
                .append(", offsetId=").append(this.offsetId)
                .append(", members=").append(this.members)
                .append(", users="), this.users, ')');
    }

    @Override
    public int hashCode() {
        // Starts from count, folds in offsetId with factor 31 (null gives 0), and adds users' hash
        // directly after members is folded in.
        int result = this.count;
        result = result * 31 + (this.offsetId == null ? 0 : this.offsetId.hashCode());
        // members is folded in through ToStringAndHash.addHash.
        result = ToStringAndHash.addHash(this.members, result * 31, 31);
        result = result + this.users.hashCode();
        return result;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UserList)) {
            return false;
        }
        UserList that = (UserList) other;
        // count is compared as a primitive, while offsetId and both lists go through
        // Objects.equals, so list order and element equality both matter.
        if (this.count != that.count) {
            return false;
        }
        if (!Objects.equals(this.offsetId, that.offsetId)) {
            return false;
        }
        if (!Objects.equals(this.members, that.members)) {
            return false;
        }
        if (!Objects.equals(this.users, that.users)) {
            return false;
        }
        return true;
    }
}

/*
 * Holds a group call together with one page of its participants, the offset for the next page, and
 * the chats and users they refer to. The fields are public and mutable and there is no
 * constructor. call and all three lists must therefore be set before writeBody, getSize or
 * hashCode, since each of these dereferences them directly. writeBody emits call, participants,
 * participantsNextOffset, chats and users in that order, and getSize adds up bytes in the same
 * sequence.
 */
package com.mimezo.groupcall3;

import com.mimezo.schema.ToStringAndHash;
import com.mimezo.homecountry.Utf8Utils;
import com.mimezo.schema.Identifiable5;
import com.mimezo.schema.ToStringAndHash;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.TlSerializable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

public final class GroupCall implements TlSerializable, TlObject {

    public static final TlObjectFactory CREATOR = new TlObjectFactory(18);
    /**
     * Declared as Identifiable5, but written and sized through its own write and getSize methods.
     */
    public Identifiable5 call;
    public String participantsNextOffset;
    public ArrayList participants;
    public ArrayList chats;
    public ArrayList users;

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        this.call.write(stream);
        Iterator iterator = Serializer.writeVectorHeader(stream, 481674261, this.participants);
        while (iterator.hasNext()) {
            ((TlObject) iterator.next()).write(stream);
        }
        stream.writeString(this.participantsNextOffset);
        Iterator iterator2 = Serializer.writeVectorHeader(stream, 481674261, this.chats);
        while (iterator2.hasNext()) {
            ((TlObject) iterator2.next()).write(stream);
        }
        Iterator iterator3 = Serializer.writeVectorHeader(stream, 481674261, this.users);
        while (iterator3.hasNext()) {
            ((TlObject) iterator3.next()).write(stream);
        }
    }

    @Override
    public final int getConstructorId() {
        return -1636664659;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GroupCall)) {
            return false;
        }
        GroupCall groupCall = (GroupCall) obj;
        return Objects.equals(this.call, groupCall.call) && Objects.equals(this.participants, groupCall.participants) && Objects.equals(this.participantsNextOffset, groupCall.participantsNextOffset) && Objects.equals(this.chats, groupCall.chats) && Objects.equals(this.users, groupCall.users);
    }

    public final int hashCode() {
        // Chains the hash through call, participants, participantsNextOffset and chats with
        // multiplier 31, then adds the users list's hash without scaling it.
        return this.users.hashCode() + ToStringAndHash.addHash(this.chats, Serializer.hashWithString(ToStringAndHash.addHash(this.participants, this.call.hashCode() * 31, 31), 31, this.participantsNextOffset), 31);
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("GroupCall(call=");
        sb.append(this.call);
        sb.append(", participants=");
        sb.append(this.participants);
        sb.append(", participantsNextOffset=");
        sb.append(this.participantsNextOffset);
        sb.append(", chats=");
        sb.append(this.chats);
        sb.append(", users=");
        return ToStringAndHash.appendAndClose(sb, this.users, ')');
    }

    @Override
    public final int getSize() {
        // Starts with the call's own size, 4 more bytes, and 8 for the participants vector header.
        int size = this.call.getSize() + 4 + 8;
        Iterator it = this.participants.iterator();
        while (it.hasNext()) {
            size += ((TlObject) it.next()).getSize();
        }
        int utf8Length = Utf8Utils.utf8Length(this.participantsNextOffset);
        if (utf8Length < 254) {
            utf8Length++;
        } else {
            utf8Length += 4;
        }
        int i = utf8Length & 3;
        // Adds the padded offset string, using the same 1-or-4-byte prefix rule as the other
        // strings here, then 8 for the chats header. Example: a 10-byte offset becomes 11, with
        // remainder 3 and 1 byte of padding, so 12.
        int i2 = size + utf8Length + (i != 0 ? 4 - i : 0) + 8;
        Iterator it2 = this.chats.iterator();
        while (it2.hasNext()) {
            i2 += ((TlObject) it2.next()).getSize();
        }
        // Adds 8 more for the users header before the user sizes are summed.
        int i3 = i2 + 8;
        Iterator it3 = this.users.iterator();
        while (it3.hasNext()) {
            i3 += ((TlObject) it3.next()).getSize();
        }
        return i3;
    }
}

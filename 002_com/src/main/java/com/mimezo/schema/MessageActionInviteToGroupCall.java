/*
 * Message action holding a group call and a list of user ids. writeBody writes the call through
 * Serializer.writeObject and then a vector of 64-bit ids. The vector header comes from
 * Serializer.startVector, which returns the iterator used for the elements. getSize estimates the
 * same layout with fixed per-part sizes.
 */
package com.mimezo.schema;

import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;

public final class MessageActionInviteToGroupCall implements TlMessageAction {

    public static final MessageActionFactory FACTORY = new MessageActionFactory(17);

    public InputGroupCall call;

    /**
     * Raw list of Number values; each is written as an int64 via longValue.
     */
    public ArrayList users;

    @Override
    public int getConstructorId() {
        return 1345295095;
    }

    public final ArrayList getUsers() {
        return this.users;
    }

    @Override
    public void write(AbstractSerializedData tlStream) {
        Serializer.writeObject(this, tlStream);
    }

    @Override
    public void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        Serializer.writeObject(this.call, stream);
        // 481674261 is the vector constructor id
        Iterator iterator = Serializer.startVector(stream, 481674261, this.users);
        while (iterator.hasNext()) {
            stream.writeInt64(((Number) iterator.next()).longValue());
        }
    }

    public String toString() {
        return ArrayToString.closeWithValue(new StringBuilder("MessageActionInviteToGroupCall(call=").append(this.call).append(", users="), this.users, ')');
    }

    /**
     * call and users are dereferenced directly, so both must be non-null before hashing.
     */
    public int hashCode() {
        int result = this.call.hashCode() * 31;
        return this.users.hashCode() + result;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MessageActionInviteToGroupCall)) {
            return false;
        }
        MessageActionInviteToGroupCall other = (MessageActionInviteToGroupCall) obj;
        return Intrinsics.areEqual(this.call, other.call) && Intrinsics.areEqual(this.users, other.users);
    }

    /**
     * Counts 20 bytes for a non-null call, 4 for the constructor id, and 8 for the vector header
     * plus 8 per user. Example: a call and three users give 20 + 4 + 8 + 24 = 56.
     */
    @Override
    public int getSize() {
        InputGroupCall inputGroupCall = this.call;
        int size = inputGroupCall != null ? 20 : 0;
        size += 4;
        ArrayList users = this.users;
        int usersSize = 0;
        if (users != null) {
            usersSize = 8;
            for (Number number : (Iterable<Number>) users) {
                number.longValue();
                usersSize += 8;
            }
        }
        return size + usersSize;
    }
}

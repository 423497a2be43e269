/*
 * Holds two exported invites, the earlier one and its replacement, plus a user list, and writes
 * them in that order. writeBody passes each invite to Serializer.writeObject. It then writes the
 * users as a vector with header id 481674261, one element at a time. getExportedInvite returns
 * only the first invite through the ChatFullSource interface. getSize adds four bytes to both
 * invite sizes and the users vector, and counts any null part as zero.
 */
package com.mimezo.api2;

import com.mimezo.tl.helper.Serializer;
import com.mimezo.schema.ChatInviteExported;
import com.mimezo.schema.ToStringAndHash;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.TlObject;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Constructor {@code 572915951}.
 */
public final class ExportedChatInviteReplaced implements ChatFullSource {
    public static final PacketFactory FACTORY = new PacketFactory(16);

    public ChatInviteExported invite;

    public ChatInviteExported newInvite;

    public ArrayList users;

    @Override
    public int getConstructorId() {
        return 572915951;
    }

    @Override
    public ChatInviteExported getExportedInvite() {
        // The first invite, not newInvite, is what ChatFullSource callers receive.
        return this.invite;
    }

    @Override
    public void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        Serializer.writeObject(this.invite, stream);
        Serializer.writeObject(this.newInvite, stream);
        Iterator voc;
        voc = Serializer.writeVector(stream, 481674261, this.users);
        while (voc.hasNext()) {
            TlObject obj = (TlObject) voc.next();
            obj.write(stream);
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ExportedChatInviteReplaced)) {
            return false;
        }
        ExportedChatInviteReplaced other = (ExportedChatInviteReplaced) o;
        if (!Intrinsics.areEqual(this.invite, other.invite)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.newInvite, other.newInvite)) {
            return false;
        }
        return Intrinsics.areEqual(this.users, other.users);
    }

    @Override
    public int hashCode() {
        // All three fields are dereferenced, so they must be non-null here even though getSize
        // allows nulls.
        int result = this.invite.hashCode() * 31;
        result = (this.newInvite.hashCode() + result) * 31;
        return this.users.hashCode() + result;
    }

    @Override
    public void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public String toString() {
        return ToStringAndHash.closeWithList(new StringBuilder("ExportedChatInviteReplaced(invite=").append(this.invite)
                .append(", newInvite=").append(this.newInvite).append(", users="), this.users, ')');
    }

    @Override
    public int getSize() {
        int size = (this.invite != null ? this.invite.getSize() : 0) + 4;
        size += this.newInvite != null ? this.newInvite.getSize() : 0;
        ArrayList users = this.users;
        int usersSize = 0;
        if (users != null) {
            // Eight bytes for the vector header id and element count, then each user's own size;
            // e.g. three users of 40 bytes give 128.
            usersSize = 8;
            for (Object item : users) {
                usersSize += ((TlObject) item).getSize();
            }
        }
        return size + usersSize;
    }
}

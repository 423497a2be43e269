/*
 * Pairs one exported chat invite with a list of users and exposes the invite through
 * ChatFullSource. writeBody writes the invite object, then the users as a vector whose elements
 * each write themselves. getSize adds up the same pieces, and equals, hashCode and toString cover
 * both fields.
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
 * Constructor {@code 410107472}: one exported invite and the users it names, as
 * PacketFactory.readEntryListBundle reads it.
 */
public final class ExportedChatInviteItem implements ChatFullSource {
    public static final PacketFactory FACTORY = new PacketFactory(15);

    public ChatInviteExported invite;

    public ArrayList users;

    @Override
    public int getConstructorId() {
        return 410107472;
    }

    @Override
    public ChatInviteExported getExportedInvite() {
        return this.invite;
    }

    @Override
    public void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        Serializer.writeObject(this.invite, stream);
        // The iterator from writeVector yields the list's elements, and each is cast to TlObject
        // and written in list order, so every entry in users must be a TlObject.
        Iterator voc = Serializer.writeVector(stream, 481674261, this.users);
        while (voc.hasNext()) {
            ((TlObject) voc.next()).write(stream);
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ExportedChatInviteItem)) {
            return false;
        }
        ExportedChatInviteItem other = (ExportedChatInviteItem) o;
        return Intrinsics.areEqual(this.invite, other.invite) && Intrinsics.areEqual(this.users, other.users);
    }

    @Override
    public int hashCode() {
        // Multiplies the invite's hash by 31 and adds the users' hash, using the same two fields
        // that equals compares.
        return this.users.hashCode() + this.invite.hashCode() * 31;
    }

    @Override
    public void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public String toString() {
        return ToStringAndHash.closeWithList(new StringBuilder("ExportedChatInviteItem(invite=").append(this.invite)
                .append(", users="), this.users, ')');
    }

    @Override
    public int getSize() {
        // A null invite adds nothing, but the 4 is added either way. A null users list skips both
        // its 8-byte header and its elements.
        int size = (this.invite != null ? this.invite.getSize() : 0) + 4;
        if (this.users != null) {
            size += 8;
            for (Object item : this.users) {
                size += ((TlObject) item).getSize();
            }
        }
        return size;
    }
}

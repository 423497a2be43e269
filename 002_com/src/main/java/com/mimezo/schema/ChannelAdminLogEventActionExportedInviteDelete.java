/*
 * A log-event action that wraps one exported invite. Its whole body is that invite, handed to
 * Serializer.writeObject.
 */
package com.mimezo.schema;

import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import kotlin.jvm.internal.Intrinsics;

public final class ChannelAdminLogEventActionExportedInviteDelete implements ChannelAdminLogEventAction {
    public static final TlObjectFactory4 TYPE = new TlObjectFactory4(6);
    public ChatInviteExported invite;

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        Serializer.writeObject(this.invite, stream);
    }

    @Override
    public final int getConstructorId() {
        return 1515256996;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ChannelAdminLogEventActionExportedInviteDelete)) {
            return false;
        }
        ChannelAdminLogEventActionExportedInviteDelete other = 
                (ChannelAdminLogEventActionExportedInviteDelete) o;
        // invite is dereferenced, so equals and hashCode need it set. Two instances are equal
        // exactly when their invites are equal.
        return this.invite.equals(other.invite);
    }

    @Override
    public final int hashCode() {
        return this.invite.hashCode();
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public final String toString() {
        return "ChannelAdminLogEventActionExportedInviteDelete(invite=" + this.invite + ")";
    }

    @Override
    public final int getSize() {
        // The invite's size plus the extra 4 bytes each type here counts beyond its body.
        return this.invite.getSize() + 4;
    }
}

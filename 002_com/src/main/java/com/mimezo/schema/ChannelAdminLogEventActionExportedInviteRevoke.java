/*
 * Wraps one exported invite as an admin-log action. The body is only the invite, written through
 * Serializer.writeObject, and equals, hashCode and getSize all defer to that invite. Each of them
 * dereferences invite directly, so it must be non-null first.
 */
package com.mimezo.schema;

import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import kotlin.jvm.internal.Intrinsics;

public final class ChannelAdminLogEventActionExportedInviteRevoke implements ChannelAdminLogEventAction {
    public static final TlObjectFactory4 FACTORY = new TlObjectFactory4(8);
    public ChatInviteExported invite;

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // The nested invite goes through the same whole-object write path as the outer object, not
        // just its bare body.
        Serializer.writeObject(this.invite, stream);
    }

    @Override
    public final int getConstructorId() {
        return 1091179342;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ChannelAdminLogEventActionExportedInviteRevoke)) {
            return false;
        }
        ChannelAdminLogEventActionExportedInviteRevoke that = (ChannelAdminLogEventActionExportedInviteRevoke) other;
        return this.invite.equals(that.invite);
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
        return "ChannelAdminLogEventActionExportedInviteRevoke(invite=" + this.invite + ')';
    }

    @Override
    public final int getSize() {
        // The invite's own size plus the 4 bytes outside this object's body.
        return this.invite.getSize() + 4;
    }
}

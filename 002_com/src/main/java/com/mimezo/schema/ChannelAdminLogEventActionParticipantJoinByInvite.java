/*
 * Wraps one exported invite as an admin log action whose body is just that invite, written through
 * Serializer.writeObject. Size, equality, hashing and text form all delegate to the invite.
 */
package com.mimezo.schema;

import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;

public final class ChannelAdminLogEventActionParticipantJoinByInvite implements ChannelAdminLogEventAction {
    public static final TlObjectFactory4 CREATOR = new TlObjectFactory4(10);
    public ChatInviteExported invite;

    @Override public final void write(AbstractSerializedData stream) { Serializer.writeObject(this, stream); }
    @Override public final int getSize() {
        int _size = 0;
        // The invite's own size plus 4 bytes that lie outside this body; invite must be non-null
        // here and in writeBody, equals and hashCode.
        _size += invite.getSize();
        _size += 4;
        return _size;
    }
    @Override public final void writeBody(AbstractSerializedData stream) {
        // The invite goes through Serializer.writeObject, the same helper write uses for this
        // object, rather than through its own write method.
        Serializer.writeObject(invite, stream);
    }

    @Override public final int getConstructorId() { return 1557846647; }
    @Override public final boolean equals(Object o) {
        if (this == o) { return true; }
        if (!(o instanceof ChannelAdminLogEventActionParticipantJoinByInvite)) { return false; }
        ChannelAdminLogEventActionParticipantJoinByInvite _i_invite = this;
        ChannelAdminLogEventActionParticipantJoinByInvite _i_invite2 = (ChannelAdminLogEventActionParticipantJoinByInvite) o;
        if (!_i_invite.invite.equals(_i_invite2.invite)) { return false; }
        return true;
    }
    @Override public final int hashCode() {
        return invite.hashCode();
    }
    @Override public final String toString() {
        StringBuilder sb = new StringBuilder(); ChannelAdminLogEventActionParticipantJoinByInvite _i_invite = this;
        sb.append("ChannelAdminLogEventActionParticipantJoinByInvite(invite=").append(_i_invite.invite); sb.append(')');
        return sb.toString();
    }
}

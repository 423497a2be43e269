/*
 * Records a participant's ban state changing, carrying the participant record from before and
 * after the change. writeBody writes each record through its own write, and getSize sums their
 * sizes plus 4.
 */
package com.mimezo.schema;

import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import kotlin.jvm.internal.Intrinsics;

public final class ChannelAdminLogEventActionParticipantToggleBan implements ChannelAdminLogEventAction {
    public static final TlObjectFactory4 CREATOR = new TlObjectFactory4(14);
    public ChannelParticipant newParticipant;
    public ChannelParticipant prevParticipant;

    @Override
    public final int getConstructorId() {
        return -422036098;
    }

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // prevParticipant is written before newParticipant even though it is declared second, and
        // both must be non-null here.
        this.prevParticipant.write(stream);
        this.newParticipant.write(stream);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof ChannelAdminLogEventActionParticipantToggleBan)) return false;
        ChannelAdminLogEventActionParticipantToggleBan channelAdminLogEventActionParticipantToggleBan = (ChannelAdminLogEventActionParticipantToggleBan) obj;
        if (!Intrinsics.areEqual(this.prevParticipant, channelAdminLogEventActionParticipantToggleBan.prevParticipant)) return false;
        return Intrinsics.areEqual(this.newParticipant, channelAdminLogEventActionParticipantToggleBan.newParticipant);
    }

    @Override
    public final int hashCode() {
        // The previous participant's hash is multiplied by 31 and the new one's is added, so
        // swapping the two records changes the hash.
        int i = this.prevParticipant.hashCode() * 31;
        return this.newParticipant.hashCode() + i;
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.serialize(this, stream);
    }

    @Override
    public final String toString() {
        return "ChannelAdminLogEventActionParticipantToggleBan(prevParticipant=" + this.prevParticipant + ", newParticipant=" + this.newParticipant + ')';
    }

    @Override
    public final int getSize() {
        ChannelParticipant channelParticipant = this.prevParticipant;
        int size = channelParticipant != null ? channelParticipant.getSize() + 0 : 0;
        ChannelParticipant channelParticipant2 = this.newParticipant;
        // A null participant counts as 0 bytes. For example, participant sizes of 40 and 36 give
        // 40 + 36 + 4 = 80.
        return size + (channelParticipant2 != null ? channelParticipant2.getSize() : 0) + 4;
    }
}

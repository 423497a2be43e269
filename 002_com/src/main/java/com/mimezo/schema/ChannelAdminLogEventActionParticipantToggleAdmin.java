/*
 * Records a change to one participant's admin state as two participant objects, the one before and
 * the one after, written back to back with no flags word. writeBody and hashCode dereference both,
 * so both must be set first, while getSize counts a null one as zero bytes.
 */
package com.mimezo.schema;

import com.mimezo.tgnet.AbstractSerializedData;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tl.helper.Serializer;

public final class ChannelAdminLogEventActionParticipantToggleAdmin implements ChannelAdminLogEventAction {
    public static final TlObjectFactory4 FACTORY = new TlObjectFactory4(13);

    public ChannelParticipant prevParticipant;
    public ChannelParticipant newParticipant;

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // The previous participant is written first; swapping the two calls would swap them in the
        // encoded body.
        this.prevParticipant.write(stream);
        this.newParticipant.write(stream);
    }

    @Override
    public final int getConstructorId() {
        return -714643696;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ChannelAdminLogEventActionParticipantToggleAdmin)) {
            return false;
        }
        ChannelAdminLogEventActionParticipantToggleAdmin other = (ChannelAdminLogEventActionParticipantToggleAdmin) o;
        if (!Intrinsics.areEqual(this.prevParticipant, other.prevParticipant)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.newParticipant, other.newParticipant)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Standard 31-multiplier combination with prevParticipant as the first term; throws
        // NullPointerException if either field is null.
        return this.newParticipant.hashCode() + (this.prevParticipant.hashCode() * 31);
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ChannelAdminLogEventActionParticipantToggleAdmin(prevParticipant=");
        sb.append(this.prevParticipant);
        sb.append(", newParticipant=");
        sb.append(this.newParticipant);
        sb.append(')');
        return sb.toString();
    }

    @Override
    public final int getSize() {
        int i;
        if (this.prevParticipant != null) {
            i = this.prevParticipant.getSize();
        } else {
            i = 0;
        }
        int i1;
        // The 4 added between the two sizes is a constant term; example: sizes 20 and 28 give 20 +
        // 4 + 28 = 52.
        int i2 = i + 4;
        if (this.newParticipant != null) {
            i1 = this.newParticipant.getSize();
        } else {
            i1 = 0;
        }
        return i2 + i1;
    }

}

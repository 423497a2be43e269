/*
 * Records an invite edit as a before-and-after pair of ChatInviteExported values. writeBody passes
 * each invite, previous first, to Serializer.writeObject. getSize sums the two invites' own sizes
 * plus four bytes, counting a null invite as zero. equals compares both invites null-safely, and
 * hashCode combines them with multiplier 31.
 */
package com.mimezo.schema;

import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.TlObject;
import kotlin.jvm.internal.Intrinsics;

public final class ChannelAdminLogEventActionExportedInviteEdit implements ChannelAdminLogEventAction {
    public static final TlObjectFactory4 CONSTRUCTOR = new TlObjectFactory4(7);

    public ChatInviteExported prevInvite;
    public ChatInviteExported newInvite;

    @Override
    public int getConstructorId() {
        return -384910503;
    }

    public ChannelAdminLogEventActionExportedInviteEdit() {
    }

    @Override
    public void writeBody(final AbstractSerializedData tl) {
        Intrinsics.checkNotNullParameter(tl, "stream");
        // prevInvite is written before newInvite, so swapping these lines would reverse the pair
        // in the output.
        Serializer.writeObject(this.prevInvite, tl);
        Serializer.writeObject(this.newInvite, tl);
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ChannelAdminLogEventActionExportedInviteEdit)) {
            return false;
        }
        final ChannelAdminLogEventActionExportedInviteEdit channelAdminLogEventActionExportedInviteEdit = (ChannelAdminLogEventActionExportedInviteEdit)o;
        return Intrinsics.areEqual(this.prevInvite, channelAdminLogEventActionExportedInviteEdit.prevInvite) && Intrinsics.areEqual(this.newInvite, channelAdminLogEventActionExportedInviteEdit.newInvite);
    }

    @Override
    public int hashCode() {
        // Calls hashCode on both invites directly, so both must be non-null before hashing.
        return this.newInvite.hashCode() + this.prevInvite.hashCode() * 31;
    }

    @Override
    public void write(final AbstractSerializedData tl) {
        Serializer.writeObject(this, tl);
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("ChannelAdminLogEventActionExportedInviteEdit(prevInvite=");
        sb.append(this.prevInvite);
        sb.append(", newInvite=");
        sb.append(this.newInvite);
        sb.append(')');
        return sb.toString();
    }

    @Override
    public int getSize() {
        final TlObject prevInvite = this.prevInvite;
        int size = 0;
        int size2;
        if (prevInvite != null) {
            size2 = prevInvite.getSize();
        }
        else {
            size2 = 0;
        }
        // The added 4 covers bytes beyond the two nested objects. Example: invites of 40 and 44
        // bytes give 40 + 4 + 44 = 88.
        size2 += 4;
        final TlObject newInvite = this.newInvite;
        if (newInvite != null) {
            size = newInvite.getSize();
        }
        return size2 + size;
    }
}

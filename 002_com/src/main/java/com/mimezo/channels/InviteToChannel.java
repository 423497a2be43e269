/*
 * Builds a request that adds a list of users to a channel. writeBody writes the channel, then the
 * users as a vector started by Serializer.beginVector, with each element writing itself. getSize
 * mirrors that layout. The reply is decoded with TlReader.listReader and cast to UpdateMarker2.
 */
package com.mimezo.channels;

import com.mimezo.tgnet.NativeByteBuffer;
import com.mimezo.schema.GroupCallBase;
import com.mimezo.schema.UnsupportedObject;
import com.mimezo.schema.ToStringAndHash;
import com.mimezo.schema.TlReader;
import com.mimezo.schema.UpdateMarker2;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;

public final class InviteToChannel implements TlMethod {
    public static final TlObjectFactory factory = new TlObjectFactory(18);
    public GroupCallBase channel;
    public ArrayList users;

    /**
     * channel must be non-null. users is stored as given; hashCode needs it non-null, and
     * writeBody casts each element to TlObject.
     */
    public InviteToChannel(GroupCallBase channel, ArrayList users) {
        Intrinsics.checkNotNullParameter(channel, "channel");
        this.channel = channel;
        this.users = users;
    }

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        this.channel.write(stream);
        Iterator iterator = Serializer.beginVector(stream, 481674261, this.users);
        while (iterator.hasNext()) {
            ((TlObject) iterator.next()).write(stream);
        }
    }

    @Override
    public final int getConstructorId() {
        return 429865580;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof InviteToChannel)) {
            return false;
        }
        InviteToChannel inviteToChannel = (InviteToChannel) o;
        if (!Intrinsics.areEqual(this.channel, inviteToChannel.channel)) {
            return false;
        }
        return Intrinsics.areEqual(this.users, inviteToChannel.users);
    }

    @Override
    public final TlObject parseResponse(NativeByteBuffer stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        return (UpdateMarker2) Serializer.readTyped(TlReader.listReader, stream);
    }

    @Override
    public final int hashCode() {
        // Combines channel times 31 with the users list's hash. ArrayList hashing depends on
        // order, so the same users in another order hash differently.
        return this.users.hashCode() + ((this.channel.hashCode() + 0) * 31);
    }

    @Override
    public final void write(AbstractSerializedData tlStream) {
        Serializer.writeObject(this, tlStream);
    }

    @Override
    public final int getSize() {
        int i;
        TlObject tlObject = this.channel;
        int i2 = 0;
        if (tlObject != null) {
            i = tlObject.getSize();
        } else {
            i = 0;
        }
        // A channel of size 16 and two users of size 12 each give 16 + 4 + 8 + 24 = 52. A null
        // list adds 0 instead of the 8-byte vector header.
        int i3 = i + 4;
        Iterable iterable = this.users;
        if (iterable != null) {
            i2 = 8;
            Iterator it = iterable.iterator();
            while (it.hasNext()) {
                i2 += ((TlObject) it.next()).getSize();
            }
        }
        return i3 + i2;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("InviteToChannel(channel=");
        sb.append(this.channel);
        sb.append(", users=");
        return ToStringAndHash.appendClosing(sb, this.users, ')');
    }

    /**
     * The default form uses UnsupportedObject.INSTANCE and a new empty list, which adds 8 bytes to
     * getSize.
     */
    public InviteToChannel() {
        this(UnsupportedObject.INSTANCE, new ArrayList());
    }
}

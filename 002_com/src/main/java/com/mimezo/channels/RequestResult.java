/*
 * Holds one channel participant together with the chats and users it names, and writes them back
 * as a boxed participant followed by two vectors. Instances start empty and are filled field by
 * field. writeBody, hashCode and getSize dereference every field, so all three must be set first.
 */
package com.mimezo.channels;

import com.mimezo.schema.ToStringAndHash;
import com.mimezo.cdn.TlObjectFactory;
import com.mimezo.schema.ChannelParticipant;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.TlObject;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * One channel participant with the chats and users it names, read by the cdn TlObjectFactory kind 23.
 */
public final class RequestResult implements TlObject {
    public static final TlObjectFactory FACTORY = new TlObjectFactory(23);
    public ChannelParticipant participant;
    public ArrayList chats;
    public ArrayList users;

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // The participant goes first as a boxed object. beginVector then opens the chats vector
        // and the users vector, each with id 481674261.
        this.participant.write(stream);
        Iterator chatIterator = Serializer.beginVector(stream, 481674261, this.chats);
        while (chatIterator.hasNext()) {
            ((TlObject) chatIterator.next()).write(stream);
        }
        Iterator userIterator = Serializer.beginVector(stream, 481674261, this.users);
        while (userIterator.hasNext()) {
            ((TlObject) userIterator.next()).write(stream);
        }
    }

    @Override
    public final int getConstructorId() {
        return -541588713;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof RequestResult)) {
            return false;
        }
        RequestResult other = (RequestResult) o;
        // Intrinsics.areEqual is null-safe, so matching null fields still compare equal.
        return Intrinsics.areEqual(this.participant, other.participant) && Intrinsics.areEqual(this.chats, other.chats)
                && Intrinsics.areEqual(this.users, other.users);
    }

    @Override
    public final int hashCode() {
        // The participant hash is multiplied by 31 and folded with chats through
        // ToStringAndHash.addHash, and the users hash is added last.
        return this.users.hashCode() + ToStringAndHash.addHash(this.chats, this.participant.hashCode() * 31, 31);
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ChannelParticipant(participant=");
        sb.append(this.participant);
        sb.append(", chats=");
        sb.append(this.chats);
        sb.append(", users=");
        return ToStringAndHash.appendClosing(sb, this.users, ')');
    }

    @Override
    public final int getSize() {
        // Constructor id, the participant, then the two vectors, each an 8-byte header and its elements.
        int size = 4 + this.participant.getSize() + 16;
        // Each element is cast to TlObject, so a non-TlObject element throws ClassCastException
        // here.
        for (Object chat : this.chats) {
            size += ((TlObject) chat).getSize();
        }
        for (Object user : this.users) {
            size += ((TlObject) user).getSize();
        }
        // For example, a participant reporting 12 bytes with no chats or users gives 4 + 12 + 16 =
        // 32 bytes.
        return size;
    }
}

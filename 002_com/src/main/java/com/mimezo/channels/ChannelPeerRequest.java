/*
 * Carries a channel and a peer, writes them as two boxed objects, and reports the matching size.
 * writeBody, hashCode and getSize all call into both fields, so neither may be null when those
 * run.
 */
package com.mimezo.channels;

import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.TlSerializable;
import kotlin.jvm.internal.Intrinsics;

import com.mimezo.schema.GroupCallBase;
import com.mimezo.schema.Peer3;

/**
 * Constructor {@code -1599378234}: a channel, then a peer, as TlObjectFactory kind 14 reads it.
 */
public final class ChannelPeerRequest implements TlSerializable, TlObject {
    public static final TlObjectFactory FACTORY = new TlObjectFactory(14);
    public GroupCallBase channel;
    public Peer3 peer;

    public ChannelPeerRequest(GroupCallBase channel, Peer3 peer) {
        this.channel = channel;
        this.peer = peer;
    }

    @Override
    public int getConstructorId() {
        return -1599378234;
    }

    @Override
    public void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // The channel goes before the peer. A reader decodes them in this order, so swapping these
        // two lines changes the wire format.
        this.channel.write(stream);
        this.peer.write(stream);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ChannelPeerRequest)) {
            return false;
        }
        ChannelPeerRequest other = (ChannelPeerRequest) o;
        return Intrinsics.areEqual(this.channel, other.channel) && Intrinsics.areEqual(this.peer, other.peer);
    }

    @Override
    public int hashCode() {
        // Folds the two field hashes as channel * 31 + peer.
        return this.channel.hashCode() * 31 + this.peer.hashCode();
    }

    @Override
    public void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public String toString() {
        return "ChannelPeerRequest(" + "channel=" + this.channel + ", peer=" + this.peer + ')';
    }

    @Override
    public int getSize() {
        // Adds 4 bytes for the constructor id to whatever the two nested objects report.
        return 4 + this.channel.getSize() + this.peer.getSize();
    }
}

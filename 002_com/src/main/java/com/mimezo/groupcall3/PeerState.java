/*
 * Builds a request of a Peer3 followed by a revoke value, each writing itself, and reads the reply
 * as GroupCallStreamRtmpUrl. revoke is declared as Object, but writeBody and getSize cast it to
 * TlObject, so it must hold a TlObject. Both fields must be set before writeBody, equals, hashCode
 * or getSize.
 */
package com.mimezo.groupcall3;

import com.mimezo.tgnet.NativeByteBuffer;
import com.mimezo.schema.Peer3;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;
import kotlin.jvm.internal.Intrinsics;

public final class PeerState implements TlMethod {

    public static final TlObjectFactory CREATOR = new TlObjectFactory(16);

    public Peer3 peer;

    public Object revoke;

    @Override
    public void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        peer.write(stream);
        ((TlObject) revoke).write(stream);
    }

    @Override
    public int getConstructorId() {
        return -558650433;
    }

    @Override
    public boolean equals(Object other) {
        // This uses plain equals on both fields, so a null peer or revoke on this side throws
        // instead of comparing.
        if (this != other) {
            if (other instanceof PeerState) {
                PeerState that = (PeerState) other;
                return peer.equals(that.peer) && revoke.equals(that.revoke);
            } else {
                return false;
            }
        }
        return true;
    }

    @Override
    public TlObject parseResponse(NativeByteBuffer stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        return (GroupCallStreamRtmpUrl) Serializer.readObject(GroupCallStreamRtmpUrl.CONSTRUCTOR, stream);
    }

    @Override
    public int hashCode() {
        return peer.hashCode() * 31 + revoke.hashCode();
    }

    @Override
    public void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public String toString() {
        return "GetGroupCallStreamRtmpUrl(peer=" + peer + ", revoke=" + revoke + ')';
    }

    @Override
    public int getSize() {
        int size = peer.getSize() + 4;
        // Sums the peer size, 4 and the revoke size: a peer of 12 and a revoke of 4 give 12+4+4 =
        // 20.
        return ((TlObject) revoke).getSize() + size;
    }

}

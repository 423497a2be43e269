/*
 * Models a request that pairs a Peer3 with an InputMedia3; its reply is decoded through
 * TlFactory.TYPE_22 as a MessageTypeMarker. The constructor rejects null for both fields.
 * writeBody writes peer and then media, and getSize adds their sizes to 4. equals and hashCode use
 * both fields in the same order.
 */
package com.mimezo.api2;

import com.mimezo.tgnet.NativeByteBuffer;
import com.mimezo.schema.InputMedia3;
import com.mimezo.schema.MessageTypeMarker;
import com.mimezo.schema.Peer3;
import com.mimezo.schema.TlFactory;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;
import kotlin.jvm.internal.Intrinsics;

public final class UploadMedia
implements TlMethod {
    public static final ObjectFactory CONSTRUCTOR = new ObjectFactory(11);
    /**
     * Public and mutable. writeBody and hashCode dereference both fields, so they must stay
     * non-null after construction.
     */
    public Peer3 peer;
    public InputMedia3 media;

    public UploadMedia(Peer3 peer, InputMedia3 media) {
        Intrinsics.checkNotNullParameter(peer, "peer");
        Intrinsics.checkNotNullParameter(media, "media");
        this.peer = peer;
        this.media = media;
    }

    @Override
    public TlObject parseResponse(NativeByteBuffer stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        MessageTypeMarker result = (MessageTypeMarker)Serializer.readObject(TlFactory.TYPE_22, stream);
        return result;
    }

    /**
     * Writes peer before media. Swapping them would change the bytes written but not the result of
     * getSize.
     */
    @Override
    public void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        this.peer.write(stream);
        this.media.write(stream);
    }

    /**
     * Example: a peer of 8 bytes and media of 20 bytes give 4+8+20=32; a null field adds 0.
     */
    @Override
    public int getSize() {
        int size = 4;
        Peer3 peer3 = this.peer;
        size += peer3 != null ? peer3.getSize() : 0;
        InputMedia3 inputMedia3 = this.media;
        size += inputMedia3 != null ? inputMedia3.getSize() : 0;
        return size;
    }

    @Override
    public int getConstructorId() {
        return 1369162417;
    }

    /**
     * Mixes peer's hash with media's using the factor 31, in the same order that equals compares
     * them.
     */
    public int hashCode() {
        int result = this.peer.hashCode();
        result = result * 31 + this.media.hashCode();
        return result;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UploadMedia)) {
            return false;
        }
        UploadMedia this_ = (UploadMedia)other;
        if (!Intrinsics.areEqual(this.peer, this_.peer)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.media, this_.media)) {
            return false;
        }
        return true;
    }

    public String toString() {
        return "UploadMedia(peer=" + this.peer + ", media=" + this.media + ")";
    }

    @Override
    public void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }
}

/*
 * Holds a request that sends several media items to one peer in a single call. writeBody builds
 * the flags word from the four boolean fields and the presence of replyTo, secondInt and sendAs.
 * It then writes the peer, replyTo if set, the media vector, and secondInt and sendAs if set.
 * media has no flag and is written every time, unlike the optional fields. getSize follows the
 * same order to predict the output length, constructor id included.
 */
package com.mimezo.api2;

import com.mimezo.schema.InputSingleMedia;
import com.mimezo.schema.Peer3;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.TlSerializable;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

/**
 * Constructor {@code -134016113}, in the layout TypeReader kind 6 reads: a flags word (bits 5, 6, 7
 * and 14 are booleans; 0, 10 and 13 mark replyTo, secondInt and sendAs), the peer, replyTo, the
 * media vector, then secondInt and sendAs.
 */
public final class SendMultiMedia implements TlSerializable, TlObject {
    public static final TypeReader FACTORY = new TypeReader(6);
    public boolean bit5;
    public boolean bit6;
    public boolean bit7;
    public boolean bit14;
    public Peer3 peer;
    public Integer replyTo;
    /**
     * Required: writeBody and getSize iterate it without a null check, so a null list throws
     * NullPointerException; an empty list still writes the vector header.
     */
    public ArrayList<InputSingleMedia> media;
    public Integer secondInt;
    public Peer3 sendAs;

    public SendMultiMedia(boolean bit5, boolean bit6, boolean bit7, boolean bit14, Peer3 peer, Integer replyTo,
            ArrayList<InputSingleMedia> media, Integer secondInt, Peer3 sendAs) {
        this.bit5 = bit5;
        this.bit6 = bit6;
        this.bit7 = bit7;
        this.bit14 = bit14;
        this.peer = peer;
        this.replyTo = replyTo;
        this.media = media;
        this.secondInt = secondInt;
        this.sendAs = sendAs;
    }

    @Override
    public int getConstructorId() {
        return -134016113;
    }

    @Override
    public void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // Example: bit6 set and sendAs present, all else clear, gives 64 | 8192 = 8256; no bits
        // other than these seven positions are ever set.
        int flags = (this.replyTo != null ? 1 : 0) | (this.bit5 ? 32 : 0) | (this.bit6 ? 64 : 0) | (this.bit7 ? 128 : 0)
                | (this.secondInt != null ? 1024 : 0) | (this.sendAs != null ? 8192 : 0) | (this.bit14 ? 16384 : 0);
        stream.writeInt32(flags);
        // Peer is dereferenced without a check, so it must not be null.
        this.peer.write(stream);
        if (this.replyTo != null) {
            stream.writeInt32(this.replyTo);
        }
        // Same vector constructor id as SendMessage's entities; the returned iterator yields each
        // media item, and each one writes itself.
        Iterator voc = Serializer.writeVector(stream, 481674261, this.media);
        while (voc.hasNext()) {
            ((TlObject) voc.next()).write(stream);
        }
        if (this.secondInt != null) {
            stream.writeInt32(this.secondInt);
        }
        if (this.sendAs != null) {
            this.sendAs.write(stream);
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SendMultiMedia)) {
            return false;
        }
        SendMultiMedia other = (SendMultiMedia) o;
        // All nine fields take part, so two requests differing only in a boolean are unequal.
        return this.bit5 == other.bit5 && this.bit6 == other.bit6 && this.bit7 == other.bit7 && this.bit14 == other.bit14
                && Objects.equals(this.peer, other.peer) && Objects.equals(this.replyTo, other.replyTo)
                && Objects.equals(this.media, other.media) && Objects.equals(this.secondInt, other.secondInt)
                && Objects.equals(this.sendAs, other.sendAs);
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.bit5, this.bit6, this.bit7, this.bit14, this.peer, this.replyTo, this.media,
                this.secondInt, this.sendAs);
    }

    @Override
    public void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public String toString() {
        // The four booleans are left out, so equal-looking output does not imply equals.
        return "SendMultiMedia(peer=" + this.peer + ", replyTo=" + this.replyTo + ", media=" + this.media + ", secondInt="
                + this.secondInt + ", sendAs=" + this.sendAs + ')';
    }

    @Override
    public int getSize() {
        // constructor id, flags, the peer and the vector header
        int size = 16 + this.peer.getSize();
        size += this.replyTo != null ? 4 : 0;
        // Adds each item's own size; the 8-byte vector header is already in the 16. Example:
        // replyTo set, no secondInt or sendAs, a 12-byte peer and two 20-byte items give 16 + 12 +
        // 4 + 40 = 72.
        for (InputSingleMedia item : this.media) {
            size += item.getSize();
        }
        size += this.secondInt != null ? 4 : 0;
        return size + (this.sendAs != null ? this.sendAs.getSize() : 0);
    }
}

/*
 * Holds one outgoing message request and turns it into bytes: writeBody packs the six boolean
 * fields and the presence of replyTo, typedObject, entities, secondInt and sendAs into one flags
 * word. It then writes the peer, the message text, the int64 id and only those optional fields
 * that are set. getSize predicts the length of that output plus the constructor id by walking the
 * same fields in the same order, so the two methods must change together. write hands the whole
 * object to Serializer.writeObject, and equals and hashCode cover all fourteen fields.
 */
package com.mimezo.api2;

import com.mimezo.homecountry.Utf8Utils;
import com.mimezo.schema.Peer3;
import com.mimezo.schema.TlMessageEntity;
import com.mimezo.schema.TypedObject;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.TlSerializable;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

/**
 * Constructor {@code 228423076}, in the layout TypeReader kind 5 reads: a flags word (bits 1, 5, 6,
 * 7, 14 and 31 are booleans; 0, 2, 3, 10 and 13 mark replyTo, typedObject, entities, secondInt and
 * sendAs), the peer, replyTo, the message, the int64 id, then the optional objects in that order.
 */
public final class SendMessage implements TlSerializable, TlObject {
    public static final TypeReader FACTORY = new TypeReader(5);
    public boolean bit1;
    public boolean bit5;
    public boolean bit6;
    public boolean bit7;
    public boolean bit14;
    /**
     * Must not be null: writeBody and getSize call its methods with no check, so a null peer
     * throws NullPointerException.
     */
    public Peer3 peer;
    /**
     * Null means absent, which clears flag bit 0 and writes nothing; any value, even 0, sets the
     * bit and costs four bytes.
     */
    public Integer replyTo;
    public String message;
    public long id;
    public TypedObject typedObject;
    /**
     * Null clears bit 3 and writes no vector; an empty list still sets the bit and costs the
     * 8-byte vector header in getSize.
     */
    public ArrayList<TlMessageEntity> entities;
    public Integer secondInt;
    public Peer3 sendAs;
    /**
     * Written through Integer.MIN_VALUE, which is the sign bit, so with bit31 set the flags word
     * is negative.
     */
    public boolean bit31;

    public SendMessage(boolean bit1, boolean bit5, boolean bit6, boolean bit7, boolean bit14, Peer3 peer, Integer replyTo,
            String message, long id, TypedObject typedObject, ArrayList<TlMessageEntity> entities, Integer secondInt,
            Peer3 sendAs, boolean bit31) {
        this.bit1 = bit1;
        this.bit5 = bit5;
        this.bit6 = bit6;
        this.bit7 = bit7;
        this.bit14 = bit14;
        this.peer = peer;
        this.replyTo = replyTo;
        this.message = message;
        this.id = id;
        this.typedObject = typedObject;
        this.entities = entities;
        this.secondInt = secondInt;
        this.sendAs = sendAs;
        this.bit31 = bit31;
    }

    @Override
    public int getConstructorId() {
        return 228423076;
    }

    @Override
    public void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // Each optional field's bit follows the same null test as its conditional write below, so
        // flags and body stay in step; e.g. replyTo set, bit5 true and all else clear gives 1 | 32
        // = 33.
        int flags = (this.replyTo != null ? 1 : 0) | (this.bit1 ? 2 : 0) | (this.typedObject != null ? 4 : 0)
                | (this.entities != null ? 8 : 0) | (this.bit5 ? 32 : 0) | (this.bit6 ? 64 : 0) | (this.bit7 ? 128 : 0)
                | (this.secondInt != null ? 1024 : 0) | (this.sendAs != null ? 8192 : 0) | (this.bit14 ? 16384 : 0)
                | (this.bit31 ? Integer.MIN_VALUE : 0);
        stream.writeInt32(flags);
        // Fixed order: peer, replyTo, message, id, then the optional objects; a reader following
        // the flags expects exactly this sequence.
        this.peer.write(stream);
        if (this.replyTo != null) {
            stream.writeInt32(this.replyTo);
        }
        stream.writeString(this.message);
        stream.writeInt64(this.id);
        if (this.typedObject != null) {
            this.typedObject.write(stream);
        }
        if (this.entities != null) {
            // writeVector is handed the vector constructor id 481674261 and the list; the iterator
            // it returns walks the entries, and each one writes itself.
            Iterator voc = Serializer.writeVector(stream, 481674261, this.entities);
            while (voc.hasNext()) {
                ((TlObject) voc.next()).write(stream);
            }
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
        if (!(o instanceof SendMessage)) {
            return false;
        }
        SendMessage other = (SendMessage) o;
        // Compares all fourteen fields, including the booleans that toString leaves out, so two
        // objects that print alike may still be unequal.
        return this.bit1 == other.bit1 && this.bit5 == other.bit5 && this.bit6 == other.bit6 && this.bit7 == other.bit7
                && this.bit14 == other.bit14 && this.bit31 == other.bit31 && this.id == other.id
                && Objects.equals(this.peer, other.peer) && Objects.equals(this.replyTo, other.replyTo)
                && Objects.equals(this.message, other.message) && Objects.equals(this.typedObject, other.typedObject)
                && Objects.equals(this.entities, other.entities) && Objects.equals(this.secondInt, other.secondInt)
                && Objects.equals(this.sendAs, other.sendAs);
    }

    @Override
    public int hashCode() {
        // Hashes the same fields equals compares, so equal objects get equal hashes.
        return Objects.hash(this.bit1, this.bit5, this.bit6, this.bit7, this.bit14, this.peer, this.replyTo, this.message,
                this.id, this.typedObject, this.entities, this.secondInt, this.sendAs, this.bit31);
    }

    @Override
    public void write(AbstractSerializedData stream) {
        // writeBody itself writes no constructor id; getSize counts it within its fixed 16 bytes.
        Serializer.writeObject(this, stream);
    }

    @Override
    public String toString() {
        return "SendMessage(peer=" + this.peer + ", replyTo=" + this.replyTo + ", message=" + this.message + ", id="
                + this.id + ", typedObject=" + this.typedObject + ", entities=" + this.entities + ", secondInt="
                + this.secondInt + ", sendAs=" + this.sendAs + ')';
    }

    @Override
    public int getSize() {
        // constructor id, flags, the peer and the int64 id
        int size = 16 + this.peer.getSize();
        size += this.replyTo != null ? 4 : 0;
        // TL string: length prefix, bytes and padding to a multiple of 4
        int length = Utf8Utils.utf8Length(this.message);
        // One length byte for up to 253 bytes of text, otherwise four.
        length += length < 254 ? 1 : 4;
        int remainder = length & 3;
        // Example: a 5-byte message gives 6, remainder 2, so 8 bytes; a 300-byte message gives
        // 304, remainder 0, so 304.
        size += length + (remainder == 0 ? 0 : 4 - remainder);
        size += this.typedObject != null ? this.typedObject.getSize() : 0;
        if (this.entities != null) {
            // Eight bytes for the vector header, ahead of the entities' own sizes.
            size += 8;
            for (TlMessageEntity entity : this.entities) {
                size += entity.getSize();
            }
        }
        size += this.secondInt != null ? 4 : 0;
        return size + (this.sendAs != null ? this.sendAs.getSize() : 0);
    }
}

/*
 * Builds a request naming a channel, a participant peer and a list of message ids, written in that
 * order. writeBody emits the channel, then the participant, then a hand-built integer vector:
 * header value, count, and one 32-bit int per id. The reply is read as a single constructor id and
 * mapped to the shared BoolTrue or BoolFalse instance, failing with UnknownConstructorException
 * otherwise. hashCode folds the three fields in order, and getSize adds up the same pieces
 * writeBody writes.
 */
package com.mimezo.channels;

import com.mimezo.tgnet.NativeByteBuffer;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.schema.ToStringAndHash;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.UnknownConstructorException;

import java.util.ArrayList;

public final class ReportSpam implements TlMethod {
    public static final ChannelsObjectFactory CONSTRUCTOR = new ChannelsObjectFactory(23);

    public com.mimezo.schema.GroupCallBase channel;
    public com.mimezo.schema.Peer3 participant;
    public ArrayList<Integer> messageIds;

    public ReportSpam(com.mimezo.schema.GroupCallBase channel, com.mimezo.schema.Peer3 participant, ArrayList<Integer> id) {
        this.channel = channel;
        this.participant = participant;
        this.messageIds = id;
    }

    @Override
    public int getConstructorId() {
        return -196443371;
    }

    @Override
    public void writeBody(AbstractSerializedData stream) {
        channel.write(stream);
        // The participant must sit between the channel and the id vector; getSize sums the parts
        // in this same order.
        participant.write(stream);
        ArrayList<Integer> vector4 = messageIds;
        // Vector header value ahead of the count, the same value DeleteMessages writes.
        stream.writeInt32(481674261);
        int count5 = vector4.size();
        stream.writeInt32(count5);
        for (int a5 = 0; a5 < count5; ++a5) {
            Integer __value5 = vector4.get(a5);
            // A null element in messageIds fails on unboxing here, after the channel and
            // participant are already written.
            stream.writeInt32(__value5);
        }
    }

    @Override
    public TlObject parseResponse(NativeByteBuffer stream) throws UnknownConstructorException {
        int constructor = stream.readInt32(true);
        switch (constructor) {
            case -1720552011: {
                // bool_true
                return com.mimezo.schema.BoolTrue.INSTANCE;
            }
            case -1132882121: {
                // bool_false
                return com.mimezo.schema.BoolFalse.INSTANCE;
            }
        }
        // Any id not matched above is rejected with the unmatched id and an empty int array.
        throw new UnknownConstructorException(constructor, new int[0]);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ReportSpam)) {
            return false;
        }
        ReportSpam other = (ReportSpam) o;
        if (!Intrinsics.areEqual(channel, other.channel)) {
            return false;
        }
        if (!Intrinsics.areEqual(participant, other.participant)) {
            return false;
        }
        if (!Intrinsics.areEqual(messageIds, other.messageIds)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = channel.hashCode() * 31;
        // hashStep takes the participant, the running result and the multiplier 31; the id list's
        // hash is then added to its return value.
        int combined = ToStringAndHash.hashStep(participant, result, 31);
        return messageIds.hashCode() + combined;
    }

    @Override
    public void write(AbstractSerializedData stream) {
        com.mimezo.tl.helper.Serializer.serialize(this, stream);
    }

    @Override
    public String toString() {
        return ToStringAndHash.appendListAndClose(new StringBuilder("ReportSpam(channel=").append(channel).append(", participant=").append(participant)
                .append(", id="), messageIds, ')');
    }

    @Override
    public int getSize() {
        TlObject channel = this.channel;
        int idsSize = 0;
        int size;
        if (channel != null) {
            size = channel.getSize();
        } else {
            size = 0;
        }
        // constructor id
        size += 4;
        TlObject participant = this.participant;
        // A null participant adds nothing. A 12-byte channel and a 9-byte participant make this 12
        // + 4 + 9 = 25.
        int withParticipant = size + (participant != null ? participant.getSize() : 0);
        ArrayList<Integer> messageIds = this.messageIds;
        if (messageIds != null) {
            // vector constructor and element count
            idsSize = 8;
            for (Integer id : messageIds) {
                id.intValue();
                idsSize += 4;
            }
        }
        // Continuing the example with two ids: 25 + (8 + 2*4) = 41 bytes.
        return withParticipant + idsSize;
    }
}

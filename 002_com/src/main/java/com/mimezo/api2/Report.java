/*
 * Request made of a peer, a list of int ids, a reason object and a message string, written in that
 * order. The reply is a boolean: the leading int id is mapped to the BoolTrue or BoolFalse
 * singleton, and any other id throws UnknownConstructorException. id and message are final, while
 * peer and reason can be reassigned. The no-arg constructor fills every field with a placeholder:
 * a stub peer, an empty id list, EmptyObject as reason and an empty message.
 */
package com.mimezo.api2;

import com.mimezo.tgnet.NativeByteBuffer;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.schema.BoolFalse;
import com.mimezo.schema.BoolTrue;
import com.mimezo.schema.EmptyInputStub;
import com.mimezo.schema.EmptyObject;
import com.mimezo.schema.MessageAction;
import com.mimezo.schema.Peer3;
import com.mimezo.tgnet.AbstractSerializedData;

import java.util.ArrayList;
import java.util.Iterator;

public final class Report implements com.mimezo.tl2.TlMethod {
    public static final ReaderFactory creator = new ReaderFactory(18);

    public final ArrayList<Integer> id;

    public final String message;
    public MessageAction reason;
    public Peer3 peer;

    public Report(Peer3 peer, ArrayList<Integer> id, MessageAction reason, String message) {
        Intrinsics.checkNotNullParameter(peer, "peer");
        this.peer = peer;
        this.id = id;
        this.reason = reason;
        this.message = message;
    }

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        this.peer.write(stream);
        // Ids are written as raw 4-byte ints after the vector header, each unboxed through
        // Number.intValue, not as nested objects.
        Iterator iterator = com.mimezo.tl.helper.Serializer.writeVectorHeader(stream, 481674261, this.id);
        while (iterator.hasNext()) {
            stream.writeInt32(((Number) iterator.next()).intValue());
        }
        // reason and message always follow the id vector; there is no flag, so message is written
        // even when empty.
        this.reason.write(stream);
        stream.writeString(this.message);
    }

    @Override
    public final int getConstructorId() {
        return -1991005362;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Report)) {
            return false;
        }
        Report report = (Report) obj;
        if (!Intrinsics.areEqual(this.peer, report.peer) || !Intrinsics.areEqual(this.id, report.id) || !Intrinsics.areEqual(this.reason, report.reason)) {
            return false;
        }
        return Intrinsics.areEqual(this.message, report.message);
    }

    @Override
    public final com.mimezo.tl2.TlObject parseResponse(NativeByteBuffer stream) throws com.mimezo.tl2.UnknownConstructorException {
        com.mimezo.tl2.TlObject result;
        Intrinsics.checkNotNullParameter(stream, "stream");
        int constructor = stream.readInt32(true);
        if (constructor == -1720552011) {
            result = BoolTrue.INSTANCE;
        } else {
            // Any unrecognised id throws with its value and an empty int array instead of
            // defaulting to false.
            if (constructor != -1132882121) {
                throw new com.mimezo.tl2.UnknownConstructorException(constructor, new int[0]);
            }
            result = BoolFalse.INSTANCE;
        }
        return result;
    }

    @Override
    public final int hashCode() {
        // Chains the fields in order (peer, id, reason, message), multiplying by 31 at each step;
        // addHash folds in the id list.
        int peerHash = this.peer.hashCode() * 31;
        int idHash = com.mimezo.schema.ToStringAndHash.addHash(this.id, peerHash, 31);
        int reasonHash = (this.reason.hashCode() + idHash) * 31;
        return this.message.hashCode() + reasonHash;
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        com.mimezo.tl.helper.Serializer.writeObject(this, stream);
    }

    @Override
    public final String toString() {
        return com.mimezo.tl.helper.Serializer.appendStringAndClose(new StringBuilder("Report(peer=").append(this.peer)
                .append(", id=").append(this.id).append(", reason=").append(this.reason).append(", message="),
                this.message, ')');
    }

    @Override
    public final int getSize() {
        Peer3 peer = this.peer;
        int size = peer != null ? peer.getSize() : 0;
        // Adds 4 bytes outside writeBody, the width of the getConstructorId int.
        size += 4;
        ArrayList<Integer> list = this.id;
        int idSize;
        if (list == null) {
            idSize = 0;
        } else {
            // A present list costs 8 for its header and count plus 4 per id, whatever the values;
            // for example, three ids give 8 + 12 = 20.
            idSize = 8;
            for (Integer value : list) {
                value.intValue();
                idSize += 4;
            }
        }
        size += idSize;
        MessageAction messageAction = this.reason;
        size += messageAction != null ? messageAction.getSize() : 0;
        String message = this.message;
        int messageSize = 0;
        if (message != null) {
            // length prefix is 1 byte below 254, else 4 bytes; padded to a multiple of 4
            int length = com.mimezo.homecountry.Utf8Utils.utf8Length(message);
            if (length < 254) {
                length++;
            } else {
                length += 4;
            }
            int remainder = length & 3;
            // For example, a 7-byte message becomes 8 with its prefix, the remainder is 0, and no
            // padding is added. An empty message still takes 1 + 3 = 4 bytes.
            if (remainder != 0) {
                messageSize = 4 - remainder;
            }
            messageSize += length;
        }
        return size + messageSize;
    }

    public Report() {
        // The placeholders keep every field non-null, which writeBody and hashCode need because
        // they call methods on peer, reason and message.
        this(EmptyInputStub.INSTANCE, new ArrayList<>(), EmptyObject.INSTANCE, "");
    }
}

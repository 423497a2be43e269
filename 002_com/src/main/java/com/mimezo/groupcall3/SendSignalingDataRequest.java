/*
 * Immutable request that sends a raw byte payload for a phone call and gets a boolean back.
 * writeBody writes peer and then the bytes as a length-prefixed array, and getSize applies the
 * same prefix and 4-byte padding rule. equals and hashCode compare the array by content through
 * Arrays, since arrays otherwise compare by identity.
 */
package com.mimezo.groupcall3;

import com.mimezo.tgnet.NativeByteBuffer;
import com.mimezo.format.ByteArrayFormatter;
import com.mimezo.schema.BoolFalse;
import com.mimezo.schema.BoolTrue;
import com.mimezo.schema.InputPhoneCall;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.UnknownConstructorException;

import java.util.Objects;

import java.util.Arrays;

public final class SendSignalingDataRequest implements TlMethod {

    public static final CallObjectFactory CREATOR = new CallObjectFactory(9);

    public final InputPhoneCall peer;
    /**
     * Stored as passed in, not copied. A caller that changes the array after construction changes
     * what is sent and what equals and hashCode see.
     */
    public final byte[] data;

    public SendSignalingDataRequest(InputPhoneCall peer, byte[] data) {
        this.peer = peer;
        this.data = data;
    }

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Serializer.writeObject(this.peer, stream);
        stream.writeByteArray(this.data);
    }

    @Override
    public final int getConstructorId() {
        return -8744061;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof SendSignalingDataRequest)) {
            return false;
        }
        SendSignalingDataRequest other = (SendSignalingDataRequest) obj;
        // Arrays.equals treats two null arrays as equal and compares non-null ones element by
        // element.
        return Objects.equals(this.peer, other.peer) && Arrays.equals(this.data, other.data);
    }

    @Override
    public final TlObject parseResponse(NativeByteBuffer stream) throws UnknownConstructorException {
        // Reads the answer's id and returns the shared BoolTrue or BoolFalse instance. Any other
        // id throws.
        int constructor = stream.readInt32(true);
        if (constructor == -1720552011) {
            return BoolTrue.INSTANCE;
        }
        if (constructor == -1132882121) {
            return BoolFalse.INSTANCE;
        }
        throw new UnknownConstructorException(constructor, new int[0]);
    }

    @Override
    public final int hashCode() {
        // Objects.hash boxes both values into an array, giving 31*(31+peerHash)+arrayHash, where a
        // null peer counts as 0.
        return Objects.hash(this.peer, Arrays.hashCode(this.data));
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("SendSignalingData(peer=");
        sb.append(this.peer);
        sb.append(", data=");
        return ByteArrayFormatter.appendAndClose(this.data, sb, ')');
    }

    @Override
    public final int getSize() {
        int size = 0;
        InputPhoneCall inputPhoneCall = this.peer;
        // the input call always takes 20 bytes
        int size2 = (inputPhoneCall != null ? 20 : 0) + 4;
        byte[] bytes = this.data;
        // Null data adds nothing. Otherwise a length under 254 gets 1 prefix byte and a longer one
        // gets 4, then padding to a multiple of 4. So 100 bytes become 101, remainder 1, 3
        // padding, 104, and 300 bytes become 304 with no padding.
        if (bytes != null) {
            int length = bytes.length;
            if (length < 254) {
                length++;
            } else {
                length += 4;
            }
            int i2 = length & 3;
            if (i2 != 0) {
                size = 4 - i2;
            }
            size += length;
        }
        return size2 + size;
    }
}

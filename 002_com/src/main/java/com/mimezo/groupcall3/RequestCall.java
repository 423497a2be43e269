/*
 * Builds a request of a video flag, a credentials value named userId, a random int, a byte array
 * and a PhoneCallProtocol, and reads the reply as PhoneCall through its READER. All fields are
 * final. userId and protocol are null-checked at construction, but gAHash is not, and getSize and
 * hashCode both handle a null array. equals and hashCode treat gAHash by content through Arrays,
 * so requests built from equal byte arrays match.
 */
package com.mimezo.groupcall3;

import com.mimezo.tgnet.NativeByteBuffer;
import com.mimezo.format.ByteArrayFormatter;
import com.mimezo.schema.InputPaymentCredentialsBase;
import com.mimezo.schema.PhoneCallProtocol;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;
import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

import java.util.Arrays;

public final class RequestCall implements TlMethod {

    public static final CallObjectFactory CREATOR = new CallObjectFactory(4);

    public final boolean video;

    public final InputPaymentCredentialsBase userId;

    public final int randomId;

    public final byte[] gAHash;

    public final PhoneCallProtocol protocol;

    public RequestCall(boolean video, InputPaymentCredentialsBase userId, int randomId, byte[] gAHash, PhoneCallProtocol protocol) {
        Intrinsics.checkNotNullParameter(userId, "userId");
        Intrinsics.checkNotNullParameter(protocol, "protocol");
        this.video = video;
        this.userId = userId;
        this.randomId = randomId;
        this.gAHash = gAHash;
        this.protocol = protocol;
    }

    @Override
    public void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // The flag is written as int 1 or 0, then the other fields follow in constructor order.
        stream.writeInt32(video ? 1 : 0);
        userId.write(stream);
        stream.writeInt32(randomId);
        stream.writeByteArray(gAHash);
        PhoneCallProtocol phoneCallProtocol = protocol;
        phoneCallProtocol.getClass();
        Serializer.writeObject(phoneCallProtocol, stream);
    }

    @Override
    public int getConstructorId() {
        return 1124046573;
    }

    @Override
    public boolean equals(Object other) {
        // There is no identity shortcut, so even a comparison with itself walks every field, and
        // gAHash is compared by content.
        if (other instanceof RequestCall) {
            RequestCall that = (RequestCall) other;
            boolean otherVideo = that.video;
            if (this.video == otherVideo && Intrinsics.areEqual(userId, that.userId)) {
                return randomId == that.randomId && Arrays.equals(gAHash, that.gAHash)
                        && Intrinsics.areEqual(protocol, that.protocol);
            }
        }
        return false;
    }

    @Override
    public TlObject parseResponse(NativeByteBuffer stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        return (PhoneCall) Serializer.readObject(PhoneCall.READER, stream);
    }

    @Override
    public int hashCode() {
        Boolean valueOf = video;
        Integer valueOf2 = randomId;
        Integer valueOf3 = Arrays.hashCode(gAHash);
        // Objects.hash over these five values equals Arrays.hashCode of them. The array enters as
        // its content hash, so equal bytes hash alike.
        return Objects.hash(new Object[]{valueOf, userId, valueOf2, valueOf3, protocol});
    }

    @Override
    public void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public String toString() {
        StringBuilder str = new StringBuilder();
        str.append("RequestCall(video=");
        str.append(video);
        str.append(", userId=");
        str.append(userId);
        str.append(", randomId=");
        str.append(randomId);
        str.append(", gAHash=");
        ByteArrayFormatter.appendBytes(gAHash, str, ", protocol=");
        str.append(protocol);
        str.append(')');
        return str.toString();
    }

    @Override
    public int getSize() {
        TlObject userIdValue = userId;
        // 12 is added to userId's own size before the byte array: a userId reporting 8 gives 20.
        int size = (userIdValue != null ? userIdValue.getSize() : 0) + 12;
        byte[] hash = this.gAHash;
        int hashSize;
        if (hash == null) {
            hashSize = 0;
        } else {
            // length prefix plus padding to a multiple of 4
            int length = hash.length;
            // Lengths under 254 get a one-byte prefix and longer ones four bytes, so 32 bytes
            // count as 33 and 300 bytes as 304.
            if (length < 254) {
                length++;
            } else {
                length += 4;
            }
            int pad = length & 3;
            // Rounds up to a multiple of 4. 33 leaves 1 and pads to 36, 304 leaves 0 and stays,
            // and an empty array counts 1 and pads to 4.
            hashSize = length + (pad == 0 ? 0 : 4 - pad);
        }
        int size2 = size + hashSize;
        TlObject phoneCallProtocolValue = protocol;
        if (phoneCallProtocolValue != null) {
            // The protocol's own size is added last: 20 + 36 + a protocol of 16 gives 72.
            return size2 + phoneCallProtocolValue.getSize();
        }
        return size2;
    }

}

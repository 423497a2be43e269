/*
 * Builds a request that names a channel and a byte-array id, written as the channel object
 * followed by the array. The reply is one int, mapped to BoolTrue.INSTANCE or BoolFalse.INSTANCE,
 * and any other value throws UnknownConstructorException. No constructor is declared, so channel
 * and randomId start null, and channel must be set before writeBody calls channel.write.
 */
package com.mimezo.channels;

import com.mimezo.tgnet.NativeByteBuffer;
import com.mimezo.format.ByteArrayFormatter;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.schema.BoolFalse;
import com.mimezo.schema.BoolTrue;
import com.mimezo.schema.GroupCallBase;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.UnknownConstructorException;
import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

import java.util.Arrays;

public final class ViewSponsoredMessage implements TlMethod {
    public static final UpdateReaderFactory CONSTRUCTOR = new UpdateReaderFactory(1);
    public GroupCallBase channel;
    /**
     * Because this is an array, equals and hashCode compare its contents through Arrays instead of
     * comparing array identity.
     */
    public byte[] randomId;

    @Override
    public void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        channel.write(stream);
        stream.writeByteArray(randomId);
    }

    @Override
    public int getConstructorId() {
        return -1095836780;
    }


    @Override
    public boolean equals(Object o) {
        if (o instanceof ViewSponsoredMessage) {
            ViewSponsoredMessage other = (ViewSponsoredMessage) o;
            // Two requests are equal when their channels are equal and their arrays hold the same
            // bytes, even if the arrays are different objects.
            return Intrinsics.areEqual(channel, other.channel) && Arrays.equals(randomId, other.randomId);
        }

        return false;
    }

    @Override
    public TlObject parseResponse(NativeByteBuffer stream) throws UnknownConstructorException {
        Intrinsics.checkNotNullParameter(stream, "stream");
        TlObject result;
        // The reply is a single int, decoded here rather than by a factory.
        int constructorId = stream.readInt32(true);
        switch (constructorId) {
            case -1720552011: {
                result = BoolTrue.INSTANCE;
                break;
            }
            case -1132882121: {
                result = BoolFalse.INSTANCE;
                break;
            }
            default: {
                // An unknown value throws with that value, never returning null.
                throw new UnknownConstructorException(constructorId, new int[0]);
            }
        }
        return result;
    }

    @Override
    public int hashCode() {
        // Hashing the array's content hash keeps this consistent with the content-based equals;
        // hashing the array itself would hash its identity.
        return Objects.hash(channel, Arrays.hashCode(randomId));
    }

    @Override
    public void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("ViewSponsoredMessage(channel=").append(channel).append(", randomId=");
        return ByteArrayFormatter.closeBytes(randomId, sb, ')');
    }

    @Override
    public int getSize() {
        int result = 0;

        if (channel != null) {
            result += channel.getSize();
        }

        // This 4 accounts for the int from getConstructorId, since the body holds only the channel
        // and the array.
        result += 4;

        if (randomId != null) {
            // Byte arrays are sized by the same prefix and padding rule as strings. For example, 8
            // bytes gives 9, padded to 12, and 254 bytes gives 258, padded to 260.
            int stringLength = randomId.length;

            if (stringLength < 254) {
                stringLength += 1;
            } else {
                stringLength += 4;
            }

            result += stringLength + (stringLength % 4 == 0 ? 0 : 4 - stringLength %
                    4);
        }

        return result;
    }
}

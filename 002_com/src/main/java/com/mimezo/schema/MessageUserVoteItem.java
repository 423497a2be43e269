/*
 * Holds one user's vote: a user id, the chosen option as raw bytes, and a date. writeBody writes
 * them in that order, and getId returns the user id. equals and hashCode compare the option by
 * content through Arrays. getSize predicts the written length, including the prefixed and padded
 * byte array, so it must change together with writeBody.
 */
package com.mimezo.schema;

import java.util.Objects;

import java.util.Arrays;

import com.mimezo.format.ByteArrayFormatter;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.core4.ToStringHelper;
import com.mimezo.tl.helper.Serializer;

public final class MessageUserVoteItem implements HasId {
    public static final ConstructorDescriptorD FACTORY = new ConstructorDescriptorD(1);
    public long userId;
    public byte[] option;
    public int date;

    @Override
    public void writeBody(AbstractSerializedData stream) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stream, "stream");
        stream.writeInt64(userId);
        stream.writeByteArray(option);
        stream.writeInt32(date);
    }

    @Override
    public long getId() {
        return userId;
    }

    @Override
    public int getConstructorId() {
        return 886196148;
    }

    @Override
    public boolean equals(Object other) {
        if (other instanceof MessageUserVoteItem) {
            MessageUserVoteItem that = (MessageUserVoteItem) other;
            // Arrays.equals counts two different arrays with the same contents as equal, and a
            // null option as equal only to another null option.
            return userId == that.userId && Arrays.equals(option, that.option) && date == that.date;
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        return Objects.hash(userId, Arrays.hashCode(option), date);
    }

    @Override
    public void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("MessageUserVoteItem(userId=");
        builder.append(userId);
        builder.append(", option=");
        ByteArrayFormatter.appendBytes(option, builder, ", date=");
        return ToStringHelper.appendAndClose(builder, date, ')');
    }

    @Override
    public int getSize() {
        int size = 0;
        if (this.option != null) {
            // Length prefix (1 or 4 bytes) plus data, padded to a multiple of 4
            int bytes = this.option.length;
            if (bytes < 254) {
                bytes++;
            } else {
                bytes += 4;
            }
            int remainder = bytes & 3;
            // Example: a 5-byte option takes 6 bytes with its prefix, remainder 2, so 2 padding
            // bytes bring it to 8; a 300-byte option takes 304, remainder 0, and gets no padding.
            if (remainder != 0) {
                int padding = 4 - remainder;
                // size briefly holds the padding and stays 0 when none is needed, then is replaced
                // by the whole field length.
                size = padding;
            }
            bytes += size;
            size = bytes;
        }
        // The fixed 16 covers the 8-byte userId, the 4-byte date and 4 more bytes; a null option
        // adds nothing, and a 5-byte option makes 24.
        return size + 16;
    }
}

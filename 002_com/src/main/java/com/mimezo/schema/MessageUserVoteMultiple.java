/*
 * Records one user's vote for several options: a user id, a list of option byte strings and a
 * date. writeBody emits the user id, a vector of the options and then the date, and getSize
 * predicts the same layout. getId exposes the user id, and options are compared and hashed by
 * content rather than by array identity.
 */
package com.mimezo.schema;

import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.core4.ToStringHelper;

import java.util.Objects;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

public final class MessageUserVoteMultiple implements HasId {
    public static final TlObjectCodec FACTORY = new TlObjectCodec(2);
    public int date;
    /**
     * Raw list whose elements are cast to byte[] wherever they are read.
     */
    public ArrayList options;
    public long userId;

    @Override
    public final int getConstructorId() {
        return -1973033641;
    }

    @Override // com.mimezo.schema.HasId
    public final long getId() {
        return this.userId;
    }

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        stream.writeInt64(this.userId);
        // beginVector receives the stream, an id and the list, and returns an iterator. That
        // iterator yields the options, which are then written one by one as byte strings.
        Iterator iterator = Serializer.beginVector(stream, 481674261, this.options);
        while (iterator.hasNext()) {
            stream.writeByteArray((byte[]) iterator.next());
        }
        // Date goes last, after every option.
        stream.writeInt32(this.date);
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof MessageUserVoteMultiple)) {
            return false;
        }
        long j = this.userId;
        MessageUserVoteMultiple messageUserVoteMultiple = (MessageUserVoteMultiple) other;
        if (j != messageUserVoteMultiple.userId) {
            return false;
        }
        ArrayList arrayList = this.options;
        ArrayList arrayList2 = messageUserVoteMultiple.options;
        // Lists of different length are unequal before any element is compared.
        if (arrayList.size() != arrayList2.size()) {
            return false;
        }
        // Walks both lists by index. An empty list skips the loop, leaving only the date to
        // compare.
        int lastIndex = arrayList.size() - 1;
        if (lastIndex >= 0) {
            int i2 = 0;
            while (true) {
                // Arrays.equals compares contents, so two distinct arrays holding the same bytes
                // count as equal.
                if (!Arrays.equals((byte[]) arrayList.get(i2), (byte[]) arrayList2.get(i2))) {
                    return false;
                }
                if (i2 == lastIndex) {
                    break;
                }
                i2++;
            }
        }
        if (this.date != messageUserVoteMultiple.date) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // Folds each option's content hash in list order, so reordering options changes the hash.
        // A null list leaves the seed at 1.
        int optionsHash = 1;
        if (this.options != null) {
            for (Object option : this.options) {
                optionsHash = 31 * optionsHash + Arrays.hashCode((byte[]) option);
            }
        }
        return Objects.hash(Long.valueOf(this.userId), optionsHash, Integer.valueOf(this.date));
    }

    @Override
    public final String toString() {
        return ToStringHelper.appendIntAndClose(new StringBuilder("MessageUserVoteMultiple(userId=").append(this.userId).append(", options=").append(this.options).append(", date="), this.date, ')');
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.writeBoxed(this, stream);
    }

    @Override
    public final int getSize() {
        int total = 0;
        ArrayList<byte[]> arrayList = this.options;
        if (arrayList != null) {
            // Vector header, then each byte string padded to 4
            total = 8;
            for (byte[] element : arrayList) {
                int sum;
                if (element == null) {
                    sum = 0;
                } else {
                    // Byte strings under 254 bytes take a one-byte length prefix, and longer ones
                    // take four. For example, 3 bytes become 4 with no padding, while 5 bytes
                    // become 6 and pad to 8.
                    int length = element.length < 254 ? element.length + 1 : element.length + 4;
                    int i3 = length & 3;
                    sum = length + (i3 == 0 ? 0 : 4 - i3);
                }
                total += sum;
            }
        }
        // 16 covers the 4-byte constructor id, the 8-byte user id and the 4-byte date.
        return total + 16;
    }
}

/*
 * Mutable update recording a user's poll vote, with the chosen options as raw byte arrays plus a
 * qts counter. writeBody emits pollId, userId, the options as a vector of byte arrays, and then
 * qts; getSize predicts that length. Byte arrays use identity equality, so equals walks the lists
 * element by element with Arrays.equals, and hashCode uses optionsHash, keeping the two
 * consistent.
 */
package com.mimezo.schema;

import java.util.Objects;

import com.mimezo.tgnet.AbstractSerializedData;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.core4.ToStringHelper;
import com.mimezo.tl.helper.Serializer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

public final class UpdateMessagePollVote implements Update2 {
    public static final ConstructorFactory FACTORY = new ConstructorFactory(28);
    public long pollId;
    public long userId;
    public ArrayList options;
    public int qts;

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        stream.writeInt64(this.pollId);
        stream.writeInt64(this.userId);
        // Starts the vector with constant 481674261 and returns an iterator over options. Each
        // element is written as a length-prefixed byte array.
        Iterator it = Serializer.startVector(stream, 481674261, this.options);
        while (it.hasNext()) {
            stream.writeByteArray((byte[]) it.next());
        }
        stream.writeInt32(this.qts);
    }

    @Override
    public final int getConstructorId() {
        return 274961865;
    }

    @Override
    public final boolean equals(Object other) {
        boolean same;
        if (other instanceof UpdateMessagePollVote) {
            long ownPollId = this.pollId;
            UpdateMessagePollVote updateMessagePollVote = (UpdateMessagePollVote) other;
            if (ownPollId == updateMessagePollVote.pollId && this.userId == updateMessagePollVote.userId) {
                ArrayList ownOptions = this.options;
                ArrayList otherOptions = updateMessagePollVote.options;
                // options must be non-null on both sides. Lists of different lengths are unequal
                // at once.
                if (ownOptions.size() == otherOptions.size()) {
                    int lastIndex = ownOptions.size() - 1;
                    // An empty list gives lastIndex -1 and counts as equal. Otherwise the loop
                    // stops at the first mismatch or after comparing index lastIndex. Example: two
                    // lists of 2 arrays compare indices 0 and then 1.
                    if (lastIndex >= 0) {
                        int i = 0;
                        while (true) {
                            same = Arrays.equals((byte[]) ownOptions.get(i), (byte[]) otherOptions.get(i));
                            if (!same || i == lastIndex) {
                                break;
                            }
                            i++;
                        }
                    } else {
                        same = true;
                    }
                    if (same && this.qts == updateMessagePollVote.qts) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.pollId, this.userId, optionsHash(this.options), this.qts);
    }

    /**
     * Content-based hash of the option arrays: each Arrays.hashCode is folded in with 31, as
     * List.hashCode does for ordinary elements. A null list gives 0.
     */
    private static int optionsHash(ArrayList options) {
        if (options == null) {
            return 0;
        }
        int h = 1;
        for (Object option : options) {
            h = 31 * h + Arrays.hashCode((byte[]) option);
        }
        return h;
    }

    @Override
    public final void write(AbstractSerializedData stream) { Serializer.writeObject(this, stream); }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("UpdateMessagePollVote(pollId=");
        sb.append(this.pollId);
        sb.append(", userId=");
        sb.append(this.userId);
        sb.append(", options=");
        // ArrayList.toString prints each byte[] with Object.toString, so the output shows array
        // identities rather than the bytes.
        sb.append(this.options);
        sb.append(", qts=");
        return ToStringHelper.appendAndClose(sb, this.qts, ')');
    }

    /**
     * 24 is the constructor id and qts (4 bytes each) plus pollId and userId (8 bytes each), and 8
     * more covers the vector constant and count. Example: options of 1 and 3 bytes become 2 and 4
     * with their prefixes and pad to 4 each, so the total is 24 + 8 + 8 = 40.
     */
    @Override
    public final int getSize() {
        int total;
        Iterable iterable = this.options;
        if (iterable != null) {
            Iterator it = iterable.iterator();
            total = 8;
            while (it.hasNext()) {
                byte[] option = (byte[]) it.next();
                int itemSize = 0;
                // A null option array adds 0 bytes.
                if (option != null) {
                    // length prefix plus padding to a multiple of 4 bytes
                    int length = option.length;
                    if (length >= 254) {
                        length += 4;
                    } else {
                        length++;
                    }
                    int remainder = length & 3;
                    itemSize = length + (remainder == 0 ? 0 : 4 - remainder);
                }
                total += itemSize;
            }
        } else {
            total = 0;
        }
        return total + 24;
    }
}

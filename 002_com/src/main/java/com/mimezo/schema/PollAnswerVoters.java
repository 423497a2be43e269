/*
 * Records one poll answer: its option bytes, the voter count, and whether it was chosen and
 * correct. writeBody packs both booleans into a flags int, then writes the option as a byte string
 * and voters as a 32-bit int. getSize sizes the same layout. equals and hashCode compare the
 * option by content through Arrays, so two instances with equal bytes match.
 */
package com.mimezo.schema;

import com.mimezo.format.ByteArrayFormatter;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.core4.ToStringHelper;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.TlSerializable;
import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

import java.util.Arrays;

public final class PollAnswerVoters implements TlSerializable, TlObject {
    public boolean chosen;
    public boolean correct;

    public byte[] option;

    public int voters;
    public static final ConstructorDescriptorE FACTORY = new ConstructorDescriptorE(7);

    /**
     * The option array is stored as given, not copied, so later changes by the caller show up here
     * and through getOption.
     */
    public PollAnswerVoters(boolean chosen, boolean correct, byte[] option, int voters) {
        this.chosen = chosen;
        this.correct = correct;
        this.option = option;
        this.voters = voters;
    }

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // bit 0: chosen, bit 1: correct
        int flags = (chosen ? 1 : 0) | 0;
        if (correct) {
            flags |= 2;
        }
        stream.writeInt32(flags);
        // Written after the flags and before voters; getSize counts it with its length prefix and
        // padding.
        stream.writeByteArray(option);
        stream.writeInt32(voters);
    }

    public final byte[] getOption() {
        return option;
    }

    @Override
    public final int getConstructorId() {
        return 997055186;
    }

    @Override
    public final boolean equals(Object obj) {
        // There is no identity check; a null argument fails the instanceof test and returns false.
        if (!(obj instanceof PollAnswerVoters)) {
            return false;
        }
        if (chosen != ((PollAnswerVoters) obj).chosen) {
            return false;
        }
        if (correct != ((PollAnswerVoters) obj).correct) {
            return false;
        }
        if (!Arrays.equals(option, ((PollAnswerVoters) obj).option)) {
            return false;
        }
        if (voters != ((PollAnswerVoters) obj).voters) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Uses Arrays.hashCode for option so the hash agrees with the content comparison in
        // equals.
        return Objects.hash(Boolean.valueOf(chosen), Boolean.valueOf(correct), Integer.valueOf(Arrays.hashCode(option)), Integer.valueOf(voters));
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.serialize(this, stream);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("PollAnswerVoters(chosen=");
        sb.append(chosen);
        sb.append(", correct=");
        sb.append(correct);
        sb.append(", option=");
        ByteArrayFormatter.appendBytes(option, sb, ", voters=");
        return ToStringHelper.appendIntAndClose(sb, voters, ')');
    }

    @Override
    public final int getSize() {
        int size = 0;
        byte[] bytes = option;
        if (bytes != null) {
            // TL bytes: length prefix (1 or 4 bytes) plus padding to a multiple of 4
            int length = bytes.length;
            if (length < 254) {
                length++;
            } else {
                length += 4;
            }
            int remainder = length & 3;
            if (remainder != 0) {
                // The padding is stored first, then the prefixed length is added: 6 bytes become
                // 7, remainder 3, so 1 + 7 = 8.
                size = 4 - remainder;
            }
            size += length;
        }
        // The 12 covers the flags int, voters and 4 more bytes. With a 6-byte option the total is
        // 8 + 12 = 20, and a null option gives 12.
        size += 12;
        return size;
    }
}

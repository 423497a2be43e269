/*
 * Models one poll answer: a text string and an option byte array, with value equality, sizing and
 * wire writing. writeBody writes text as a length-prefixed string and then option as a
 * length-prefixed byte array. getSize counts both with the same prefix and padding rule, plus 4
 * bytes for the constructor id, and must change with writeBody.
 */
package com.mimezo.schema;

import com.mimezo.tl.helper.Serializer;
import com.mimezo.homecountry.Utf8Utils;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.TlSerializable;
import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

import java.util.Arrays;

public final class PollAnswer implements TlSerializable, TlObject {

    public static final ConstructorDescriptorE CREATOR = new ConstructorDescriptorE(6);

    public String text;

    public byte[] option;

    public PollAnswer(String text, byte[] option) {
        this.text = text;
        this.option = option;
    }

    /**
     * Defaults to an empty string and an empty array, each sized to one prefix byte plus 3 pad
     * bytes, so getSize returns 4 + 4 + 4 = 12.
     */
    public PollAnswer() {
        this("", new byte[0]);
    }

    @Override
    public int getConstructorId() {
        return 1823064809;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof PollAnswer)) return false;
        final PollAnswer that = (PollAnswer) other;
        if (!(Intrinsics.areEqual(text, that.text))) return false;
        // Arrays.equals compares option by content, not by reference, and hashCode uses
        // Arrays.hashCode so that equal answers hash alike.
        if (!(Arrays.equals(option, that.option))) return false;
        return true;
    }

    public String getText() {
        return text;
    }

    @Override
    public int hashCode() {
        return Objects.hash(text, Arrays.hashCode(option));
    }

    @Override
    public void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public int getSize() {
        // strings and bytes: length prefix (1 byte below 254, else 4), padded to 4 bytes
        int textSize = 0;
        if (text != null) {
            int textLen = Utf8Utils.utf8Length(text);
            if (textLen < 254) {
                textLen++;
            } else {
                textLen += 4;
            }
            final int rem = textLen & 3;
            // Example: text of 3 bytes becomes 4 with its prefix, the remainder is 0, so no
            // padding is added.
            textSize = textLen + (rem == 0 ? 0 : 4 - rem);
        }
        // Adds the 4-byte constructor id; a null text adds nothing here.
        final int len = textSize + 4;
        int optionSize = 0;
        if (option != null) {
            int optionLen = option.length;
            // The byte array uses the string rule on its raw length: a 300-byte option gets a
            // 4-byte prefix, making 304, which is already aligned.
            if (optionLen < 254) {
                optionLen++;
            } else {
                optionLen += 4;
            }
            final int rem = optionLen & 3;
            optionSize = optionLen + (rem == 0 ? 0 : 4 - rem);
        }
        return len + optionSize;
    }

    @Override
    public void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        stream.writeString(text);
        stream.writeByteArray(option);
    }

    @Override
    public String toString() {
        return "PollAnswer(text=" + text + ", option=" + Arrays.toString(option) + ')';
    }
}

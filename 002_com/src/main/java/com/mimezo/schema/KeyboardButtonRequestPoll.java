/*
 * Serializes a button made of an optional quiz object and a text, using a flags word whose bit 0
 * says whether the quiz follows. writeBody derives the flags from quiz at write time, then writes
 * the quiz if it is present and writes the text last. getSize mirrors that layout, so its count
 * matches what writeBody emits.
 */
package com.mimezo.schema;

import com.mimezo.homecountry.Utf8Utils;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlObject;
import kotlin.jvm.internal.Intrinsics;

public final class KeyboardButtonRequestPoll implements TlKeyboardButton {
    public static final ConstructorHolderTwentyOne CODEC = new ConstructorHolderTwentyOne(20);
    public static final int CONSTRUCTOR_ID = 0xbbc7515d;
    public Object quiz;
    public String text;

    @Override
    public void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // Flags are rebuilt on every write, so setting quiz to null is enough to drop it from the
        // output and clear bit 0.
        int flags = 0;
        flags |= quiz != null ? 1 : 0;
        stream.writeInt32(flags);
        if (((flags >> 0) & 1) != 0) {
            // quiz is cast to TlObject, so any non-null value must be one, or the cast throws
            // ClassCastException.
            Intrinsics.checkNotNull(quiz);
            ((TlObject) quiz).write(stream);
        }
        stream.writeString(text);
    }

    @Override
    public int getConstructorId() {
        return CONSTRUCTOR_ID;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof KeyboardButtonRequestPoll)) return false;
        KeyboardButtonRequestPoll that = (KeyboardButtonRequestPoll) other;
        if (!Intrinsics.areEqual(quiz, that.quiz)) return false;
        // text is dereferenced directly here and in hashCode, so both expect it to be non-null;
        // quiz may be null.
        if (!text.equals(that.text)) return false;
        return true;
    }

    @Override
    public String getText() {
        return text;
    }

    @Override
    public int hashCode() {
        int result = (quiz == null ? 0 : quiz.hashCode());
        result = 31 * result + text.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return Serializer.appendStringAndClose(
                new StringBuilder("KeyboardButtonRequestPoll(quiz=").append(quiz).append(", text="), text, ')');
    }
    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.writeBoxed(this, stream);
    }
    @Override
    public int getSize() {
        int quizSize = 0;
        if (quiz != null) {
            quizSize = ((TlObject) quiz).getSize();
        }
        // 8 covers the constructor id and the flags word. Example: with a null quiz and the text
        // "Vote" (4 bytes), the string takes 4 + 1 = 5 bytes, padded by 3 to 8, for a total of 16.
        int size = 8 + quizSize;
        // length prefix (1 or 4 bytes), then padding of the whole field to 4 bytes
        int strLen = Utf8Utils.utf8Length(text);
        strLen = strLen < 254 ? (strLen + 1) : (strLen + 4);
        int paddingCount = (4 - (strLen & 3)) & 3;
        size += strLen + paddingCount;
        return size;
    }
}

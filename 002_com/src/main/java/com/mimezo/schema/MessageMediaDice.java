/*
 * Dice media record with an int value and an emoticon string, serialized as the value followed by
 * the string. Each instance also owns a com.mimezo.model.MessageMediaDice holder, created with a
 * null document. The holder plays no part in writeBody, getSize, equals or hashCode.
 */
package com.mimezo.schema;

import com.mimezo.homecountry.Utf8Utils;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;
import kotlin.jvm.internal.Intrinsics;

public final class MessageMediaDice implements MessageTypeMarker, TlMessageMedia {
    public static final TlObjectReader Companion = new TlObjectReader(16);
    public static final int CONSTRUCTOR_ID = 0x3F7EE58B;
    public int value;
    public String emoticon;
    public final com.mimezo.model.MessageMediaDice holder;

    public MessageMediaDice(int value, String emoticon) {
        this.value = value;
        this.emoticon = emoticon;
        // Each instance gets a fresh holder. The field is final, so the holder object cannot be
        // replaced, although its own fields can still be assigned.
        com.mimezo.model.MessageMediaDice holder = new com.mimezo.model.MessageMediaDice();
        holder.document = null;
        this.holder = holder;
    }

    public MessageMediaDice() {
        // Defaults to value 0 and an empty, non-null emoticon.
        this(0, "");
    }

    public final void setEmoticon(String emoticon) {
        // Null is rejected here, but the public emoticon field can still be set to null directly.
        Intrinsics.checkNotNullParameter(emoticon, "<set-?>");
        this.emoticon = emoticon;
    }

    public final void resetValue() {
        // Sets value to -1, which writeBody then writes unchanged as the int field.
        this.value = -1;
    }

    @Override
    public int getConstructorId() {
        return CONSTRUCTOR_ID;
    }

    @Override
    public String toString() {
        return Serializer.appendToString(new StringBuilder("MessageMediaDice(value=").append(this.value).append(", emoticon="),
            this.emoticon, ')');
    }

    @Override
    public void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        stream.writeInt32(this.value);
        stream.writeString(this.emoticon);
    }

    @Override
    public int getSize() {
        String emoticon = this.emoticon;
        int size = 0;
        // A null emoticon adds no string bytes. A 4-byte emoticon grows to 5 with its prefix and
        // pads by 3 to 8; with the fixed 8 bytes the total is 16.
        if (emoticon != null) {
            // TL string: 1- or 4-byte length prefix, padded to a multiple of 4
            int length = Utf8Utils.utf8Length(emoticon);
            if (length < 254) {
                length++;
            } else {
                length += 4;
            }
            int remainder = length & 3;
            if (remainder != 0) {
                size = 4 - remainder;
            }
            size += length;
        }
        // The fixed 8 bytes cover the 4-byte constructor int and the 4-byte value int.
        return 8 + size;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof MessageMediaDice)) {
            return false;
        }

        MessageMediaDice dice = (MessageMediaDice) other;
        if (this.value != dice.value) {
            return false;
        }

        if (!Intrinsics.areEqual(this.emoticon, dice.emoticon)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        int hash = this.value * 31;
        return this.emoticon.hashCode() + hash;
    }
}

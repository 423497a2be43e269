/*
 * Carries a text message with an optional entities list and an optional reply markup, and writes
 * them as a flags int, the message string, then whichever optional parts are present. writeBody
 * sets a flag bit for each non-null optional and writes that part only when the bit is set.
 * getSize adds each part's size only under the same null test, so the two methods must agree on
 * which fields are optional.
 */
package com.mimezo.schema;

import com.mimezo.homecountry.Utf8Utils;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

public final class BotInlineMessageMediaAuto implements ActionBase, BotInlineMessage {
    public static final ObjectCodec CREATOR = new ObjectCodec(11);
    /**
     * Raw list whose elements are cast to TlObject in writeBody and getSize, so any other element
     * type throws ClassCastException. Null means absent, but an empty list still sets bit 1 and
     * writes a vector header.
     */
    public ArrayList entities;
    public String message;
    public TypedObject replyMarkup;

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        // Each field is read once into a local, so the flags and the later writes come from the
        // same values.
        TlObject replyMarkup = this.replyMarkup;
        ArrayList entities = this.entities;
        boolean hasEntities = entities != null;
        boolean hasReplyMarkup = replyMarkup != null;
        // flags: bit 1 marks entities, bit 2 marks replyMarkup
        stream.writeInt32((hasReplyMarkup ? 4 : 0) | (hasEntities ? 2 : 0));
        stream.writeString(this.message);
        if (hasEntities) {
            // writeVectorHeader gets the list and a fixed id, and the iterator it returns drives
            // the element writes that follow.
            Iterator iterator = Serializer.writeVectorHeader(entities, stream, 481674261);
            while (iterator.hasNext()) {
                ((TlObject) iterator.next()).write(stream);
            }
        }
        if (hasReplyMarkup) {
            replyMarkup.write(stream);
        }
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public final int getSize() {
        int entitiesSize;
        Iterable entities = this.entities;
        if (entities == null) {
            entitiesSize = 0;
        } else {
            // 8 bytes of list overhead beyond the elements, counted only when the list exists.
            entitiesSize = 8;
            for (Object entity : entities) {
                entitiesSize += ((TlObject) entity).getSize();
            }
        }
        // This 8 is the flags int plus the usual 4 bytes of overhead.
        int size = entitiesSize + 8;
        TlObject replyMarkup = this.replyMarkup;
        if (replyMarkup != null) {
            size += replyMarkup.getSize();
        }
        // length prefix (1 byte below 254, else 4) plus padding to 4 bytes
        int length = Utf8Utils.utf8Length(this.message);
        if (length < 254) {
            length++;
        } else {
            length += 4;
        }
        int remainder = length & 3;
        return length + (remainder != 0 ? 4 - remainder : 0) + size;
    }

    @Override
    public final int getConstructorId() {
        return 1984755728;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BotInlineMessageMediaAuto)) {
            return false;
        }
        if (!Objects.equals(this.message, ((BotInlineMessageMediaAuto) other).message)) {
            return false;
        }
        if (!Objects.equals(this.entities, ((BotInlineMessageMediaAuto) other).entities)) {
            return false;
        }
        if (!Objects.equals(this.replyMarkup, ((BotInlineMessageMediaAuto) other).replyMarkup)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int replyMarkupHash;
        // message.hashCode is called directly, so message must be non-null before hashing;
        // entities and replyMarkup each count as 0 when null.
        int result = ((this.message.hashCode() * 31) + (this.entities == null ? 0 : this.entities.hashCode())) * 31;
        TypedObject replyMarkup = this.replyMarkup;
        if (replyMarkup != null) {
            replyMarkupHash = replyMarkup.hashCode();
        } else {
            replyMarkupHash = 0;
        }
        return result + replyMarkupHash;
    }

    @Override
    public final String toString() {
        return "BotInlineMessageMediaAuto(message=" + this.message + ", entities=" + this.entities + ", replyMarkup=" + this.replyMarkup + ")";
    }
}

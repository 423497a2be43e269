/*
 * Holds an inline-bot message made of text, optional formatting entities and optional reply
 * markup, and turns it into TL bytes. writeBody emits a flags word whose bits mark which optional
 * parts follow, then the text, then only the flagged parts. getSize adds up the same pieces in the
 * same way, so a buffer sized by it fits what writeBody writes. equals and hashCode compare all
 * three fields by value.
 */
package com.mimezo.schema;

import com.mimezo.homecountry.Utf8Utils;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlObject;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;

public final class InputBotInlineMessageMediaAuto implements TypeMarker, InputBotInlineMessage {

    public static final ObjectReader FACTORY = new ObjectReader(3);

    public String message;

    /**
     * Raw list whose elements are cast to TlObject when written and sized. Null means no entities
     * and clears flag bit 1, while an empty list still sets the bit and writes an empty vector.
     */
    public ArrayList entities;

    public TypedObject replyMarkup;

    @Override
    public int getConstructorId() {
        return 864077702;
    }

    @Override
    public void write(AbstractSerializedData tlStream) {
        Serializer.writeObject(this, tlStream);
    }

    @Override
    public void writeBody(AbstractSerializedData stream) {
        TlObject replyMarkup = this.replyMarkup;
        Intrinsics.checkNotNullParameter(stream, "stream");
        ArrayList entities = this.entities;
        boolean hasEntities = entities != null;
        boolean hasReplyMarkup = replyMarkup != null;
        // flags: bit 1 = entities, bit 2 = reply markup
        stream.writeInt32((hasEntities ? 2 : 0) | (hasReplyMarkup ? 4 : 0));
        stream.writeString(this.message);
        // Order matters: a reader takes message first and then uses the flag bits to know whether
        // entities and then reply markup follow.
        if (hasEntities) {
            // 481674261 is the vector constructor id
            Iterator iterator = Serializer.writeVectorHeader(entities, stream, 481674261);
            while (iterator.hasNext()) {
                ((TlObject) iterator.next()).write(stream);
            }
        }
        if (hasReplyMarkup) {
            Intrinsics.checkNotNull(replyMarkup);
            replyMarkup.write(stream);
        }
    }

    public String toString() {
        return "InputBotInlineMessageMediaAuto(message=" + this.message + ", entities=" + this.entities + ", replyMarkup=" + this.replyMarkup + ")";
    }

    /**
     * message is dereferenced without a null check, so it must be set before hashing; null
     * optional fields count as 0.
     */
    public int hashCode() {
        int result = this.message.hashCode() * 31;
        ArrayList entities = this.entities;
        int result2 = (result + (entities == null ? 0 : entities.hashCode())) * 31;
        TypedObject replyMarkup = this.replyMarkup;
        return result2 + (replyMarkup != null ? replyMarkup.hashCode() : 0);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InputBotInlineMessageMediaAuto)) {
            return false;
        }
        InputBotInlineMessageMediaAuto other = (InputBotInlineMessageMediaAuto) obj;
        return Intrinsics.areEqual(this.message, other.message) && Intrinsics.areEqual(this.entities, other.entities) && Intrinsics.areEqual(this.replyMarkup, other.replyMarkup);
    }

    /**
     * Worked example: message "hi" is 2 bytes, which becomes 3 with the length prefix and 4 with 1
     * byte of padding. With no entities or markup the total is 8 for constructor id and flags plus
     * 4, giving 12. An entity list adds 8 for its vector header plus each entity's own size.
     */
    @Override
    public int getSize() {
        int stringSize;
        int entitiesSize;
        ArrayList entities = this.entities;
        if (entities != null) {
            int size = 8;
            for (TlObject entity : (Iterable<TlObject>) entities) {
                size = entity.getSize() + size;
            }
            entitiesSize = size;
        } else {
            entitiesSize = 0;
        }
        int size2 = 8 + entitiesSize;
        TlObject replyMarkup = this.replyMarkup;
        int size3 = size2 + (replyMarkup != null ? replyMarkup.getSize() : 0);
        // TL string: length prefix of 1 byte (4 bytes from 254 on), padded to 4 bytes
        int utf8Length = Utf8Utils.utf8Length(this.message);
        if (utf8Length < 254) {
            stringSize = utf8Length + 1;
        } else {
            stringSize = utf8Length + 4;
        }
        int padding = stringSize & 3;
        return stringSize + (padding != 0 ? 4 - padding : 0) + size3;
    }
}

/*
 * Holds a draft (text, an optional reply target, an optional entity list, a no-webpage switch and
 * a date) and writes it in a flag-driven layout. writeBody first emits a flags int built from
 * which optional fields are present, then writes only those fields. getSize computes the same byte
 * count by the same presence tests. Changing what sets a flag in one method without the other
 * makes the written length and getSize disagree.
 */
package com.mimezo.schema;

import com.mimezo.tl.helper.Serializer;
import com.mimezo.homecountry.Utf8Utils;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.TlObject;

import java.util.ArrayList;
import java.util.Iterator;

public final class DraftMessageItem implements BotCommandScope {
    public static final ObjectFactory4 DESERIALIZER = new ObjectFactory4(4);

    public boolean noWebpage;

    /**
     * Null means absent: it clears flag bit 1, and the 4-byte value is neither written nor
     * counted.
     */
    public Integer replyToMsgId;

    public String message;

    /**
     * Null means absent and clears flag bit 8. An empty list still sets the flag and writes a
     * vector header with no items.
     */
    public ArrayList entities;

    public int date;

    public DraftMessageItem(boolean noWebpage, Integer replyToMsgId, String message,
                            ArrayList entities, int date) {
        this.noWebpage = noWebpage;
        this.replyToMsgId = replyToMsgId;
        this.message = message;
        this.entities = entities;
        this.date = date;
    }

    @Override
    public void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        boolean hasReplyToMsgId = this.replyToMsgId != null;
        boolean hasEntities = this.entities != null;
        // Flag bits are 1 for replyToMsgId present, 2 for noWebpage and 8 for entities present.
        // For example, a draft with a reply target, noWebpage set and entities gives 1 | 2 | 8 =
        // 11.
        stream.writeInt32((hasReplyToMsgId ? 1 : 0) | (this.noWebpage ? 2 : 0) | (hasEntities ? 8 : 0));
        if (hasReplyToMsgId) {
            Serializer.writeInteger(this.replyToMsgId, stream);
        }
        stream.writeString(this.message);
        if (hasEntities) {
            // writes the vector header and returns an iterator over the entities
            Iterator it = Serializer.beginVector(this.entities, stream, 481674261);
            while (it.hasNext()) {
                Object item = it.next();
                ((TlObject) item).write(stream);
            }
        }
        stream.writeInt32(this.date);
    }

    public final Integer getReplyToMsgId() {
        return this.replyToMsgId;
    }

    @Override
    public int getConstructorId() {
        return -40996577;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof com.mimezo.schema.DraftMessageItem)) {
            return false;
        }
        if (this.noWebpage != ((com.mimezo.schema.DraftMessageItem) obj).noWebpage) {
            return false;
        }
        if (!Intrinsics.areEqual(this.replyToMsgId, ((com.mimezo.schema.DraftMessageItem) obj).replyToMsgId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.message, ((com.mimezo.schema.DraftMessageItem) obj).message)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.entities, ((com.mimezo.schema.DraftMessageItem) obj).entities)) {
            return false;
        }
        if (!(this.date == ((com.mimezo.schema.DraftMessageItem) obj).date)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = (this.noWebpage ? 1231 : 1237) * 31;
        result = Serializer.hashString((result + ((this.replyToMsgId == null) ? 0 : this.replyToMsgId.hashCode())) * 31, 31, this.message);
        result = (result + ((this.entities == null) ? 0 : this.entities.hashCode())) * 31 + this.date;
        return result;
    }

    @Override
    public void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public String toString() {
        return "DraftMessageItem(noWebpage=" + this.noWebpage + ", replyToMsgId=" + this.replyToMsgId + ", message="
                + this.message + ", entities=" + this.entities + ", date=" + this.date + ')';
    }

    @Override
    public int getSize() {
        // Starts at 8 for the constructor id and the flags int, plus 4 when replyToMsgId is
        // present.
        int size = (this.replyToMsgId == null ? 0 : 4) + 8;
        // 8 bytes for the vector header when entities is non-null; each entity then adds its own
        // size.
        int entitiesSize = 8;
        if (this.entities == null) {
            entitiesSize = 0;
        } else {
            for (Object entity : this.entities) {
                entitiesSize += ((TlObject) entity).getSize();
            }
        }
        size += entitiesSize;
        // TL string: length prefix and data, padded to four bytes
        int messageSize = 0;
        String message = this.message;
        if (message != null) {
            int length = Utf8Utils.utf8Length(message);
            // Lengths under 254 take a one-byte prefix and longer ones a four-byte prefix; the sum
            // is then padded to a multiple of four, so 300 UTF-8 bytes become 304.
            if (length < 254) {
                length++;
            } else {
                length += 4;
            }
            int remainder = length & 3;
            if (remainder != 0) {
                messageSize = 4 - remainder;
            }
            messageSize += length;
        }
        // The final 4 is the date. Example: no reply, no entities and message "hi" gives 8 + 0 +
        // (2 + 1 padded to 4) + 4 = 16.
        return size + messageSize + 4;
    }
}

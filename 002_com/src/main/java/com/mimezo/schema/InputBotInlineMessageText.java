/*
 * Holds a text message with a noWebpage switch, an optional entity list and an optional reply
 * markup. It writes them as a flags word, the message string, then the entities vector and the
 * reply markup, each only when present. getSize mirrors those writes, and equals and hashCode
 * compare all four fields.
 */
package com.mimezo.schema;

import com.mimezo.tl.helper.Serializer;
import com.mimezo.homecountry.Utf8Utils;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.TlObject;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;

public final class InputBotInlineMessageText implements TypeMarker, InputBotInlineMessage {

    public static final ObjectReader CONSTRUCTOR = new ObjectReader(8);

    public boolean noWebpage;
    public String message;
    /**
     * A null entities list or replyMarkup clears flag 2 or 4 and omits that part from the body.
     */
    public ArrayList entities;
    public TypedObject replyMarkup;

    /**
     * The 8 covers the flags word plus 4 bytes beyond the body. Entities add an 8-byte header plus
     * their elements' sizes, and replyMarkup adds its own getSize. Example: a 20-byte message
     * becomes 21, pads to 24, and with no entities or markup the total is 32.
     */
    @Override
    public final int getSize() {
        int entitiesSize;
        if (this.entities == null) {
            entitiesSize = 0;
        } else {
            entitiesSize = 8;
            for (TlObject tlObject : (Iterable<TlObject>) this.entities) {
                entitiesSize += tlObject.getSize();
            }
        }
        int size = 8 + entitiesSize;
        TypedObject typedObject = this.replyMarkup;
        size = size + (typedObject != null ? typedObject.getSize() : 0);
        // length prefix takes 1 byte below 254, else 4; the result is padded to 4 bytes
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
        return 1036876423;
    }

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        TypedObject replyMarkup = this.replyMarkup;
        Intrinsics.checkNotNullParameter(stream, "stream");
        int noWebpageFlag = this.noWebpage ? 1 : 0;
        ArrayList entities = this.entities;
        boolean hasEntities = entities != null;
        boolean hasReplyMarkup = replyMarkup != null;
        // The flag values are 1 for noWebpage, 2 for entities and 4 for replyMarkup; noWebpage
        // with entities only gives 3.
        stream.writeInt32(noWebpageFlag | (hasEntities ? 2 : 0) | (hasReplyMarkup ? 4 : 0));
        // The message has no flag and is written unconditionally, so it must be set before
        // writing.
        stream.writeString(this.message);
        if (hasEntities) {
            Iterator iterator = Serializer.writeVectorHeader(entities, stream, 481674261);
            while (iterator.hasNext()) {
                ((TlObject) iterator.next()).write(stream);
            }
        }
        if (hasReplyMarkup) {
            Intrinsics.checkNotNull(replyMarkup);
            // The markup writes itself through write, which is why getSize counts its full getSize
            // rather than a body length.
            replyMarkup.write(stream);
        }
    }

    @Override
    public final String toString() {
        return "InputBotInlineMessageText(noWebpage=" + this.noWebpage + ", message=" + this.message + ", entities="
                + this.entities + ", replyMarkup=" + this.replyMarkup + ")";
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof InputBotInlineMessageText)) {
            return false;
        }
        InputBotInlineMessageText inputBotInlineMessageText = (InputBotInlineMessageText) other;
        if (this.noWebpage != inputBotInlineMessageText.noWebpage) {
            return false;
        }
        if (!Intrinsics.areEqual(this.message, inputBotInlineMessageText.message)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.entities, inputBotInlineMessageText.entities)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.replyMarkup, inputBotInlineMessageText.replyMarkup)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        boolean noWebpageValue = this.noWebpage;
        ArrayList arrayList = this.entities;
        TypedObject typedObject = this.replyMarkup;
        // Combines the noWebpage term (1231 or 1237) with message through Serializer.combineHash,
        // adds the entities hash, multiplies by 31 and adds the replyMarkup hash; null parts
        // contribute 0.
        return ((arrayList != null ? arrayList.hashCode() : 0) + Serializer.combineHash((noWebpageValue ? 1231 : 1237) * 31, 31, this.message)) * 31 + (typedObject != null ? typedObject.hashCode() : 0);
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }
}

/*
 * Inline result payload carrying an id and a type string, an optional title and description, a
 * document reference and a send-message object. writeBody sets flag bits only for the optional
 * strings and writes those strings after id and type when present. It ends with the nested
 * document and sendMessage objects. getSize recomputes the same layout string by string, and
 * equals, hashCode and toString cover all six fields.
 */
package com.mimezo.schema;

import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.homecountry.Utf8Utils;
import com.mimezo.tl2.TlPayload;
import com.mimezo.tl.helper.Serializer;

public final class InputBotInlineResultDocument implements TlPayload {

    public static final ObjectReader FACTORY = new ObjectReader(9);

    public TypeMarker sendMessage;

    public InputDocument document;

    public String description;

    public String title;

    public String type;

    public String id;

    @Override
    public void writeBody(AbstractSerializedData tlStream) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tlStream, "stream");
        // Whether title and description are present decides both the flag bits and which strings
        // follow. Bit 2 marks title and bit 4 marks description, so having both gives 6.
        boolean hasTitle = this.title != null;
        boolean hasDescription = this.description != null;
        tlStream.writeInt32((hasDescription ? 4 : 0) | (hasTitle ? 2 : 0));
        // id and type are always written before the optional strings. Together with document and
        // sendMessage below, these four fields must be set.
        tlStream.writeString(this.id);
        tlStream.writeString(this.type);
        if (hasTitle) {
            String str = this.title;
            kotlin.jvm.internal.Intrinsics.checkNotNull(str);
            tlStream.writeString(str);
        }
        if (hasDescription) {
            String str2 = this.description;
            kotlin.jvm.internal.Intrinsics.checkNotNull(str2);
            tlStream.writeString(str2);
        }
        // Nested objects come last, document before sendMessage; a null one throws
        // NullPointerException.
        this.document.write(tlStream);
        this.sendMessage.write(tlStream);
    }

    @Override
    public int getConstructorId() {
        return -459324;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InputBotInlineResultDocument)) {
            return false;
        }
        InputBotInlineResultDocument inputBotInlineResultDocument = (InputBotInlineResultDocument) obj;
        return kotlin.jvm.internal.Intrinsics.areEqual(this.id, inputBotInlineResultDocument.id) && kotlin.jvm.internal.Intrinsics.areEqual(this.type, inputBotInlineResultDocument.type) && kotlin.jvm.internal.Intrinsics.areEqual(this.title, inputBotInlineResultDocument.title) && kotlin.jvm.internal.Intrinsics.areEqual(this.description, inputBotInlineResultDocument.description) && kotlin.jvm.internal.Intrinsics.areEqual(this.document, inputBotInlineResultDocument.document) && kotlin.jvm.internal.Intrinsics.areEqual(this.sendMessage, inputBotInlineResultDocument.sendMessage);
    }

    @Override
    public int hashCode() {
        // Hashing follows the order id, type, title, description, document, sendMessage, with
        // factor 31 at each step. A null title or description contributes 0, but a null id,
        // document or sendMessage throws.
        int mixed = Serializer.mixHash(this.id.hashCode() * 31, 31, this.type);
        String str = this.title;
        int hash = (mixed + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.description;
        return this.sendMessage.hashCode() + ((this.document.hashCode() + ((hash + (str2 != null ? str2.hashCode() : 0)) * 31)) * 31);
    }

    @Override
    public void write(AbstractSerializedData tlStream) {
        Serializer.writeObject(this, tlStream);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("InputBotInlineResultDocument(id=");
        sb.append(this.id);
        sb.append(", type=");
        sb.append(this.type);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", description=");
        sb.append(this.description);
        sb.append(", document=");
        sb.append(this.document);
        sb.append(", sendMessage=");
        sb.append(this.sendMessage);
        sb.append(')');
        return sb.toString();
    }

    @Override
    public int getSize() {
        // TL strings: length prefix, then padding to a multiple of 4 bytes
        String str = this.title;
        int titleSize;
        if (str == null) {
            titleSize = 0;
        } else {
            // For example, a 10-byte title becomes 11 with its one-byte length prefix and pads by
            // 1 to 12. A 254-byte title takes a 4-byte prefix, giving 258, padded to 260.
            int length = Utf8Utils.utf8Length(str);
            if (length < 254) {
                length++;
            } else {
                length += 4;
            }
            int remainder = length & 3;
            titleSize = length + (remainder == 0 ? 0 : 4 - remainder);
        }
        // 8 covers the constructor id and the flags int.
        int size = 8 + titleSize;
        String str2 = this.description;
        int descriptionSize;
        if (str2 == null) {
            descriptionSize = 0;
        } else {
            int length = Utf8Utils.utf8Length(str2);
            if (length < 254) {
                length++;
            } else {
                length += 4;
            }
            int remainder = length & 3;
            descriptionSize = length + (remainder == 0 ? 0 : 4 - remainder);
        }
        size += descriptionSize;
        // id and type have no null branch, matching writeBody, which always writes them.
        int idLength = Utf8Utils.utf8Length(this.id);
        if (idLength < 254) {
            idLength++;
        } else {
            idLength += 4;
        }
        int idRemainder = idLength & 3;
        size += idLength + (idRemainder == 0 ? 0 : 4 - idRemainder);
        int typeLength = Utf8Utils.utf8Length(this.type);
        if (typeLength < 254) {
            typeLength++;
        } else {
            typeLength += 4;
        }
        int typeRemainder = typeLength & 3;
        size += typeLength + (typeRemainder != 0 ? 4 - typeRemainder : 0);
        size += this.document.getSize();
        // Nested object sizes are added last, as reported by each object's own getSize.
        return this.sendMessage.getSize() + size;
    }
}

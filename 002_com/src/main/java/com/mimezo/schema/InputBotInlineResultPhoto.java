/*
 * Serializes two strings, id then type, followed by a photo and a send-message object, each nested
 * object writing itself. getSize prices each string with the TL string rule and adds the nested
 * sizes and the 4-byte constructor id. writeBody, hashCode and getSize call into the fields
 * without null checks.
 */
package com.mimezo.schema;

import com.mimezo.tl.helper.Serializer;
import com.mimezo.homecountry.Utf8Utils;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.TlPayload;

public final class InputBotInlineResultPhoto implements TlPayload {
    public static final ObjectReader DESERIALIZER = new ObjectReader(11);

    public String id;

    public String type;

    public InputDocumentWrapper photo;

    public TypeMarker sendMessage;

    @Override
    public void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        stream.writeString(this.id);
        stream.writeString(this.type);
        this.photo.write(stream);
        this.sendMessage.write(stream);
    }

    @Override
    public int getConstructorId() {
        return -1462213465;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof com.mimezo.schema.InputBotInlineResultPhoto)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.id, ((com.mimezo.schema.InputBotInlineResultPhoto) obj).id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.type, ((com.mimezo.schema.InputBotInlineResultPhoto) obj).type)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.photo, ((com.mimezo.schema.InputBotInlineResultPhoto) obj).photo)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sendMessage, ((com.mimezo.schema.InputBotInlineResultPhoto) obj).sendMessage)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the fields in declaration order with multiplier 31, using Serializer.hashString
        // for type.
        int result = Serializer.hashString(this.id.hashCode() * 31, 31, this.type);
        result = (this.photo.hashCode() + result) * 31;
        return this.sendMessage.hashCode() + result;
    }

    @Override
    public void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public String toString() {
        return "InputBotInlineResultPhoto(id=" + this.id + ", type=" + this.type + ", photo=" + this.photo
                + ", sendMessage=" + this.sendMessage + ")";
    }

    @Override
    public int getSize() {
        // TL strings: length prefix and data, padded to four bytes
        int idLength = Utf8Utils.utf8Length(this.id);
        // The prefix is one byte below 254 bytes of UTF-8 and four bytes otherwise; for id "r1"
        // that is 2 + 1 = 3.
        if (idLength < 254) {
            idLength++;
        } else {
            idLength += 4;
        }
        int idRemainder = idLength & 3;
        // Pads to the next multiple of four and adds the constructor id: 3 becomes 4, plus 4 gives
        // 8.
        int size = idLength + (idRemainder == 0 ? 0 : 4 - idRemainder) + 4;
        int typeLength = Utf8Utils.utf8Length(this.type);
        if (typeLength < 254) {
            typeLength++;
        } else {
            typeLength += 4;
        }
        int typeRemainder = typeLength & 3;
        // type is priced the same way: "photo" is 5 + 1 = 6, padded to 8, bringing the example to
        // 16 before the nested objects.
        size = typeLength + (typeRemainder != 0 ? 4 - typeRemainder : 0) + size;
        size = this.photo.getSize() + size;
        return this.sendMessage.getSize() + size;
    }
}

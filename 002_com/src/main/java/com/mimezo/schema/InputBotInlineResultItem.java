/*
 * Describes a bot inline result with required id and type strings, five optional fields and a
 * required sendMessage object. It serializes them with a flags word that marks which optional
 * fields follow. writeBody derives one bit per non-null optional field and writes the flags, then
 * the required strings, then each present optional field in bit order, and finally sendMessage.
 * getSize repeats the same null checks, so its count matches the bytes written only while both
 * methods test the same fields. equals and hashCode cover all eight fields, treating null optional
 * fields as equal to each other.
 */
package com.mimezo.schema;

import com.mimezo.tl.helper.Serializer;
import com.mimezo.homecountry.Utf8Utils;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.TlPayload;
import kotlin.jvm.internal.Intrinsics;

public final class InputBotInlineResultItem implements TlPayload {

    public static final ObjectReader CONSTRUCTOR = new ObjectReader(10);
    /**
     * Required: it is written unconditionally and dereferenced in hashCode, so it must be set
     * before hashing or writing.
     */
    public String id;

    public String type;

    public String title;

    public String description;

    public String url;

    public InputWebDocument thumb;

    public InputWebDocument content;

    /**
     * Required object written last by its own write method. No flag guards it, so it must be
     * non-null before writeBody, hashCode or getSize run.
     */
    public TypeMarker sendMessage;

    @Override
    public final void writeBody(AbstractSerializedData tlStream) {
        // Optional fields are read into locals once, so the presence bits and the later writes
        // test the same values.
        InputWebDocument content = this.content;
        InputWebDocument thumb = this.thumb;
        String url = this.url;
        String description = this.description;
        Intrinsics.checkNotNullParameter(tlStream, "stream");
        String title = this.title;
        int hasContent = 1;
        int hasTitle = title != null ? 1 : 0;
        int hasDescription = description != null ? 1 : 0;
        int hasUrl = url != null ? 1 : 0;
        int hasThumb = thumb != null ? 1 : 0;
        if (content == null) {
            hasContent = 0;
        }
        // Bits start at 2, and this class never sets the value 1. With title and url set and the
        // rest null, flags is 2 | 8 = 10.
        int flags = 0;
        if (hasTitle != 0) {
            flags = 2;
        }
        if (hasDescription != 0) {
            flags |= 4;
        }
        if (hasUrl != 0) {
            flags |= 8;
        }
        if (hasThumb != 0) {
            flags |= 16;
        }
        if (hasContent != 0) {
            flags |= 32;
        }
        // The flags must come before the optional fields, since only these bits tell which
        // optional values are present.
        tlStream.writeInt32(flags);
        tlStream.writeString(this.id);
        tlStream.writeString(this.type);
        // Present optional fields follow id and type in the same order as their bits: title,
        // description, url, thumb, content.
        if (hasTitle != 0) {
            Intrinsics.checkNotNull(title);
            tlStream.writeString(title);
        }
        if (hasDescription != 0) {
            Intrinsics.checkNotNull(description);
            tlStream.writeString(description);
        }
        if (hasUrl != 0) {
            Intrinsics.checkNotNull(url);
            tlStream.writeString(url);
        }
        if (hasThumb != 0) {
            Intrinsics.checkNotNull(thumb);
            // Nested documents go through Serializer.writeObject, unlike sendMessage, which calls
            // its own write.
            Serializer.writeObject(thumb, tlStream);
        }
        if (hasContent != 0) {
            Intrinsics.checkNotNull(content);
            Serializer.writeObject(content, tlStream);
        }
        this.sendMessage.write(tlStream);
    }

    @Override
    public final int getConstructorId() {
        return -2000710887;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InputBotInlineResultItem)) {
            return false;
        }
        InputBotInlineResultItem other = (InputBotInlineResultItem) obj;
        if (!Intrinsics.areEqual(this.id, other.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.type, other.type)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, other.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.description, other.description)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.url, other.url)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.thumb, other.thumb)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.content, other.content)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sendMessage, other.sendMessage)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Uses standard 31-multiplier chaining. Each nullable field contributes 0 when null,
        // matching equals, which treats two nulls as equal.
        int result = Serializer.mixHash(this.id.hashCode() * 31, 31, this.type);
        String title = this.title;
        result = (result + (title == null ? 0 : title.hashCode())) * 31;
        String description = this.description;
        result = (result + (description == null ? 0 : description.hashCode())) * 31;
        String url = this.url;
        result = (result + (url == null ? 0 : url.hashCode())) * 31;
        InputWebDocument thumb = this.thumb;
        result = (result + (thumb == null ? 0 : thumb.hashCode())) * 31;
        InputWebDocument content = this.content;
        result = (result + (content != null ? content.hashCode() : 0)) * 31;
        return this.sendMessage.hashCode() + result;
    }

    @Override
    public final void write(AbstractSerializedData tlStream) {
        Serializer.writeObject(this, tlStream);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("InputBotInlineResultItem(id=");
        sb.append(this.id);
        sb.append(", type=");
        sb.append(this.type);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", description=");
        sb.append(this.description);
        sb.append(", url=");
        sb.append(this.url);
        sb.append(", thumb=");
        sb.append(this.thumb);
        sb.append(", content=");
        sb.append(this.content);
        sb.append(", sendMessage=");
        sb.append(this.sendMessage);
        sb.append(')');
        return sb.toString();
    }

    @Override
    public final int getSize() {
        // Strings take a length prefix (1 byte, or 4 from 254 on) and are padded to 4 bytes
        String title = this.title;
        int titleSize;
        if (title == null) {
            titleSize = 0;
        } else {
            int length = Utf8Utils.utf8Length(title);
            if (length < 254) {
                length++;
            } else {
                length += 4;
            }
            int remainder = length & 3;
            // A 2-byte title grows to 3 with its prefix and pads by 1 to 4.
            titleSize = length + (remainder == 0 ? 0 : 4 - remainder);
        }
        // The 8 is fixed bytes counted once. An absent optional field adds nothing, mirroring the
        // skipped write, so a lone 2-byte title makes this 12.
        int size = 8 + titleSize;
        String description = this.description;
        int descriptionSize;
        if (description == null) {
            descriptionSize = 0;
        } else {
            int length = Utf8Utils.utf8Length(description);
            if (length < 254) {
                length++;
            } else {
                length += 4;
            }
            int remainder = length & 3;
            descriptionSize = length + (remainder == 0 ? 0 : 4 - remainder);
        }
        size += descriptionSize;
        String url = this.url;
        int urlSize;
        if (url == null) {
            urlSize = 0;
        } else {
            int length = Utf8Utils.utf8Length(url);
            if (length < 254) {
                length++;
            } else {
                length += 4;
            }
            int remainder = length & 3;
            urlSize = length + (remainder == 0 ? 0 : 4 - remainder);
        }
        size += urlSize;
        InputWebDocument thumb = this.thumb;
        // Nested documents report their own sizes, and each counts 0 when absent.
        size += thumb != null ? thumb.getSize() : 0;
        InputWebDocument content = this.content;
        size += content != null ? content.getSize() : 0;
        int idLength = Utf8Utils.utf8Length(this.id);
        if (idLength < 254) {
            idLength++;
        } else {
            idLength += 4;
        }
        int idRemainder = idLength & 3;
        // The required id and type follow the same prefix-and-pad rule but are counted after the
        // optional parts. The order of addition does not matter, only that every written field is
        // counted once.
        size = idLength + (idRemainder == 0 ? 0 : 4 - idRemainder) + size;
        int typeLength = Utf8Utils.utf8Length(this.type);
        if (typeLength < 254) {
            typeLength++;
        } else {
            typeLength += 4;
        }
        int typeRemainder = typeLength & 3;
        size = typeLength + (typeRemainder != 0 ? 4 - typeRemainder : 0) + size;
        // sendMessage is added last and, as in writeBody, is dereferenced without a null check.
        return this.sendMessage.getSize() + size;
    }
}

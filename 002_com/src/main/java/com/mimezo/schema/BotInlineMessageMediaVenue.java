/*
 * Holds a venue result for an inline bot message and encodes it in this order: a flags word, the
 * geo object, five strings, then an optional reply markup. writeBody, getSize, equals, hashCode
 * and toString all go over the same seven fields, so a new field has to be added to each of them.
 * getSize matches writeBody byte for byte and measures strings by their UTF-8 byte count, not by
 * their char count.
 */
package com.mimezo.schema;

import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.TlObject;
import com.mimezo.homecountry.Utf8Utils;
import kotlin.jvm.internal.Intrinsics;

public final class BotInlineMessageMediaVenue implements ActionBase, BotInlineMessage {
    public static final ObjectCodec FACTORY = new ObjectCodec(15);
    public String address;
    public DocumentAttributeType geo;
    public TypedObject replyMarkup;
    public String title;
    public String venueId;
    public String venueType;
    public String provider;

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // The value 4 marks that replyMarkup is present; no other bit is ever set, so flags is
        // either 0 or 4.
        int flags = this.replyMarkup != null ? 4 : 0;
        stream.writeInt32(flags);
        // geo and all five strings are written without null checks, so each must be set before
        // writing. The strings go out as title, address, provider, venueId, venueType, and getSize
        // counts the same five.
        this.geo.write(stream);
        stream.writeString(this.title);
        stream.writeString(this.address);
        stream.writeString(this.provider);
        stream.writeString(this.venueId);
        stream.writeString(this.venueType);
        // Testing flags reuses the presence bit, so the markup is written exactly when the header
        // announced it.
        if (flags != 0) {
            TlObject markup = this.replyMarkup;
            // Asserts the non-null value that flags already implied before the markup is written.
            Intrinsics.checkNotNull(markup);
            markup.write(stream);
        }
    }

    @Override
    public final int getConstructorId() {
        return -1970903652;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BotInlineMessageMediaVenue)) {
            return false;
        }
        BotInlineMessageMediaVenue that = (BotInlineMessageMediaVenue) other;
        if (!Intrinsics.areEqual(this.geo, that.geo)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, that.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.address, that.address)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.provider, that.provider)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.venueId, that.venueId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.venueType, that.venueType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.replyMarkup, that.replyMarkup)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Starts from geo's hash, so geo must be non-null here; the five strings are then mixed in
        // with multiplier 31.
        int hash = this.geo.hashCode() * 31;
        hash = Serializer.mixHash(hash, 31, this.title);
        hash = Serializer.mixHash(hash, 31, this.address);
        hash = Serializer.mixHash(hash, 31, this.provider);
        hash = Serializer.mixHash(hash, 31, this.venueId);
        hash = Serializer.mixHash(hash, 31, this.venueType);
        // A null replyMarkup adds 0; the markup's hash is added last without another multiply by
        // 31.
        return hash + (this.replyMarkup == null ? 0 : this.replyMarkup.hashCode());
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public final String toString() {
        return "BotInlineMessageMediaVenue(geo=" + this.geo + ", title=" + this.title + ", address=" + this.address + ", provider=" + this.provider + ", venueId=" + this.venueId + ", venueType=" + this.venueType + ", replyMarkup=" + this.replyMarkup + ')';
    }

    @Override
    public final int getSize() {
        TlObject markup = this.replyMarkup;
        // The 8 covers the flags word plus the 4 bytes outside the body; the markup counts only
        // when present, matching the flag.
        int base = (markup != null ? markup.getSize() : 0) + 8;
        base += this.geo.getSize();
        // Each string: 1-byte length prefix (4 bytes from 254 on), padded to a multiple of 4
        int length = Utf8Utils.utf8Length(this.title);
        // Example: a 4-byte title becomes 5, padded to 8; a 253-byte one becomes 254, padded to
        // 256; a 300-byte one becomes 304, already aligned.
        length = length < 254 ? length + 1 : length + 4;
        // length & 3 is the remainder mod 4, so the added padding rounds the string up to the next
        // multiple of 4.
        base += length + ((length & 3) == 0 ? 0 : 4 - (length & 3));
        length = Utf8Utils.utf8Length(this.address);
        length = length < 254 ? length + 1 : length + 4;
        base += length + ((length & 3) == 0 ? 0 : 4 - (length & 3));
        length = Utf8Utils.utf8Length(this.provider);
        length = length < 254 ? length + 1 : length + 4;
        base += length + ((length & 3) == 0 ? 0 : 4 - (length & 3));
        length = Utf8Utils.utf8Length(this.venueId);
        length = length < 254 ? length + 1 : length + 4;
        base += length + ((length & 3) == 0 ? 0 : 4 - (length & 3));
        length = Utf8Utils.utf8Length(this.venueType);
        length = length < 254 ? length + 1 : length + 4;
        base += length + ((length & 3) == 0 ? 0 : 4 - (length & 3));
        return base;
    }
}

/*
 * Describes a venue with a geo point, five strings and an optional reply markup. It encodes them
 * as a flag word, the geo point, the strings, and then the markup if there is one. The flag word's
 * only bit, value 4, records whether replyMarkup follows; writeBody decides this once and uses
 * that decision for both the flag and the trailing write. getSize follows the same layout and
 * sizes each string with the shared prefix-and-padding rule. geoPoint is dereferenced in
 * writeBody, hashCode and getSize, so it must be set first.
 */
package com.mimezo.schema;

import com.mimezo.tl.helper.Serializer;
import com.mimezo.homecountry.Utf8Utils;
import com.mimezo.tgnet.AbstractSerializedData;
import kotlin.jvm.internal.Intrinsics;

public final class InputBotInlineMessageMediaVenue implements TypeMarker, InputBotInlineMessage {

    public static final ObjectReader CREATOR = new ObjectReader(7);
    public InputChatBase geoPoint;
    public String address;
    public String provider;
    public TypedObject replyMarkup;
    public String title;
    public String venueId;
    public String venueType;

    @Override
    
    public final void writeBody(AbstractSerializedData tlStream) {
        Intrinsics.checkNotNullParameter(tlStream, "stream");
        com.mimezo.tl2.TlObject replyMarkup = this.replyMarkup;
        boolean hasReplyMarkup = replyMarkup != null;
        // Flag bit 4 marks that a reply markup follows
        tlStream.writeInt32(hasReplyMarkup ? 4 : 0);
        this.geoPoint.write(tlStream);
        // The strings go out as title, address, provider, venueId, venueType, and equals, hashCode
        // and getSize visit them in that same order.
        tlStream.writeString(this.title);
        tlStream.writeString(this.address);
        tlStream.writeString(this.provider);
        tlStream.writeString(this.venueId);
        tlStream.writeString(this.venueType);
        if (hasReplyMarkup) {
            Intrinsics.checkNotNull(replyMarkup);
            replyMarkup.write(tlStream);
        }
    }

    @Override
    public final int getConstructorId() {
        return 1098628881;
    }

    @Override
    
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InputBotInlineMessageMediaVenue)) {
            return false;
        }
        InputBotInlineMessageMediaVenue other = (InputBotInlineMessageMediaVenue) obj;
        if (!Intrinsics.areEqual(this.geoPoint, other.geoPoint)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, other.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.address, other.address)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.provider, other.provider)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.venueId, other.venueId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.venueType, other.venueType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.replyMarkup, other.replyMarkup)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = Serializer.combineHash(Serializer.combineHash(Serializer.combineHash(Serializer.combineHash(
                Serializer.combineHash(this.geoPoint.hashCode() * 31, 31, this.title), 31, this.address), 31,
                this.provider), 31, this.venueId), 31, this.venueType);
        TypedObject replyMarkup = this.replyMarkup;
        // A null replyMarkup contributes 0 to the hash.
        return result + (replyMarkup == null ? 0 : replyMarkup.hashCode());
    }

    @Override
    
    public final void write(AbstractSerializedData tlStream) {
        Serializer.writeObject(this, tlStream);
    }

    @Override
    public final int getSize() {
        com.mimezo.tl2.TlObject replyMarkup = this.replyMarkup;
        // The starting 8 covers the 4-byte flag word plus 4 more bytes. The markup adds its own
        // size only when it is present.
        int size = (replyMarkup != null ? replyMarkup.getSize() : 0) + 8;
        size = this.geoPoint.getSize() + size;
        // Each string takes a 1- or 4-byte length prefix and is padded to a multiple of 4 bytes
        int titleLength = Utf8Utils.utf8Length(this.title);
        titleLength = titleLength < 254 ? titleLength + 1 : titleLength + 4;
        // For example, a 4-byte title takes 5 bytes padded to 8. A 253-byte address takes 254
        // padded to 256. A 254-byte string switches to the 4-byte prefix and takes 258 padded to
        // 260.
        size = titleLength + ((titleLength & 3) == 0 ? 0 : 4 - (titleLength & 3)) + size;
        int addressLength = Utf8Utils.utf8Length(this.address);
        addressLength = addressLength < 254 ? addressLength + 1 : addressLength + 4;
        size = addressLength + ((addressLength & 3) == 0 ? 0 : 4 - (addressLength & 3)) + size;
        int providerLength = Utf8Utils.utf8Length(this.provider);
        providerLength = providerLength < 254 ? providerLength + 1 : providerLength + 4;
        size = providerLength + ((providerLength & 3) == 0 ? 0 : 4 - (providerLength & 3)) + size;
        int venueIdLength = Utf8Utils.utf8Length(this.venueId);
        venueIdLength = venueIdLength < 254 ? venueIdLength + 1 : venueIdLength + 4;
        size = venueIdLength + ((venueIdLength & 3) == 0 ? 0 : 4 - (venueIdLength & 3)) + size;
        int venueTypeLength = Utf8Utils.utf8Length(this.venueType);
        venueTypeLength = venueTypeLength < 254 ? venueTypeLength + 1 : venueTypeLength + 4;
        return venueTypeLength + ((venueTypeLength & 3) == 0 ? 0 : 4 - (venueTypeLength & 3)) + size;
    }

    @Override
    public final String toString() {
        return "InputBotInlineMessageMediaVenue(geoPoint=" + this.geoPoint + ", title=" + this.title + ", address="
                + this.address + ", provider=" + this.provider + ", venueId=" + this.venueId + ", venueType="
                + this.venueType + ", replyMarkup=" + this.replyMarkup + ")";
    }
}

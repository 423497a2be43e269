/*
 * Serializes a venue as a geo object followed by five strings in a fixed order: title, address,
 * provider, venueId and venueType. The main constructor rejects a null geo. The no-argument
 * constructor fills geo with NullObject.INSTANCE and every string with empty text. writeBody emits
 * geo and then the strings in that order, and getSize adds up the same parts, skipping any string
 * that is null.
 */
package com.mimezo.schema;

import com.mimezo.homecountry.Utf8Utils;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;
import kotlin.jvm.internal.Intrinsics;

public final class MessageMediaVenue implements TlMessageMedia, MessageTypeMarker {
    public static final TlObjectReader CODEC = new TlObjectReader(22);
    public static final int CONSTRUCTOR_ID = 0x2ec0533f;
    public DocumentAttributeType geo;
    public String title;
    public String address;
    public String provider;
    public String venueId;
    public String venueType;

    public MessageMediaVenue(DocumentAttributeType geo, String title,
                             String address, String provider, String venueId, String
                             venueType) {
        // geo is dereferenced by writeBody and hashCode, so it is checked up front; the strings
        // are not checked.
        Intrinsics.checkNotNullParameter(geo, "geo");
        this.geo = geo;
        this.title = title;
        this.address = address;
        this.provider = provider;
        this.venueId = venueId;
        this.venueType = venueType;
    }

    @Override
    public void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // geo goes first, then the strings in field order; getSize counts them in the same
        // sequence.
        geo.write(stream);
        stream.writeString(title);
        stream.writeString(address);
        stream.writeString(provider);
        stream.writeString(venueId);
        stream.writeString(venueType);
    }

    @Override
    public int getConstructorId() {
        return CONSTRUCTOR_ID;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof MessageMediaVenue)) return false;
        MessageMediaVenue that = (MessageMediaVenue) other;
        if (!Intrinsics.areEqual(geo, that.geo)) return false;
        if (!Intrinsics.areEqual(title, that.title)) return false;
        if (!Intrinsics.areEqual(address, that.address)) return false;
        if (!Intrinsics.areEqual(provider, that.provider)) return false;
        if (!Intrinsics.areEqual(venueId, that.venueId)) return false;
        if (!Intrinsics.areEqual(venueType, that.venueType)) return false;
        return true;
    }

    public String getProvider() {
        return provider;
    }

    public String getVenueId() {
        return venueId;
    }

    @Override
    public int hashCode() {
        // Chains combineHash over geo, title, address, provider and venueId with multiplier 31,
        // then adds venueType's hash. venueType is dereferenced directly, so it must be non-null
        // for hashing.
        int result = Serializer.combineHash(Serializer.combineHash(Serializer.combineHash(
                Serializer.combineHash(geo.hashCode() * 31, 31, title), 31, address), 31, provider), 31, venueId);
        return venueType.hashCode() + result;
    }

    @Override
    public String toString() {
        return Serializer.appendStringAndClose(new StringBuilder("MessageMediaVenue(geo=").append(geo)
                .append(", title=").append(title)
                .append(", address=").append(address)
                .append(", provider=").append(provider)
                .append(", venueId=").append(venueId)
                .append(", venueType="), venueType, ')');
    }
    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.writeBoxed(this, stream);
    }
    @Override
    public int getSize() {
        // 4 is the constructor id; geo's own getSize covers its part.
        int size = 4 + (geo != null ? geo.getSize() : 0);
        // each string: length prefix (1 or 4 bytes), then padding of the whole field to 4 bytes
        int strLen;
        int paddingCount;
        if (title != null) {
            strLen = Utf8Utils.utf8Length(title);
            // Example: a title of "Park" has UTF-8 length 4, becomes 5 with its prefix, and
            // becomes 8 after 3 padding bytes. A 300-byte string becomes 304 with no padding.
            strLen = strLen < 254 ? (strLen + 1) : (strLen + 4);
            paddingCount = (4 - (strLen & 3)) & 3;
            size += strLen + paddingCount;
        }
        if (address != null) {
            strLen = Utf8Utils.utf8Length(address);
            strLen = strLen < 254 ? (strLen + 1) : (strLen + 4);
            paddingCount = (4 - (strLen & 3)) & 3;
            size += strLen + paddingCount;
        }
        if (provider != null) {
            strLen = Utf8Utils.utf8Length(provider);
            strLen = strLen < 254 ? (strLen + 1) : (strLen + 4);
            paddingCount = (4 - (strLen & 3)) & 3;
            size += strLen + paddingCount;
        }
        if (venueId != null) {
            strLen = Utf8Utils.utf8Length(venueId);
            strLen = strLen < 254 ? (strLen + 1) : (strLen + 4);
            paddingCount = (4 - (strLen & 3)) & 3;
            size += strLen + paddingCount;
        }
        if (venueType != null) {
            strLen = Utf8Utils.utf8Length(venueType);
            strLen = strLen < 254 ? (strLen + 1) : (strLen + 4);
            paddingCount = (4 - (strLen & 3)) & 3;
            size += strLen + paddingCount;
        }
        return size;
    }


    public MessageMediaVenue() {
        // With this constructor, each empty string costs 4 bytes in getSize (1 length byte plus 3
        // padding). The five strings therefore add 20 to the 4-byte id and NullObject's size.
        this(NullObject.INSTANCE, "", "", "", "", "");
    }
}

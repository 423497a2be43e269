/*
 * Mutable TL value made of a nested geoPoint object followed by five strings. writeBody writes the
 * nested object through its own write, then title, address, provider, venueId and venueType in
 * that order. getSize walks the same sequence to predict the byte count. The no-argument
 * constructor fills in EmptyInputChat.INSTANCE and empty strings, and the setters each replace one
 * field. equals compares all six fields, and hashCode chains them with multiplier 31.
 */
package com.mimezo.schema;

import com.mimezo.tl.helper.Serializer;
import com.mimezo.homecountry.Utf8Utils;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.TlObject;

public final class InputMediaVenue implements InputMedia {

    public static final TlObjectFactory2 CREATOR = new TlObjectFactory2(18);
    public InputChatBase geoPoint;
    public String venueType;
    public String address;
    public String venueId;
    public String title;
    public String provider;

    /**
     * With these defaults, getSize gives the geoPoint size plus 4 plus 4 bytes for each empty
     * string, since 0 becomes 1 with its prefix and is padded to 4.
     */
    public InputMediaVenue() {
        this(EmptyInputChat.INSTANCE, "", "", "", "", "");
    }

    /**
     * Only geoPoint goes through the Kotlin null check; the five strings are stored as given.
     */
    public InputMediaVenue(InputChatBase geoPoint, String title, String address, String provider, String venueId, String venueType) {
        Intrinsics.checkNotNullParameter(geoPoint, "geoPoint");
        this.geoPoint = geoPoint;
        this.title = title;
        this.address = address;
        this.provider = provider;
        this.venueId = venueId;
        this.venueType = venueType;
    }

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // The nested object is written through write rather than writeBody, so it is emitted the
        // way that object writes itself, ahead of the strings.
        this.geoPoint.write(stream);
        // The five strings follow in a fixed order that getSize repeats, and a reader must use the
        // same order.
        stream.writeString(this.title);
        stream.writeString(this.address);
        stream.writeString(this.provider);
        stream.writeString(this.venueId);
        stream.writeString(this.venueType);
    }

    @Override
    public final int getConstructorId() {
        return -1052959727;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof InputMediaVenue)) {
            return false;
        }
        InputMediaVenue inputMediaVenue = (InputMediaVenue) other;
        if (!Intrinsics.areEqual(this.geoPoint, inputMediaVenue.geoPoint)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, inputMediaVenue.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.address, inputMediaVenue.address)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.provider, inputMediaVenue.provider)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.venueId, inputMediaVenue.venueId)) {
            return false;
        }
        return Intrinsics.areEqual(this.venueType, inputMediaVenue.venueType);
    }

    @Override
    public final int hashCode() {
        // Each mixHash call takes the running value, the multiplier 31 and the next string,
        // chaining title through venueId; venueType's hash is then added to that result.
        int hash = Serializer.mixHash(Serializer.mixHash(Serializer.mixHash(Serializer.mixHash(this.geoPoint.hashCode() * 31, 31, this.title), 31, this.address), 31, this.provider), 31, this.venueId);
        return this.venueType.hashCode() + hash;
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.writeBoxed(this, stream);
    }

    /**
     * setAddress, setProvider, setTitle and setVenueId reject null through the <set-?> check
     * before storing.
     */
    public final void setAddress(String address) {
        Intrinsics.checkNotNullParameter(address, "<set-?>");
        this.address = address;
    }

    public final void setGeoPoint(InputChatBase geoPoint) {
        this.geoPoint = geoPoint;
    }

    public final void setProvider(String provider) {
        Intrinsics.checkNotNullParameter(provider, "<set-?>");
        this.provider = provider;
    }

    public final void setTitle(String title) {
        Intrinsics.checkNotNullParameter(title, "<set-?>");
        this.title = title;
    }

    public final void setVenueId(String venueId) {
        Intrinsics.checkNotNullParameter(venueId, "<set-?>");
        this.venueId = venueId;
    }

    // stores the given venue type
    public final void setVenueType(String venueType) {
        this.venueType = venueType;
    }

    @Override
    public final String toString() {
        InputChatBase geoPoint = this.geoPoint;
        String title = this.title;
        String address = this.address;
        String provider = this.provider;
        String venueId = this.venueId;
        String venueType = this.venueType;
        StringBuilder stringBuilder = new StringBuilder("InputMediaVenue(geoPoint=");
        stringBuilder.append(geoPoint);
        stringBuilder.append(", title=");
        stringBuilder.append(title);
        stringBuilder.append(", address=");
        stringBuilder.append(address);
        stringBuilder.append(", provider=");
        stringBuilder.append(provider);
        stringBuilder.append(", venueId=");
        stringBuilder.append(venueId);
        stringBuilder.append(", venueType=");
        return Serializer.appendStringAndClose(stringBuilder, venueType, ')');
    }

    @Override
    public final int getSize() {
        TlObject geoPointObject = this.geoPoint;
        // A null geoPoint adds 0 here instead of failing.
        int size = geoPointObject != null ? geoPointObject.getSize() : 0;
        // The 4 beyond the bodies, counted once for this object.
        size += 4;

        // each string: length prefix plus padding to a multiple of 4 bytes
        String title = this.title;
        int titleSize;
        if (title == null) {
            titleSize = 0;
        } else {
            int length = Utf8Utils.utf8Length(title);
            // The prefix is 1 byte below 254 bytes and 4 bytes from 254 up. For example, a
            // 300-byte title becomes 304, already a multiple of 4, so titleSize is 304.
            length = length < 254 ? length + 1 : length + 4;
            int remainder = length & 3;
            // Padding fills up to the next multiple of 4. For example, "Cafe" is 4 bytes, 5 with
            // its prefix, padded to 8.
            titleSize = length + (remainder == 0 ? 0 : 4 - remainder);
        }
        size += titleSize;

        String address = this.address;
        int addressSize;
        if (address == null) {
            addressSize = 0;
        } else {
            int length = Utf8Utils.utf8Length(address);
            length = length < 254 ? length + 1 : length + 4;
            int remainder = length & 3;
            addressSize = length + (remainder == 0 ? 0 : 4 - remainder);
        }
        size += addressSize;

        String provider = this.provider;
        int providerSize;
        if (provider == null) {
            providerSize = 0;
        } else {
            int length = Utf8Utils.utf8Length(provider);
            length = length < 254 ? length + 1 : length + 4;
            int remainder = length & 3;
            providerSize = length + (remainder == 0 ? 0 : 4 - remainder);
        }
        size += providerSize;

        String venueId = this.venueId;
        int venueIdSize;
        if (venueId == null) {
            venueIdSize = 0;
        } else {
            int length = Utf8Utils.utf8Length(venueId);
            length = length < 254 ? length + 1 : length + 4;
            int remainder = length & 3;
            venueIdSize = length + (remainder == 0 ? 0 : 4 - remainder);
        }
        size += venueIdSize;

        String venueType = this.venueType;
        int venueTypeSize = 0;
        if (venueType != null) {
            int length = Utf8Utils.utf8Length(venueType);
            length = length < 254 ? length + 1 : length + 4;
            int remainder = length & 3;
            if (remainder != 0) {
                venueTypeSize = 4 - remainder;
            }
            venueTypeSize += length;
        }
        // Worked total with a geoPoint of size 4, title "Cafe" and four empty strings: 4 + 4 + 8 +
        // 4 × 4 = 32.
        return size + venueTypeSize;
    }
}

/*
 * Builds a channel-creation request from the broadcast, megagroup, forImport and broadcastList
 * flags, a title, an about text, and an optional geo point with address. writeBody packs the
 * booleans and the geo presence into one int32 flags word, then writes title and about. It adds
 * the geo point and address only when both are set. getSize applies the same rule when counting
 * bytes, and parseResponse decodes the reply with TlReader.listReader as an UpdateMarker2.
 */
package com.mimezo.channels;

import com.mimezo.tgnet.NativeByteBuffer;
import com.mimezo.schema.ToStringAndHash;
import com.mimezo.schema.InputChatBase;
import com.mimezo.schema.TlReader;
import com.mimezo.schema.UpdateMarker2;
import com.mimezo.cdn.TlObjectFactory;
import com.mimezo.homecountry.Utf8Utils;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;
import kotlin.jvm.internal.Intrinsics;

public final class CreateChannel implements TlMethod {
    public static final TlObjectFactory factory = new TlObjectFactory(27);
    public boolean broadcast;
    public boolean broadcastList;
    public String about;
    public InputChatBase geoPoint;
    public String address;
    public boolean forImport;
    public boolean megagroup;
    public String title;

    /**
     * Stores every argument as given with no null checks; geoPoint or address may be null to leave
     * the location out.
     */
    public CreateChannel(boolean broadcast, boolean megagroup, boolean forImport, String title, String about, InputChatBase geoPoint, String address, boolean broadcastList) {
        this.broadcast = broadcast;
        this.megagroup = megagroup;
        this.forImport = forImport;
        this.title = title;
        this.about = about;
        this.geoPoint = geoPoint;
        this.address = address;
        this.broadcastList = broadcastList;
    }

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        InputChatBase inputChatBase = this.geoPoint;
        // the geo point is only sent together with an address
        boolean hasGeoPoint = inputChatBase != null && this.address != null;
        // Bit values are broadcast 1, megagroup 2, location present 4, forImport 8, and
        // broadcastList the sign bit. Broadcast with megagroup and a full location gives 1 | 2 | 4
        // = 7, and adding broadcastList makes the word negative.
        stream.writeInt32((this.broadcastList ? Integer.MIN_VALUE : 0) | (this.broadcast ? 1 : 0) | (hasGeoPoint ? 4 : 0) | (this.megagroup ? 2 : 0) | (this.forImport ? 8 : 0));
        stream.writeString(this.title);
        stream.writeString(this.about);
        // The geo point goes out before the address, which is the same order getSize counts them
        // in.
        if (hasGeoPoint) {
            TlObject tlObject = this.geoPoint;
            // checkNotNull reasserts what hasGeoPoint already ensured, because the field is read
            // again here.
            Intrinsics.checkNotNull(tlObject);
            tlObject.write(stream);
        }
        if (hasGeoPoint) {
            String str = this.address;
            Intrinsics.checkNotNull(str);
            stream.writeString(str);
        }
    }

    @Override
    public final int getConstructorId() {
        return 1029681423;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CreateChannel)) {
            return false;
        }
        CreateChannel createChannel = (CreateChannel) o;
        if (this.broadcast != createChannel.broadcast) {
            return false;
        }
        if (this.megagroup != createChannel.megagroup) {
            return false;
        }
        if (this.forImport != createChannel.forImport) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, createChannel.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.about, createChannel.about)) {
            return false;
        }
        // geoPoint and address are compared even when only one is set, so two requests that would
        // write identical bytes can still be unequal.
        if (!Intrinsics.areEqual(this.geoPoint, createChannel.geoPoint)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.address, createChannel.address)) {
            return false;
        }
        return this.broadcastList == createChannel.broadcastList;
    }

    @Override
    public final TlObject parseResponse(NativeByteBuffer stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        return (UpdateMarker2) Serializer.readTyped(TlReader.listReader, stream);
    }

    @Override
    public final int hashCode() {
        int broadcastHash;
        int forImportHash;
        boolean broadcast = this.broadcast;
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false. Fields are
        // folded with a multiplier of 31 in constructor-parameter order, ending with
        // broadcastList.
        int broadcastListHash = 1231;
        if (broadcast) {
            broadcastHash = 1231;
        } else {
            broadcastHash = 1237;
        }
        int hash = ((broadcastHash + 0) * 31) + (this.megagroup ? 1231 : 1237);
        if (this.forImport) {
            forImportHash = 1231;
        } else {
            forImportHash = 1237;
        }
        // title and about go through Serializer.hashString; a null geoPoint or address adds 0.
        int q = Serializer.hashString(((hash * 31) + forImportHash) * 31, 31, this.title);
        int q2 = Serializer.hashString(q, 31, this.about);
        InputChatBase inputChatBase = this.geoPoint;
        int hashCode = (q2 + (inputChatBase == null ? 0 : inputChatBase.hashCode())) * 31;
        String address = this.address;
        int hashCode2 = (hashCode + (address == null ? 0 : address.hashCode())) * 31;
        if (!this.broadcastList) {
            broadcastListHash = 1237;
        }
        return hashCode2 + broadcastListHash;
    }

    @Override
    public final void write(AbstractSerializedData tlStream) {
        Serializer.writeObject(this, tlStream);
    }

    @Override
    public final int getSize() {
        int size;
        TlObject tlObject = this.geoPoint;
        int aboutPadding = 0;
        // The location block counts only when both parts are present, matching hasGeoPoint in
        // writeBody.
        if (tlObject == null || this.address == null) {
            size = 0;
        } else {
            int geoPointSize = tlObject.getSize();
            String address = this.address;
            if (address == null) {
                size = geoPointSize;
            } else {
                // strings take a length prefix and are padded to a multiple of 4
                int utf8Length = Utf8Utils.utf8Length(address);
                if (utf8Length < 254) {
                    utf8Length++;
                } else {
                    utf8Length += 4;
                }
                int padding = utf8Length & 3;
                if (padding != 0) {
                    utf8Length += 4 - padding;
                }
                size = geoPointSize + utf8Length;
            }
        }
        // The fixed 8 covers the 4-byte flags word plus the same extra 4 the other requests here
        // add.
        int total = size + 8;
        String title = this.title;
        if (title == null) {
            total += 0;
        } else {
            // The prefix is 1 byte below 254 UTF-8 bytes and 4 bytes from 254 up. A 254-byte title
            // therefore costs 258, padded to 260.
            int utf8Length2 = Utf8Utils.utf8Length(title);
            if (utf8Length2 < 254) {
                utf8Length2++;
            } else {
                utf8Length2 += 4;
            }
            int titleRemainder = utf8Length2 & 3;
            if (titleRemainder != 0) {
                utf8Length2 += 4 - titleRemainder;
            }
            total += utf8Length2;
        }
        String about = this.about;
        if (about == null) {
            return total + 0;
        }
        // With title "News", about "Hi" and no location: title is 4 + 1 = 5, padded to 8; about is
        // 2 + 1 = 3, padded to 4. The total is 8 + 8 + 4 = 20.
        int utf8Length3 = Utf8Utils.utf8Length(about);
        if (utf8Length3 < 254) {
            utf8Length3++;
        } else {
            utf8Length3 += 4;
        }
        int aboutRemainder = utf8Length3 & 3;
        if (aboutRemainder != 0) {
            aboutPadding = 4 - aboutRemainder;
        }
        return total + aboutPadding + utf8Length3;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("CreateChannel(broadcast=");
        sb.append(this.broadcast);
        sb.append(", megagroup=");
        sb.append(this.megagroup);
        sb.append(", forImport=");
        sb.append(this.forImport);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", about=");
        sb.append(this.about);
        sb.append(", geoPoint=");
        sb.append(this.geoPoint);
        sb.append(", address=");
        sb.append(this.address);
        sb.append(", broadcastList=");
        // broadcastList is printed last, after address, and appendAndClose adds it together with
        // the closing bracket.
        return ToStringAndHash.appendAndClose(sb, this.broadcastList, ')');
    }
}

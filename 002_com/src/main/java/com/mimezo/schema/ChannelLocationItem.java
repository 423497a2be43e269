/*
 * Channel location pairing a geo point object with an optional address string. writeBody writes
 * the geo point and then the address. getSize adds the constructor id, the geo point's size and
 * the padded string length, and a null address contributes no bytes there.
 */
package com.mimezo.schema;

import com.mimezo.homecountry.Utf8Utils;
import com.mimezo.tgnet.AbstractSerializedData;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlObject;

public final class ChannelLocationItem implements ChannelEventBase, ChannelLocation {
    public static final TlObjectFactory FACTORY = new TlObjectFactory(0);
    public String address;
    public DocumentAttributeType geoPoint;

    public ChannelLocationItem(DocumentAttributeType geoPoint, String address) {
        // The constructor rejects a null geoPoint, which writeBody and hashCode rely on when they
        // call it unchecked.
        Intrinsics.checkNotNullParameter(geoPoint, "geoPoint");
        this.geoPoint = geoPoint;
        this.address = address;
    }

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        this.geoPoint.write(stream);
        stream.writeString(this.address);
    }

    public final String getAddress() {
        return this.address;
    }

    @Override
    public final int getConstructorId() {
        return 547062491;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChannelLocationItem)) {
            return false;
        }
        ChannelLocationItem channelLocationItem = (ChannelLocationItem) obj;
        return Intrinsics.areEqual(this.geoPoint, channelLocationItem.geoPoint) && Intrinsics.areEqual(this.address, channelLocationItem.address);
    }

    @Override
    public final int hashCode() {
        // A null address adds 0, while geoPoint's hash is weighted by 31.
        return (this.address == null ? 0 : this.address.hashCode()) + (this.geoPoint.hashCode() * 31);
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ChannelLocationItem(geoPoint=");
        sb.append(this.geoPoint);
        sb.append(", address=");
        return Serializer.appendString(sb, this.address, ')');
    }

    @Override
    public final int getSize() {
        TlObject tlObject = this.geoPoint;
        // If geoPoint is null, only the 4 constructor-id bytes are counted here.
        int i = 4 + (tlObject != null ? tlObject.getSize() : 0);
        String str = this.address;
        if (str != null) {
            // string: length prefix, then padding to 4 bytes
            int utf8Length = Utf8Utils.utf8Length(str);
            // Example: a 10-byte address gets 1 prefix byte for 11 and 1 padding byte for 12, so
            // with the 4-byte constructor id the total is 16 plus the geo point's size.
            if (utf8Length < 254) {
                utf8Length++;
            } else {
                utf8Length += 4;
            }
            int i2 = utf8Length & 3;
            i += (i2 == 0 ? 0 : 4 - i2) + utf8Length;
        }
        return i;
    }
}

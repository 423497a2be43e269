/*
 * Sends a channel, a geo point and an optional address string and expects a boolean answer.
 * writeBody writes the three fields in order. getSize adds the channel size, a constant 4 bytes,
 * the geo point size and the length-prefixed, padded address. parseResponse maps the reply's
 * leading int to BoolTrue or BoolFalse.
 */
package com.mimezo.channels;

import com.mimezo.tgnet.NativeByteBuffer;
import com.mimezo.homecountry.Utf8Utils;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.schema.BoolFalse;
import com.mimezo.schema.BoolTrue;
import com.mimezo.schema.GroupCallBase;
import com.mimezo.schema.InputChatBase;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.UnknownConstructorException;

public final class EditLocationRequest implements TlMethod {
    /**
     * FACTORY is built with 5.
     */
    public static final TlObjectFactory FACTORY = new TlObjectFactory(5);
    public GroupCallBase channel;
    public InputChatBase geoPoint;
    public String address;

    /**
     * Unlike channel and geoPoint, address is not null-checked. getSize counts a null address as 0
     * bytes.
     */
    public EditLocationRequest(GroupCallBase channel, InputChatBase geoPoint, String address) {
        Intrinsics.checkNotNullParameter(channel, "channel");
        Intrinsics.checkNotNullParameter(geoPoint, "geoPoint");
        this.channel = channel;
        this.geoPoint = geoPoint;
        this.address = address;
    }

    @Override
    public int getConstructorId() {
        return 1491484525;
    }

    @Override
    public void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        this.channel.write(stream);
        this.geoPoint.write(stream);
        // The address goes last, after both nested objects, matching the order in which getSize
        // totals them.
        stream.writeString(this.address);
    }

    @Override
    public TlObject parseResponse(NativeByteBuffer stream) throws UnknownConstructorException {
        TlObject tlObject;
        Intrinsics.checkNotNullParameter(stream, "stream");
        // Only the leading int32 is read; no further bytes of the reply are consumed.
        int iD = stream.readInt32(true);
        if (iD == -1720552011) {
            tlObject = BoolTrue.INSTANCE;
        } else {
            if (iD != -1132882121) {
                // Any id other than the two accepted ones raises UnknownConstructorException
                // carrying that id and an empty int array, rather than falling back to a default.
                throw new UnknownConstructorException(iD, new int[0]);
            }
            tlObject = BoolFalse.INSTANCE;
        }
        return tlObject;
    }

    @Override
    public String toString() {
        return Serializer.appendAndClose(new StringBuilder("EditLocation(channel=").append(this.channel).append(", geoPoint=").append(this.geoPoint).append(", address="), this.address, ')');
    }

    @Override
    public int getSize() {
        int i = 0;
        GroupCallBase groupCallBase = this.channel;
        int sizeof = (groupCallBase != null ? groupCallBase.getSize() : 0) + 4;
        InputChatBase inputChatBase = this.geoPoint;
        int sizeof2 = sizeof + (inputChatBase != null ? inputChatBase.getSize() : 0);
        String str = this.address;
        if (str != null) {
            // Example: a 10-byte address gets 1 prefix byte for 11, and 11 & 3 is 3, so 1 padding
            // byte makes 12. A 254-byte address takes the 4-byte branch for 258, then 2 padding
            // bytes bring it to 260.
            int utf8Length = Utf8Utils.utf8Length(str);
            if (utf8Length < 254) {
                utf8Length++;
            } else {
                utf8Length += 4;
            }
            // Strings are padded to a multiple of 4 bytes
            int i2 = utf8Length & 3;
            if (i2 != 0) {
                i = 4 - i2;
            }
            i += utf8Length;
        }
        return sizeof2 + i;
    }

    @Override
    public boolean equals(Object obj) {
        GroupCallBase groupCallBase;
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EditLocationRequest)) {
            return false;
        }
        EditLocationRequest editLocationRequest = (EditLocationRequest) obj;
        groupCallBase = editLocationRequest.channel;
        // Intrinsics.areEqual compares each pair null-tolerantly, and the method returns true only
        // if all three match.
        if (Intrinsics.areEqual(this.channel, groupCallBase)) {
            InputChatBase inputChatBase = editLocationRequest.geoPoint;
            if (Intrinsics.areEqual(this.geoPoint, inputChatBase)) {
                String str = editLocationRequest.address;
                if (Intrinsics.areEqual(this.address, str)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        return this.address.hashCode() + ((this.geoPoint.hashCode() + (this.channel.hashCode() * 31)) * 31);
    }
}

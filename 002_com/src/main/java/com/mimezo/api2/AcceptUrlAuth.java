/*
 * Builds and sizes a TL request that accepts a URL authorization, answered by an Update. The
 * request can be tied to a message button through peer, msgId and buttonId, and can carry a url.
 * writeBody emits one flags word and then only the fields whose bits are set. getSize applies the
 * same presence tests, so its byte count matches what writeBody produces. write hands the object
 * to Serializer.writeObject, and parseResponse reads the reply through
 * TlReader.optionalFlagReader.
 */
package com.mimezo.api2;

import com.mimezo.tgnet.NativeByteBuffer;
import com.mimezo.schema.Peer3;
import com.mimezo.schema.TlReader;
import com.mimezo.schema.Update;
import com.mimezo.homecountry.Utf8Utils;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;
import kotlin.jvm.internal.Intrinsics;

public final class AcceptUrlAuth implements TlMethod {
    public static final SchemaReader TYPE = new SchemaReader(0);
    public Integer buttonId;
    public Integer msgId;
    public Peer3 peer;
    public String url;
    public boolean writeAllowed;

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        String str = this.url;
        Integer buttonId = this.buttonId;
        Integer msgId = this.msgId;
        Intrinsics.checkNotNullParameter(stream, "stream");
        Peer3 peer3 = this.peer;
        // peer, msgId and buttonId are sent together under flag 2
        boolean hasPeer = peer3 != null && msgId != null && buttonId != null;
        boolean hasUrl = str != null;
        // Bit 1 is writeAllowed, bit 2 the button fields and bit 4 the url; for example
        // writeAllowed true, url set and peer null give 1 | 4 = 5.
        stream.writeInt32(((this.writeAllowed ? 1 : 0) | (hasPeer ? 2 : 0)) | (hasUrl ? 4 : 0));
        if (hasPeer) {
            peer3.write(stream);
        }
        // Each button field sits behind the same hasPeer test, so peer, msgId and buttonId are
        // either all present in the stream in this order or all absent.
        if (hasPeer) {
            Serializer.writeInteger(msgId, stream);
        }
        if (hasPeer) {
            Serializer.writeInteger(buttonId, stream);
        }
        if (hasUrl) {
            stream.writeString(str);
        }
    }

    @Override
    public final int getConstructorId() {
        return -1322487515;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AcceptUrlAuth)) {
            return false;
        }
        AcceptUrlAuth acceptUrlAuth = (AcceptUrlAuth) obj;
        if (this.writeAllowed != acceptUrlAuth.writeAllowed) {
            return false;
        }
        if (!Intrinsics.areEqual(this.peer, acceptUrlAuth.peer)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.msgId, acceptUrlAuth.msgId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.buttonId, acceptUrlAuth.buttonId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.url, acceptUrlAuth.url)) {
            return false;
        }
        return true;
    }

    @Override
    public final TlObject parseResponse(NativeByteBuffer stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        return (Update) Serializer.readObject(TlReader.optionalFlagReader, stream);
    }

    @Override
    public final int hashCode() {
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false; each null field
        // adds 0 before the next multiply by 31.
        int hash = (this.writeAllowed ? 1231 : 1237) * 31;
        Peer3 peer3 = this.peer;
        int hash2 = (hash + (peer3 == null ? 0 : peer3.hashCode())) * 31;
        Integer num = this.msgId;
        int hash3 = (hash2 + (num == null ? 0 : num.hashCode())) * 31;
        Integer num2 = this.buttonId;
        int hash4 = (hash3 + (num2 == null ? 0 : num2.hashCode())) * 31;
        String str = this.url;
        return hash4 + (str == null ? 0 : str.hashCode());
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("AcceptUrlAuth(writeAllowed=");
        sb.append(this.writeAllowed);
        sb.append(", peer=");
        sb.append(this.peer);
        sb.append(", msgId=");
        sb.append(this.msgId);
        sb.append(", buttonId=");
        sb.append(this.buttonId);
        sb.append(", url=");
        return Serializer.appendStringAndClose(sb, this.url, ')');
    }

    @Override
    public final int getSize() {
        Integer buttonId = this.buttonId;
        Integer msgId = this.msgId;
        TlObject tlObject = this.peer;
        // The peer block is counted only under the same three-way null test as writeBody, and adds
        // 8 for the two 4-byte integers msgId and buttonId.
        int size = 8 + (tlObject != null && msgId != null && buttonId != null ? tlObject.getSize() + 8 : 0);
        String str = this.url;
        int urlSize = 0;
        if (str != null) {
            // 1-byte length prefix below 254 bytes, 4 bytes otherwise; padded to a multiple of 4
            int length = Utf8Utils.utf8Length(str);
            urlSize = length < 254 ? length + 1 : length + 4;
            int i = urlSize & 3;
            // For example, a 5-byte url takes 6 bytes, 6 & 3 = 2, and 2 padding bytes bring it to
            // 8; a 300-byte url takes 304, which is already aligned.
            urlSize += i == 0 ? 0 : 4 - i;
        }
        return size + urlSize;
    }

}

/*
 * Holds a user id, a query string, a result id string and two optional objects, geo and msgId.
 * writeBody puts a flags int first to mark which optionals are present. It then writes userId and
 * query, geo if set, id, and msgId if set, so the optionals sit between and after the strings
 * rather than at the end. getSize repeats the same null tests and the string prefix-and-padding
 * rule, so it stays equal to the bytes written.
 */
package com.mimezo.schema;

import com.mimezo.homecountry.Utf8Utils;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlObject;

import java.util.Objects;

public final class UpdateBotInlineSend implements TlUpdate {
    public static final ObjectFactory CREATOR = new ObjectFactory(8);
    public DocumentAttributeType geo;
    public String id;
    public ObjectBaseC msgId;
    public String query;
    public long userId;

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        // Locals are read once so the flags int and the conditional writes below cannot disagree.
        TlObject msgId = this.msgId;
        TlObject geo = this.geo;
        boolean hasGeo = geo != null;
        boolean hasMsgId = msgId != null;
        // flags: bit 0 marks geo, bit 1 marks msgId
        stream.writeInt32((hasMsgId ? 2 : 0) | (hasGeo ? 1 : 0));
        stream.writeInt64(this.userId);
        stream.writeString(this.query);
        // geo must go between query and id; moving it changes the layout even though getSize would
        // still return the same total.
        if (hasGeo) {
            geo.write(stream);
        }
        stream.writeString(this.id);
        if (hasMsgId) {
            msgId.write(stream);
        }
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public final int getSize() {
        int size;
        TlObject geo = this.geo;
        if (geo != null) {
            size = geo.getSize();
        } else {
            size = 0;
        }
        // 8 for the flags int plus the 4 bytes of overhead.
        size += 8;
        TlObject msgId = this.msgId;
        // The trailing 8 here is userId.
        size = size + (msgId != null ? msgId.getSize() : 0) + 8;
        // each string: length prefix (1 byte below 254, else 4) plus padding to 4 bytes
        int length = Utf8Utils.utf8Length(this.query);
        // Example: a 253-byte query becomes 254 with its prefix, remainder 2, padded to 256; at
        // 254 bytes it takes the 4-byte prefix, 258, padded to 260.
        if (length < 254) {
            length++;
        } else {
            length += 4;
        }
        int remainder = length & 3;
        size = length + (remainder == 0 ? 0 : 4 - remainder) + size;
        length = Utf8Utils.utf8Length(this.id);
        if (length < 254) {
            length++;
        } else {
            length += 4;
        }
        remainder = length & 3;
        return length + (remainder != 0 ? 4 - remainder : 0) + size;
    }

    @Override
    public final int getConstructorId() {
        return 317794823;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UpdateBotInlineSend)) {
            return false;
        }
        if (this.userId != ((UpdateBotInlineSend) other).userId) {
            return false;
        }
        if (!Objects.equals(this.query, ((UpdateBotInlineSend) other).query)) {
            return false;
        }
        if (!Objects.equals(this.geo, ((UpdateBotInlineSend) other).geo)) {
            return false;
        }
        if (!Objects.equals(this.id, ((UpdateBotInlineSend) other).id)) {
            return false;
        }
        if (!Objects.equals(this.msgId, ((UpdateBotInlineSend) other).msgId)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int geoHash;
        // userId is folded like Long.hashCode before query is mixed in; geo and msgId each count
        // as 0 when null.
        int result = Serializer.hashString((int) (this.userId ^ (this.userId >>> 32)) * 31, 31, this.query);
        DocumentAttributeType geo = this.geo;
        if (geo != null) {
            geoHash = geo.hashCode();
        } else {
            geoHash = 0;
        }
        int result2 = Serializer.hashString((result + geoHash) * 31, 31, this.id);
        ObjectBaseC msgId = this.msgId;
        return result2 + (msgId != null ? msgId.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "UpdateBotInlineSend(userId=" + this.userId + ", query=" + this.query + ", geo=" + this.geo + ", id=" + this.id + ", msgId=" + this.msgId + ")";
    }
}

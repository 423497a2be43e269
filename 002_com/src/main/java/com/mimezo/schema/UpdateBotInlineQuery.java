/*
 * Serializes an inline query update: a flags word, query and user ids, the query text, an optional
 * geo object, an optional peer type and a trailing offset string. The flags word records which
 * optional parts are present. getSize adds up the same parts in bytes, so both methods must track
 * any layout change. peerType is held as a plain Object and is cast to TlObject whenever it is
 * written or sized.
 */
package com.mimezo.schema;

import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.TlObject;
import com.mimezo.homecountry.Utf8Utils;

public final class UpdateBotInlineQuery implements Update2 {

    public static final ObjectFactory ADAPTER = new ObjectFactory(7);


    public long queryId;
    public long userId;
    public String query;
    public DocumentAttributeType geo;
    public Object peerType;
    public String offset;

    @Override
    public final int getConstructorId() {
        return 1232025500;
    }

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Object peer_type = this.peerType;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stream, "stream");
        DocumentAttributeType geo = this.geo;
        int hasPeerType = 0;
        int hasGeo = geo != null ? 1 : 0;
        if (peer_type != null) {
            hasPeerType = 1;
        }
        // Bit value 1 marks geo and 2 marks peerType; with both present the flags word is 3.
        stream.writeInt32((hasPeerType != 0 ? 1 : 0) * 2 | 0 | hasGeo);
        stream.writeInt64(this.queryId);
        stream.writeInt64(this.userId);
        stream.writeString(this.query);
        // Optional parts follow the query in bit order, geo before peerType, and the offset string
        // always comes last.
        if (geo != null) {
            kotlin.jvm.internal.Intrinsics.checkNotNull(geo);
            geo.write(stream);
        }
        if (peer_type != null) {
            kotlin.jvm.internal.Intrinsics.checkNotNull(peer_type);
            ((TlObject) peer_type).write(stream);
        }
        stream.writeString(this.offset);
    }

    @Override
    public final int getSize() {
        DocumentAttributeType geo = this.geo;
        // constructor id and flags
        int size = (geo != null ? geo.getSize() : 0) + 8;
        Object peerType = this.peerType;
        // query id and user id
        size += (peerType != null ? ((TlObject) peerType).getSize() : 0) + 16;
        // String: length prefix (1 or 4 bytes) plus bytes, padded to a multiple of 4
        int queryLength = Utf8Utils.utf8Length(this.query);
        if (queryLength < 254) {
            queryLength++;
        } else {
            queryLength += 4;
        }
        int queryRemainder = queryLength & 3;
        // Example: an empty query is 0 bytes and becomes 1 with its prefix; remainder 1 means 3
        // padding bytes, giving 4.
        size += queryLength + (queryRemainder == 0 ? 0 : 4 - queryRemainder);
        // The offset uses the same padded-string rule. With an empty query, an empty offset and no
        // optional parts, the total is 8 + 16 + 4 + 4 = 32.
        int offsetLength = Utf8Utils.utf8Length(this.offset);
        if (offsetLength < 254) {
            offsetLength++;
        } else {
            offsetLength += 4;
        }
        int offsetRemainder = offsetLength & 3;
        return offsetLength + (offsetRemainder != 0 ? 4 - offsetRemainder : 0) + size;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UpdateBotInlineQuery)) {
            return false;
        }
        UpdateBotInlineQuery that = (UpdateBotInlineQuery) other;
        if (this.queryId != that.queryId || this.userId != that.userId) {
            return false;
        } else if (!this.query.equals(that.query)) {
            return false;
        } else {
            if (!kotlin.jvm.internal.Intrinsics.areEqual(this.geo, that.geo)) {
                return false;
            }
            if (!kotlin.jvm.internal.Intrinsics.areEqual(this.peerType, that.peerType)) {
                return false;
            }
            return this.offset.equals(that.offset);
        }
    }

    @Override
    public final int hashCode() {
        long queryId = this.queryId;
        long userId = this.userId;
        // Each id long is folded into an int by xoring its halves, as Long.hashCode does.
        int hash = Serializer.hashWithString(((int) (queryId ^ (queryId >>> 32)) * 31 + (int) (userId ^ (userId >>> 32))) * 31, 31, this.query);
        DocumentAttributeType documentAttributeType = this.geo;
        int result = (hash + (documentAttributeType != null ? documentAttributeType.hashCode() : 0)) * 31;
        Object obj = this.peerType;
        int result2 = (result + (obj != null ? obj.hashCode() : 0)) * 31;
        // offset is dereferenced here too, so it must be non-null for hashing.
        return this.offset.hashCode() + result2;
    }

    @Override
    public final void write(AbstractSerializedData data) {
        Serializer.writeObject(this, data);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("UpdateBotInlineQuery(queryId=");
        sb.append(this.queryId);
        sb.append(", userId=");
        sb.append(this.userId);
        sb.append(", query=");
        sb.append(this.query);
        sb.append(", geo=");
        sb.append(this.geo);
        sb.append(", peerType=");
        sb.append(this.peerType);
        sb.append(", offset=");
        return Serializer.finishWithString(sb, this.offset, ')');
    }
}

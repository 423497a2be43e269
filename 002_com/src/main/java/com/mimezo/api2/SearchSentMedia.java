/*
 * Builds a TL request that searches sent media by a query string, a filter and a limit. It decodes
 * the reply with the same four-way constructor dispatch as GetMessages. writeBody sends query,
 * filter and limit in that order, and getSize counts those three pieces plus a fixed word. No
 * field is null-checked: query and filter must be set before writeBody, hashCode or getSize, which
 * all dereference them.
 */
package com.mimezo.api2;

import com.mimezo.tgnet.NativeByteBuffer;
import com.mimezo.schema.Peer2;
import com.mimezo.homecountry.Utf8Utils;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.UnknownConstructorException;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.core4.ToStringHelper;
import com.mimezo.tl.helper.Serializer;

public final class SearchSentMedia implements TlMethod {
    public static final TypeReader TYPE = new TypeReader(1);
    public Peer2 filter;
    public int limit;

    public String query;

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        stream.writeString(this.query);
        // The filter sits between the query string and the limit, so writeBody and getSize must
        // keep this order.
        this.filter.write(stream);
        stream.writeInt32(this.limit);
    }

    @Override
    public final int getConstructorId() {
        return 276705696;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SearchSentMedia)) {
            return false;
        }
        SearchSentMedia searchSentMedia = (SearchSentMedia) obj;
        if (!Intrinsics.areEqual(this.query, searchSentMedia.query)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.filter, searchSentMedia.filter)) {
            return false;
        }
        if (this.limit != searchSentMedia.limit) {
            return false;
        }
        return true;
    }

    @Override
    public final TlObject parseResponse(NativeByteBuffer stream) throws UnknownConstructorException {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // The first int of the reply selects the reader; an unknown id raises
        // UnknownConstructorException instead of returning null.
        int constructorId = stream.readInt32(true);
        switch (constructorId) {
            case -1938715001:
                return ReaderFactory.readMessages(stream);
            case 978610270:
                return ReaderFactory.readMessagesSlice(stream);
            case 1682413576:
                return SchemaReader.readChannelMessages(stream);

            case 1951620897:
                MessagesNotModified notModified = new MessagesNotModified();
                // The not-modified reply holds only a count, read as one 32-bit int.
                notModified.count = stream.readInt32(true);
                return notModified;

            default:
                throw new UnknownConstructorException(constructorId, new int[0]);
        }
    }

    @Override
    public final int hashCode() {
        // Hashes as ((query * 31 + filter) * 31) + limit, the same fields in the same order that
        // equals compares.
        return ((this.filter.hashCode() + (this.query.hashCode() * 31)) * 31) + this.limit;
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public final String toString() {
        return ToStringHelper.appendIntAndClose(new StringBuilder("SearchSentMedia(q=").append(this.query)
                .append(", filter=").append(this.filter).append(", limit="), this.limit, ')');
    }

    @Override
    public final int getSize() {
        // 1-byte length prefix below 254 bytes, 4 bytes otherwise; padded to a multiple of 4
        int length = Utf8Utils.utf8Length(this.query);
        int i = length < 254 ? length + 1 : length + 4;
        int i2 = i & 3;
        // For example, a 3-byte query takes 4 bytes with no padding, so a filter of size s gives s
        // + 4 + 8, where 8 is the limit plus a fixed word.
        return this.filter.getSize() + i + (i2 == 0 ? 0 : 4 - i2) + 8;
    }

}

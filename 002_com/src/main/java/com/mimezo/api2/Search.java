/*
 * A message search request. It holds a peer, a query string, an optional sender and top message
 * id, a filter, and paging and date bounds. writeBody writes a flags word for the two optional
 * fields, then the peer, the query, the optional fields that are present, the filter, seven ints
 * and a 64-bit hash. getSize sums the same parts, including the padded string length.
 * parseResponse uses the same four-way constructor dispatch as GetHistory.
 */
package com.mimezo.api2;

import com.mimezo.tgnet.NativeByteBuffer;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.schema.InputMessagesFilterEmpty;
import com.mimezo.schema.InputPeerEmpty;
import com.mimezo.schema.Peer2;
import com.mimezo.schema.Peer3;
import com.mimezo.schema.ToStringAndHash;
import com.mimezo.homecountry.Utf8Utils;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.UnknownConstructorException;
import kotlin.jvm.internal.Intrinsics;

public final class Search implements TlMethod {
    public static final ReaderFactory CREATOR = new ReaderFactory(26);

    public Peer3 peer;

    public String q;

    /**
     * Optional: when non-null it sets flag bit 0, and its bytes follow the query string.
     */
    public Peer3 fromId;

    /**
     * Optional: when non-null it sets flag bit 1, and its 4 bytes follow fromId.
     */
    public final Integer topMsgId;

    public Peer2 filter;

    public int minDate;

    public int maxDate;

    public int offsetId;

    public int addOffset;

    public int limit;

    public final int maxId;

    public final int minId;

    public final long hash;

    public Search() {
        // Delegates with an empty peer, an empty query, no fromId or topMsgId, an empty filter,
        // and every number 0.
        this(InputPeerEmpty.INSTANCE, "", null, null, InputMessagesFilterEmpty.INSTANCE, 0, 0, 0, 0, 0, 0, 0, 0L);
    }

    @Override
    public final void write(AbstractSerializedData tlStream) {
        Serializer.writeObject(this, tlStream);
    }

    @Override
    public final int getConstructorId() {
        return -1593989278;
    }

    @Override
    public final int getSize() {
        int i;
        int i2;
        int i3;
        int i7;
        Peer3 peer3 = this.fromId;
        int i4 = 0;
        if (peer3 != null) {
            i = peer3.getSize();
        } else {
            i = 0;
        }
        // Adds 8: the 4 bytes counted beyond the body plus the flags word. fromId's size, or 0 if
        // it is absent, is already in i.
        int i5 = i + 8;
        if (this.topMsgId == null) {
            i2 = 0;
        } else {
            i2 = 4;
        }
        int i6 = i5 + i2;
        Peer3 peer32 = this.peer;
        if (peer32 != null) {
            i3 = peer32.getSize();
        } else {
            i3 = 0;
        }
        String str = this.q;
        if (str == null) {
            i7 = 0;
        } else {
            // string length prefix takes 1 byte below 254, else 4; padded to 4 bytes
            int length = Utf8Utils.utf8Length(str);
            if (length < 254) {
                length++;
            } else {
                length += 4;
            }
            // Worked cases: "hello" is 5 bytes, 6 with its prefix, 6 & 3 = 2, so 2 padding bytes
            // give 8. An empty query gives 1, padded to 4. A 300-byte query gives 304, which needs
            // no padding.
            int padding = length & 3;
            i7 = length + (padding == 0 ? 0 : 4 - padding);
        }
        Peer2 peer2 = this.filter;
        // 36 is the seven 4-byte ints from minDate to minId plus the 8-byte hash. The filter adds
        // its own size, and a null filter counts 0 through i4.
        return i6 + i3 + i7 + (peer2 != null ? peer2.getSize() : i4) + 36;
    }

    @Override
    public final void writeBody(AbstractSerializedData tlStream) {
        Intrinsics.checkNotNullParameter(tlStream, "stream");
        Peer3 peer3 = this.fromId;
        int i = 0;
        // Bit 0 marks fromId and bit 1 marks topMsgId. The same values later decide which optional
        // fields are written, so the flags and the body always agree.
        int i2 = peer3 != null ? 1 : 0;
        Integer num = this.topMsgId;
        if (num != null) {
            i = 2;
        }
        tlStream.writeInt32(i | i2);
        this.peer.write(tlStream);
        // The query goes right after the peer and before the optional fields. That order is the
        // wire layout.
        tlStream.writeString(this.q);
        if (i2 != 0) {
            Peer3 peer32 = this.fromId;
            // fromId is read again from the field. The flag was computed from the earlier read, so
            // this check guards the write.
            Intrinsics.checkNotNull(peer32);
            peer32.write(tlStream);
        }
        if (num != null) {
            Serializer.writeInteger(num, tlStream);
        }
        // After the optional fields come the filter, then the seven ints in field order, then the
        // hash.
        this.filter.write(tlStream);
        tlStream.writeInt32(this.minDate);
        tlStream.writeInt32(this.maxDate);
        tlStream.writeInt32(this.offsetId);
        tlStream.writeInt32(this.addOffset);
        tlStream.writeInt32(this.limit);
        tlStream.writeInt32(this.maxId);
        tlStream.writeInt32(this.minId);
        tlStream.writeInt64(this.hash);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Search)) {
            return false;
        }
        Search search = (Search) obj;
        if (!Intrinsics.areEqual(this.peer, search.peer) || !Intrinsics.areEqual(this.q, search.q) || !Intrinsics.areEqual(this.fromId, search.fromId) || !Intrinsics.areEqual(this.topMsgId, search.topMsgId) || !Intrinsics.areEqual(this.filter, search.filter) || this.minDate != search.minDate || this.maxDate != search.maxDate || this.offsetId != search.offsetId || this.addOffset != search.addOffset || this.limit != search.limit || this.maxId != search.maxId || this.minId != search.minId || this.hash != search.hash) {
            return false;
        }
        return true;
    }

    @Override
    public final TlObject parseResponse(NativeByteBuffer nativeByteBuffer) throws UnknownConstructorException {
        Intrinsics.checkNotNullParameter(nativeByteBuffer, "stream");
        // Same dispatch as GetHistory: three ids go to reader helpers, the not-modified id reads
        // one count, and any other id throws UnknownConstructorException.
        int constructor = nativeByteBuffer.readInt32(true);
        TlObject result;
        switch (constructor) {
            case -1938715001:
                result = ReaderFactory.readMessages(nativeByteBuffer);
                break;
            case 978610270:
                result = ReaderFactory.readMessagesSlice(nativeByteBuffer);
                break;
            case 1682413576:
                result = SchemaReader.readChannelMessages(nativeByteBuffer);
                break;
            case 1951620897: {
                int count = nativeByteBuffer.readInt32(true);
                MessagesNotModified notModified = new MessagesNotModified();
                result = notModified;
                notModified.count = count;
                break;
            }
            default:
                throw new UnknownConstructorException(constructor, new int[0]);
        }
        return result;
    }

    @Override
    public final int hashCode() {
        // The query's hash is folded in by Serializer.combineStringHash. The nullable fromId and
        // topMsgId contribute 0 when absent.
        int m = Serializer.combineStringHash(this.peer.hashCode() * 31, 31, this.q);
        Peer3 peer3 = this.fromId;
        int i = (m + (peer3 == null ? 0 : peer3.hashCode())) * 31;
        Integer num = this.topMsgId;
        int i1 = (i + (num != null ? num.hashCode() : 0)) * 31;
        int i2 = ((((((((this.filter.hashCode() + i1) * 31 + this.minDate) * 31 + this.maxDate) * 31 + this.offsetId) * 31 + this.addOffset) * 31 + this.limit) * 31 + this.maxId) * 31 + this.minId) * 31;
        long j = this.hash;
        return i2 + ((int) (j >>> 32 ^ j));
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Search(peer=");
        sb.append(this.peer);
        sb.append(", q=");
        sb.append(this.q);
        sb.append(", fromId=");
        sb.append(this.fromId);
        sb.append(", topMsgId=");
        sb.append(this.topMsgId);
        sb.append(", filter=");
        sb.append(this.filter);
        sb.append(", minDate=");
        sb.append(this.minDate);
        sb.append(", maxDate=");
        sb.append(this.maxDate);
        sb.append(", offsetId=");
        sb.append(this.offsetId);
        sb.append(", addOffset=");
        sb.append(this.addOffset);
        sb.append(", limit=");
        sb.append(this.limit);
        sb.append(", maxId=");
        sb.append(this.maxId);
        sb.append(", minId=");
        sb.append(this.minId);
        sb.append(", hash=");
        return ToStringAndHash.appendLongAndClose(sb, this.hash, ')');
    }

    public Search(Peer3 peer3, String str, Peer3 peer32, Integer num, Peer2 peer2, int i, int i2, int i3, int i4, int i5, int i6, int i7, long j) {
        super();
        // peer and filter must not be null. q, fromId and topMsgId may be null, and getSize counts
        // a null q as 0 bytes.
        Intrinsics.checkNotNullParameter(peer3, "peer");
        Intrinsics.checkNotNullParameter(peer2, "filter");
        this.peer = peer3;
        this.q = str;
        this.fromId = peer32;
        this.topMsgId = num;
        this.filter = peer2;
        this.minDate = i;
        this.maxDate = i2;
        this.offsetId = i3;
        this.addOffset = i4;
        this.limit = i5;
        this.maxId = i6;
        this.minId = i7;
        this.hash = j;
    }
}

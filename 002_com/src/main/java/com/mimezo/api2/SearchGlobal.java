/*
 * Models a search request with an optional folder id, a query, a filter, a date range, paging
 * offsets and a limit. The reply is one of four message-list shapes. writeBody emits a flags word
 * first, whose bit 0 says whether folderId follows, then the rest in a fixed order that getSize
 * sums. parseResponse reads a leading 32-bit value and picks the decoder for that shape. equals
 * and hashCode cover all nine fields, with a null folderId hashing to 0.
 */
package com.mimezo.api2;

import com.mimezo.tgnet.NativeByteBuffer;
import com.mimezo.homecountry.Utf8Utils;
import com.mimezo.schema.EmptyInputStub;
import com.mimezo.schema.InputMessagesFilterEmpty;
import com.mimezo.schema.Peer2;
import com.mimezo.schema.Peer3;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.UnknownConstructorException;
import kotlin.jvm.internal.Intrinsics;

public final class SearchGlobal
implements TlMethod {
    public static final ReaderFactory CONSTRUCTOR = new ReaderFactory(28);
    /**
     * Optional: null clears bit 0 of the flags and leaves the value out of the body.
     */
    public Integer folderId;
    /**
     * Written with writeString and dereferenced by hashCode, so it must be non-null whenever
     * either runs; the no-argument constructor sets it to the empty string.
     */
    public String q;
    public Peer2 filter;
    public final int minDate;
    public final int maxDate;
    public int offsetRate;
    public Peer3 offsetPeer;
    public int offsetId;
    public int limit;

    public SearchGlobal(Integer folderId, String q, Peer2 filter, int minDate, int maxDate, int offsetRate, Peer3 offsetPeer, int offsetId, int limit) {
        // Only filter and offsetPeer are checked here, so q and folderId may arrive null.
        Intrinsics.checkNotNullParameter(filter, "filter");
        Intrinsics.checkNotNullParameter(offsetPeer, "offsetPeer");
        this.folderId = folderId;
        this.q = q;
        this.filter = filter;
        this.minDate = minDate;
        this.maxDate = maxDate;
        this.offsetRate = offsetRate;
        this.offsetPeer = offsetPeer;
        this.offsetId = offsetId;
        this.limit = limit;
    }

    public SearchGlobal() {
        // The defaults are no folder, an empty query, the InputMessagesFilterEmpty filter, the EmptyInputStub
        // offset peer, and zero for every number, including limit.
        this(null, "", InputMessagesFilterEmpty.INSTANCE, 0, 0, 0, EmptyInputStub.INSTANCE, 0, 0);
    }

    /**
     * Recognises four ids. Two delegate to ReaderFactory readers and one to
     * SchemaReader.readChannelMessages. The fourth builds a MessagesNotModified that holds only
     * the 32-bit count following the id. Any other value raises UnknownConstructorException.
     */
    @Override
    public TlObject parseResponse(NativeByteBuffer stream) throws UnknownConstructorException {
        Intrinsics.checkNotNullParameter(stream, "stream");
        int n = stream.readInt32(true);
        switch (n) {
            case 978610270: {
                return ReaderFactory.readMessagesSlice(stream);
            }
            case 1682413576: {
                return SchemaReader.readChannelMessages(stream);
            }
            case 1951620897: {
                int count = stream.readInt32(true);
                MessagesNotModified notModified = new MessagesNotModified();
                notModified.count = count;
                return notModified;
            }
            case -1938715001: {
                return ReaderFactory.readMessages(stream);
            }
        }
        throw new UnknownConstructorException(n, new int[0]);
    }

    @Override
    public void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // Bit 0 is the only flag. With folderId 5 the flags word is 1 and the value 5 follows it.
        // With folderId null the flags word is 0 and nothing follows.
        int flags = this.folderId != null ? 1 : 0;
        stream.writeInt32(flags);
        if (flags != 0) {
            Serializer.writeOptionalInt(this.folderId, stream);
        }
        // From here the order q, filter, minDate, maxDate, offsetRate, offsetPeer, offsetId, limit
        // fixes the byte layout.
        stream.writeString(this.q);
        this.filter.write(stream);
        stream.writeInt32(this.minDate);
        stream.writeInt32(this.maxDate);
        stream.writeInt32(this.offsetRate);
        this.offsetPeer.write(stream);
        stream.writeInt32(this.offsetId);
        stream.writeInt32(this.limit);
    }

    /**
     * Starts at 8 for the 4-byte lead plus the flags word. Example: folderId set, q "cats" (4+1=5,
     * padded to 8), a filter of F bytes and an offsetPeer of P bytes give 8+4+8+F+12+P+8 = 40+F+P.
     */
    @Override
    public int getSize() {
        int size = 8;
        size += this.folderId != null ? 4 : 0;
        String string = this.q;
        if (string != null) {
            int stringLength = Utf8Utils.utf8Length(string);
            int stringLenSize = stringLength < 254 ? 1 : 4;
            size += stringLength + stringLenSize;
            size += (stringLength + stringLenSize) % 4 != 0 ? 4 - (stringLength + stringLenSize) % 4 : 0;
        }
        Peer2 peer2 = this.filter;
        size += peer2 != null ? peer2.getSize() : 0;
        // Covers the three int32 fields minDate, maxDate and offsetRate.
        size += 12;
        Peer3 peer3 = this.offsetPeer;
        // The final 8 covers offsetId and limit; a null offsetPeer adds nothing for itself.
        return size += (peer3 != null ? peer3.getSize() : 0) + 8;
    }

    @Override
    public int getConstructorId() {
        return 1271290010;
    }

    public int hashCode() {
        // A null folderId contributes 0, consistent with equals, which compares it through the
        // null-safe Intrinsics.areEqual.
        Integer n2 = this.folderId;
        int result = n2 != null ? n2.hashCode() : 0;
        result = result * 31 + this.q.hashCode();
        result = result * 31 + this.filter.hashCode();
        result = result * 31 + Integer.hashCode(this.minDate);
        result = result * 31 + Integer.hashCode(this.maxDate);
        result = result * 31 + Integer.hashCode(this.offsetRate);
        result = result * 31 + this.offsetPeer.hashCode();
        result = result * 31 + Integer.hashCode(this.offsetId);
        return result * 31 + Integer.hashCode(this.limit);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SearchGlobal)) {
            return false;
        }
        SearchGlobal this_ = (SearchGlobal)other;
        if (!Intrinsics.areEqual(this.folderId, this_.folderId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.q, this_.q)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.filter, this_.filter)) {
            return false;
        }
        if (this.minDate != this_.minDate) {
            return false;
        }
        if (this.maxDate != this_.maxDate) {
            return false;
        }
        if (this.offsetRate != this_.offsetRate) {
            return false;
        }
        if (!Intrinsics.areEqual(this.offsetPeer, this_.offsetPeer)) {
            return false;
        }
        if (this.offsetId != this_.offsetId) {
            return false;
        }
        if (this.limit != this_.limit) {
            return false;
        }
        return true;
    }

    public String toString() {
        return "SearchGlobal(folderId=" + this.folderId + ", q=" + this.q + ", filter=" + this.filter + ", minDate=" + this.minDate + ", maxDate=" + this.maxDate + ", offsetRate=" + this.offsetRate + ", offsetPeer=" + this.offsetPeer + ", offsetId=" + this.offsetId + ", limit=" + this.limit + ')';
    }

    @Override
    public void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }
}

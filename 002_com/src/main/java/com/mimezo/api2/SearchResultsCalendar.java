/*
 * Search result object that serializes a set of counters, an optional offsetIdOffset and four
 * object lists: periods, messages, chats and users. writeBody first emits a flags word recording
 * inexact and whether offsetIdOffset is present, then the three ints, then the optional int only
 * when flagged, then each list as a vector. getSize mirrors that layout field by field, and equals
 * and hashCode cover every field, comparing offsetIdOffset null-safely.
 */
package com.mimezo.api2;

import com.mimezo.schema.ToStringAndHash;
import com.mimezo.tgnet.AbstractSerializedData;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.schema.ToStringAndHash;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.TlSerializable;
import com.mimezo.tl.helper.Serializer;

import java.util.ArrayList;
import java.util.Iterator;

public final class SearchResultsCalendar implements TlSerializable, TlObject {
    public static final ReaderFactory CONSTRUCTOR = new ReaderFactory(29);
    public boolean inexact;
    public int count;
    public int minDate;
    public int minMsgId;
    /**
     * Nullable: null means bit 1 of the flags is clear and no value is written. Its presence on
     * the wire is encoded by that flag alone.
     */
    public Integer offsetIdOffset;
    /**
     * Raw lists whose elements are cast to TlObject when writing and sizing. An element that is
     * not a TlObject fails that cast.
     */
    public ArrayList periods;
    public ArrayList messages;
    public ArrayList chats;
    public ArrayList users;

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // flags: bit 0 = inexact, bit 1 = offsetIdOffset present
        stream.writeInt32((this.inexact ? 1 : 0) | (this.offsetIdOffset != null ? 2 : 0));
        stream.writeInt32(this.count);
        stream.writeInt32(this.minDate);
        stream.writeInt32(this.minMsgId);
        // The value is written only under the same condition that set bit 1, which keeps the flags
        // and the body in step. Writing it unconditionally would shift every field that follows.
        if (this.offsetIdOffset != null) {
            Serializer.writeNullableInt(this.offsetIdOffset, stream);
        }
        // Each list gets a header from writeVectorHeader, built from the vector id 481674261 and
        // the list, and its elements follow through the returned iterator. The lists are written
        // in the fixed order periods, messages, chats, users.
        Iterator it = Serializer.writeVectorHeader(stream, 481674261, this.periods);
        while (it.hasNext()) {
            ((TlObject) it.next()).write(stream);
        }
        Iterator it2 = Serializer.writeVectorHeader(stream, 481674261, this.messages);
        while (it2.hasNext()) {
            ((TlObject) it2.next()).write(stream);
        }
        Iterator it3 = Serializer.writeVectorHeader(stream, 481674261, this.chats);
        while (it3.hasNext()) {
            ((TlObject) it3.next()).write(stream);
        }
        Iterator it4 = Serializer.writeVectorHeader(stream, 481674261, this.users);
        while (it4.hasNext()) {
            ((TlObject) it4.next()).write(stream);
        }
    }

    @Override
    public final int getConstructorId() {
        return 343859772;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SearchResultsCalendar)) {
            return false;
        }
        SearchResultsCalendar searchResultsCalendar = (SearchResultsCalendar) other;
        return this.inexact == searchResultsCalendar.inexact && this.count == searchResultsCalendar.count && this.minDate == searchResultsCalendar.minDate && this.minMsgId == searchResultsCalendar.minMsgId && Intrinsics.areEqual(this.offsetIdOffset, searchResultsCalendar.offsetIdOffset) && Intrinsics.areEqual(this.periods, searchResultsCalendar.periods) && Intrinsics.areEqual(this.messages, searchResultsCalendar.messages) && Intrinsics.areEqual(this.chats, searchResultsCalendar.chats) && Intrinsics.areEqual(this.users, searchResultsCalendar.users);
    }

    @Override
    public final int hashCode() {
        int iHashCode = (((((((this.inexact ? 1231 : 1237) * 31) + Integer.hashCode(this.count)) * 31) + Integer.hashCode(this.minDate)) * 31) + Integer.hashCode(this.minMsgId)) * 31;
        Integer num = this.offsetIdOffset;
        // The partial hash of the ints and offsetIdOffset, where null contributes 0, is threaded
        // through addHash for periods, messages and chats in turn. The users hash is added last.
        return this.users.hashCode() + ToStringAndHash.addHash(this.chats, ToStringAndHash.addHash(this.messages, ToStringAndHash.addHash(this.periods, (iHashCode + (num == null ? 0 : num.hashCode())) * 31, 31), 31), 31);
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.serialize(this, stream);
    }

    @Override
    public final String toString() {
        StringBuilder sbR = new StringBuilder("SearchResultsCalendar(inexact=");
        sbR.append(this.inexact);
        sbR.append(", count=");
        sbR.append(this.count);
        sbR.append(", minDate=");
        sbR.append(this.minDate);
        sbR.append(", minMsgId=");
        sbR.append(this.minMsgId);
        sbR.append(", offsetIdOffset=");
        sbR.append(this.offsetIdOffset);
        sbR.append(", periods=");
        sbR.append(this.periods);
        sbR.append(", messages=");
        sbR.append(this.messages);
        sbR.append(", chats=");
        sbR.append(this.chats);
        sbR.append(", users=");
        return ToStringAndHash.finishWithObject(sbR, this.users, ')');
    }

    @Override
    public final int getSize() {
        int size;
        // 20 is the flags, count, minDate and minMsgId at 4 bytes each, plus the 4-byte
        // constructor id. A present offsetIdOffset adds another 4.
        int iSum = (this.offsetIdOffset == null ? 0 : 4) + 20;
        Iterable iterable = this.periods;
        if (iterable == null) {
            size = 0;
        } else {
            Iterator it = iterable.iterator();
            // A non-null list starts at 8 bytes for its vector id and count, then adds each
            // element's size. A null list counts as 0.
            size = 8;
            while (it.hasNext()) {
                size += ((TlObject) it.next()).getSize();
            }
        }
        int i = iSum + size;
        Iterable iterable2 = this.messages;
        if (iterable2 == null) {
            size = 0;
        } else {
            Iterator it2 = iterable2.iterator();
            size = 8;
            while (it2.hasNext()) {
                size += ((TlObject) it2.next()).getSize();
            }
        }
        int i2 = i + size;
        Iterable iterable3 = this.chats;
        if (iterable3 == null) {
            size = 0;
        } else {
            Iterator it3 = iterable3.iterator();
            size = 8;
            while (it3.hasNext()) {
                size += ((TlObject) it3.next()).getSize();
            }
        }
        int i3 = i2 + size;
        Iterable iterable4 = this.users;
        if (iterable4 == null) {
            size = 0;
        } else {
            Iterator it4 = iterable4.iterator();
            size = 8;
            while (it4.hasNext()) {
                size += ((TlObject) it4.next()).getSize();
            }
        }
        // With offsetIdOffset null and all four lists empty, the total is 20 + 4 × 8 = 52. Adding
        // one period of size 12 would make it 64.
        return i3 + size;
    }
}

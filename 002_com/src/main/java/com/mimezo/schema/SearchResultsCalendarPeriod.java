/*
 * Mutable record of four 32-bit ints: date, minMsgId, maxMsgId and count. writeBody writes them in
 * that order, and getSize returns a fixed 20 bytes, the 16-byte body plus the 4-byte constructor
 * id. equals and hashCode both cover all four fields. write hands the object to
 * Serializer.writeObject.
 */
package com.mimezo.schema;

import com.mimezo.tl.helper.Serializer;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.core4.ToStringHelper;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.TlSerializable;

public final class SearchResultsCalendarPeriod implements TlSerializable, TlObject {
    public int maxMsgId;
    public int date;
    /**
     * Static factory instance created with argument 2.
     */
    public static final TlFactoryStatsGroup serializer;
    public int count;
    public int minMsgId;
    
    @Override
    public void writeBody(final AbstractSerializedData tlStream) {
        Intrinsics.checkNotNullParameter(tlStream, "stream");
        // The fixed order date, minMsgId, maxMsgId, count is the wire layout; a reader must
        // consume the fields in the same sequence.
        tlStream.writeInt32(this.date);
        tlStream.writeInt32(this.minMsgId);
        tlStream.writeInt32(this.maxMsgId);
        tlStream.writeInt32(this.count);
    }
    
    @Override
    public int getConstructorId() {
        return -911191137;
    }
    
    @Override
    public boolean equals(final Object o) {
        // An identical reference skips the field checks and returns true.
        if (this != o) {
            if (!(o instanceof SearchResultsCalendarPeriod)) {
                return false;
            }
            final SearchResultsCalendarPeriod searchResultsCalendarPeriod = (SearchResultsCalendarPeriod)o;
            if (this.date != searchResultsCalendarPeriod.date) {
                return false;
            }
            if (this.minMsgId != searchResultsCalendarPeriod.minMsgId) {
                return false;
            }
            if (this.maxMsgId != searchResultsCalendarPeriod.maxMsgId) {
                return false;
            }
            if (this.count != searchResultsCalendarPeriod.count) {
                return false;
            }
        }
        return true;
    }
    
    @Override
    public int hashCode() {
        // Combines the fields in declaration order with multiplier 31. Example: date 1, minMsgId
        // 2, maxMsgId 3, count 4 gives 31 * 1 + 2 = 33, then 31 * 33 + 3 = 1026, then 31 * 1026 +
        // 4 = 31810.
        return 31 * (31 * (31 * this.date + this.minMsgId) + this.maxMsgId) + this.count;
    }
    
    @Override
    public void write(final AbstractSerializedData tlStream) {
        Serializer.writeObject(this, tlStream);
    }
    
    static {
        serializer = new TlFactoryStatsGroup(2);
    }
    
    @Override
    public String toString() {
        final StringBuilder append = new StringBuilder().append("SearchResultsCalendarPeriod(date=").append(this.date).append(", minMsgId=").append(this.minMsgId).append(", maxMsgId=").append(this.maxMsgId).append(", count=");
        // The helper appends count and the closing parenthesis and returns the finished string.
        return ToStringHelper.appendAndClose(append, this.count, ')');
    }
    
    @Override
    public int getSize() {
        // Four 4-byte fields plus the 4-byte constructor id; the size never depends on the values.
        return 20;
    }
}

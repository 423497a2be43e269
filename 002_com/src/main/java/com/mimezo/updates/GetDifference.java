/*
 * Request method that serializes pts, an optional ptsTotalLimit, date and qts, and parses its
 * reply as a Difference through SchemaFactory.ALTERNATE_FACTORY. A flags word written first
 * records whether the optional limit is present. The fields stay mutable after construction, so
 * size and body depend on their values at write time.
 */
package com.mimezo.updates;

import com.mimezo.tgnet.NativeByteBuffer;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.core4.ToStringHelper;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;

public final class GetDifference implements TlMethod {
    public static final SchemaReader creator = new SchemaReader(8);
    public int pts;
    /**
     * Null means the limit is left out of the body and the flags word is 0.
     */
    public Integer ptsTotalLimit;
    public int date;
    public int qts;

    public GetDifference(int pts, Integer ptsTotalLimit, int date, int qts) {
        this.pts = pts;
        this.ptsTotalLimit = ptsTotalLimit;
        this.date = date;
        this.qts = qts;
    }

    @Override
    public int getSize() {
        // Example: ptsTotalLimit null gives 20 and non-null gives 24, while writeBody itself
        // writes 16 or 20 bytes.
        return 4 + 4 + (ptsTotalLimit == null ? 0 : 4) + 4 + 4 + 4;
    }

    @Override
    public int getConstructorId() {
        return 630429265;
    }

    @Override
    public void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        boolean hasPtsTotalLimit = ptsTotalLimit != null;
        // The flags word comes before the fields, so a reader knows whether the optional int
        // follows pts.
        stream.writeInt32(!hasPtsTotalLimit ? 0 : 1);
        stream.writeInt32(pts);
        if (hasPtsTotalLimit){
            // Written between pts and date; the order flags, pts, limit, date, qts must match
            // getSize and the flags value.
            Serializer.writeInteger(ptsTotalLimit, stream);
        }
        stream.writeInt32(date);
        stream.writeInt32(qts);
    }

    @Override
    public TlObject parseResponse(NativeByteBuffer buffer) {
        Intrinsics.checkNotNullParameter(buffer, "stream");
        // Throws ClassCastException if the factory returns anything other than a Difference.
        return (Difference) Serializer.readFromBuffer(SchemaFactory.ALTERNATE_FACTORY, buffer);
    }

    @Override
    public void write(AbstractSerializedData stream) {
        Serializer.writeTo(this, stream);
    }

    public String toString() {
        return ToStringHelper.appendIntAndChar(new StringBuilder("GetDifference(pts=").append(pts).append(", ptsTotalLimit=")
                .append(ptsTotalLimit).append(", date=").append(date).append(", qts="), qts, ')');
    }

    public int hashCode() {
        int pts2 = pts * 31;
        Integer num = ptsTotalLimit;
        // A null limit adds 0; the other fields are folded with multiplier 31 in declaration
        // order.
        return ((((pts2 + (num == null ? 0 : num.hashCode())) * 31) + date) * 31) + qts;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GetDifference)) {
            return false;
        }
        GetDifference difference = (GetDifference)other;
        // Intrinsics.areEqual treats two null limits as equal.
        return pts == difference.pts && Intrinsics.areEqual(ptsTotalLimit, difference.ptsTotalLimit) && date == difference.date && qts == difference.qts;
    }
}

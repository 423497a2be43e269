/*
 * Holds a range as two int dates, minDate and maxDate, and serializes them in that order after
 * whatever Serializer.writeObject adds. equals and hashCode compare both fields; there is no
 * constructor, so values go through the public fields.
 */
package com.mimezo.schema;

import com.mimezo.tgnet.AbstractSerializedData;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.TlSerializable;

public final class StatsDateRangeDays implements TlSerializable, TlObject {
    public static final ObjectDecoder CONSTRUCTOR = new ObjectDecoder(14);
    public int minDate;
    public int maxDate;

    @Override
    public int getConstructorId() {
        return -1237848657;
    }

    @Override
    public int getSize() {
        // 12 bytes: 4 outside the body plus 4 each for minDate and maxDate.
        return 12;
    }

    @Override
    public void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // Written as given, minDate before maxDate, with no ordering rule applied between them.
        stream.writeInt32(this.minDate);
        stream.writeInt32(this.maxDate);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("StatsDateRangeDays(minDate=");
        sb.append(this.minDate);
        sb.append(", maxDate=");
        sb.append(this.maxDate);
        sb.append(')');
        return sb.toString();
    }

    @Override
    public int hashCode() {
        int result = 0;
        result = result * 31 + this.minDate;
        // Example: minDate 10 and maxDate 20 give 10*31+20 = 330.
        result = result * 31 + this.maxDate;
        return result;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof StatsDateRangeDays)) return false;
        StatsDateRangeDays that = (StatsDateRangeDays) other;
        if (this.minDate != that.minDate) return false;
        if (this.maxDate != that.maxDate) return false;
        return true;
    }

}

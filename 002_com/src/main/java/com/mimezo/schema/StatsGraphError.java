/*
 * Holds a single error string serialized as a length-prefixed, padded string. getSize computes
 * that padded length and adds 4 for the constructor id. equals compares the string null-safely
 * through Intrinsics.areEqual.
 */
package com.mimezo.schema;

import com.mimezo.tl.helper.Serializer;
import com.mimezo.homecountry.Utf8Utils;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tgnet.AbstractSerializedData;

public final class StatsGraphError implements StatsGraph {
    public String error;
    public static final TlFactoryStatsGroup serializer;
    
    @Override
    public void writeBody(final AbstractSerializedData tlStream) {
        Intrinsics.checkNotNullParameter(tlStream, "stream");
        // The string is the whole body, so getSize has to count exactly what writeString emits.
        tlStream.writeString(this.error);
    }
    
    @Override
    public int getConstructorId() {
        return -1092839390;
    }
    
    public boolean equals(final Object o) {
        if (this != o) {
            if (!(o instanceof StatsGraphError)) {
                return false;
            }
            final StatsGraphError statsGraphError = (StatsGraphError)o;
            // areEqual lets two instances whose error is null compare equal.
            if (!Intrinsics.areEqual(this.error, statsGraphError.error)) {
                return false;
            }
        }
        return true;
    }
    
    static {
        serializer = new TlFactoryStatsGroup(16);
    }
    
    @Override
    public int hashCode() {
        // Dereferences error, so hashCode requires a non-null error even though equals tolerates
        // null.
        return this.error.hashCode();
    }
    
    @Override
    public void write(final AbstractSerializedData tlStream) {
        Serializer.writeObject(this, tlStream);
    }
    
    public String toString() {
        // The helper appends error and the closing parenthesis.
        return Serializer.appendAndClose(new StringBuilder().append("StatsGraphError(error="), this.error, ')');
    }
    
    @Override
    public int getSize() {
        // String with its 1- or 4-byte length prefix, padded to 4 bytes, plus the constructor id
        int length = Utf8Utils.utf8Length(this.error);
        if (length < 254) {
            length++;
        }
        else {
            length += 4;
        }
        final int rest = length & 3;
        // Example: "abc" has length 3, plus 1 prefix byte gives 4, rest 0, no padding, plus 4
        // gives 8.
        return length + ((rest == 0) ? 0 : (4 - rest)) + 4;
    }
}

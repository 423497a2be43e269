/*
 * Holds a count and a list of sets and writes them in that order: the count as an int32, then the
 * list as a vector whose elements write themselves. getSize follows that layout byte for byte, so
 * a change to writeBody needs the same change there. equals and getSize accept a null sets list.
 * hashCode calls sets.hashCode() and therefore needs sets to be non-null.
 */
package com.mimezo.api2;

import com.mimezo.tl.helper.Serializer;
import com.mimezo.schema.ToStringAndHash;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.TlSerializable;

import java.util.ArrayList;
import java.util.Iterator;

public final class ArchivedStickers implements TlSerializable, TlObject {
    public static final SchemaReader CREATOR = new SchemaReader(4);
    public int count;
    public ArrayList sets;
    
    @Override
    public final void writeBody(final AbstractSerializedData stream) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stream, "stream");
        stream.writeInt32(this.count);
        // Serializer.writeVector is given the id 481674261, the value GetDialogUnreadMarks checks
        // before a vector, and it returns the iterator used for the element writes.
        final Iterator iterator = Serializer.writeVector(stream, 481674261, this.sets);
        while (iterator.hasNext()) {
            ((TlObject)iterator.next()).write(stream);
        }
    }
    
    @Override
    public final int getConstructorId() {
        return 1338747336;
    }
    
    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ArchivedStickers)) {
            return false;
        }
        final ArchivedStickers archivedStickers = (ArchivedStickers)o;
        if (this.count != archivedStickers.count) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.sets, archivedStickers.sets)) {
            return false;
        }
        return true;
    }
    
    @Override
    public final int hashCode() {
        return this.count * 31 + this.sets.hashCode();
    }
    
    @Override
    public final void write(final AbstractSerializedData tlStream) {
        Serializer.write(this, tlStream);
    }
    
    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder("ArchivedStickers(count=");
        sb.append(this.count);
        sb.append(", sets=");
        return ToStringAndHash.appendAndClose(sb, this.sets, ')');
    }
    
    @Override
    public final int getSize() {
        // Example: two sets of 12 bytes each give 8 + (8 + 24) = 40. The outer 8 covers the
        // constructor id and the count. The inner 8 covers the vector id and length, which
        // GetDialogUnreadMarks reads as two int32 values. A null list adds nothing.
        int n;
        if (this.sets == null) {
            n = 0;
        }
        else {
            n = 8;
            for (final TlObject next : (Iterable<TlObject>)this.sets) {
                n += next.getSize();
            }
        }
        return 8 + n;
    }
}

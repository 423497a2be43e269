/*
 * Holds a boolean flag, a filter object and a count, written as a flags int, the filter and the
 * count. `getSize` adds 12 fixed bytes (4 base, the flags int and the count) to the filter's own
 * size. `equals` and `hashCode` cover all three fields.
 */
package com.mimezo.api2;

import com.mimezo.schema.Peer2;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.TlSerializable;
import kotlin.jvm.internal.Intrinsics;

public final class SearchCounter
implements TlSerializable,
TlObject {
    public static final ReaderFactory FACTORY;
    /**
     * Not written as its own value but folded into bit 1 of the flags int.
     */
    public boolean inexact;
    public Peer2 filter;
    public int count;

    @Override
    public void writeBody(AbstractSerializedData tlStream) {
        // flags: bit 1 marks an inexact count
        int n = this.inexact ? 2 : 0;
        tlStream.writeInt32(n);
        this.filter.write(tlStream);
        tlStream.writeInt32(this.count);
    }

    @Override
    public int getSize() {
        TlObject tlObject = this.filter;
        int n = tlObject != null ? tlObject.getSize() : 0;
        // 12 is 4 base bytes plus the 4-byte flags int and the 4-byte count.
        return 12 + n;
    }

    @Override
    public int hashCode() {
        // 1231 and 1237 are the values `Boolean.hashCode` uses for true and false. `filter` must
        // be non-null.
        return ((this.inexact ? 1231 : 1237) * 31 + this.filter.hashCode()) * 31 + this.count;
    }

    @Override
    public int getConstructorId() {
        return -398136321;
    }

    @Override
    public String toString() {
        boolean bl = this.inexact;
        Peer2 peer2 = this.filter;
        int n = this.count;
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("SearchCounter(inexact=");
        stringBuilder.append(bl);
        stringBuilder.append(", filter=");
        stringBuilder.append(peer2);
        stringBuilder.append(", count=");
        stringBuilder.append(n);
        stringBuilder.append(')');
        return stringBuilder.toString();
    }

    @Override
    public void write(AbstractSerializedData tlStream) {
        Serializer.writeObject(this, tlStream);
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof SearchCounter)) {
            return false;
        }
        object = (SearchCounter)object;
        if (this.inexact != ((SearchCounter)object).inexact) {
            return false;
        }
        if (!Intrinsics.areEqual(this.filter, ((SearchCounter)object).filter)) {
            return false;
        }
        return this.count == ((SearchCounter)object).count;
    }

    static {
        FACTORY = new ReaderFactory(27);
    }
}

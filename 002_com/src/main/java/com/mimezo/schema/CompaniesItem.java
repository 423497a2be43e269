/*
 * Pairs an int32 count with a list of objects written as a vector. writeBody writes the count,
 * then Serializer.writeVectorHeader emits the header for the list and returns an iterator over it.
 * Each element then writes itself in list order. getSize adds the count and four further bytes to
 * the vector's size, and equals compares the lists null-safely.
 */
package com.mimezo.schema;

import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.TlPayload;
import kotlin.jvm.internal.Intrinsics;
import java.util.ArrayList;
import java.util.Iterator;

public final class CompaniesItem implements TlPayload {
    public static final TypedObjectFactory CONSTRUCTOR = new TypedObjectFactory(3);

    public int count;
    public ArrayList companies;

    @Override
    public int getConstructorId() {
        return -333015837;
    }

    public CompaniesItem() {
    }

    @Override
    public void writeBody(final AbstractSerializedData tl) {
        Intrinsics.checkNotNullParameter(tl, "stream");
        // count is written as stored. It is not derived from the list, so the two values can
        // differ.
        tl.writeInt32(this.count);
        final Iterator iterator = Serializer.writeVectorHeader(tl, 481674261, this.companies);
        // Each element is cast to TlObject before writing, so every element must be a TlObject or
        // the cast throws.
        while (iterator.hasNext()) {
            ((TlObject)iterator.next()).write(tl);
        }
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CompaniesItem)) {
            return false;
        }
        final CompaniesItem companiesItem = (CompaniesItem)o;
        return this.count == companiesItem.count && Intrinsics.areEqual(this.companies, companiesItem.companies);
    }

    @Override
    public int hashCode() {
        // hashCode treats a null companies list as hash 0, as getSize treats null as an
        // absent vector.
        return (this.companies == null ? 0 : this.companies.hashCode()) + this.count * 31;
    }

    @Override
    public void write(final AbstractSerializedData tl) {
        Serializer.writeObject(this, tl);
    }

    @Override
    public String toString() {
        return com.mimezo.schema.ToStringAndHash.appendListAndClose(new StringBuilder("CompaniesItem(count=").append(this.count).append(", companies="), this.companies, ')');
    }

    @Override
    public int getSize() {
        final Iterable companies = this.companies;
        int n;
        if (companies == null) {
            n = 0;
        }
        else {
            // a present vector adds its 8-byte header
            n = 8;
            for (final TlObject tlObject : (Iterable<TlObject>)companies) {
                n += tlObject.getSize();
            }
        }
        // The base 8 is 4 for count plus 4 bytes that are not part of the body. Example: two
        // 12-byte elements give 8 + 24 = 32, so the total is 40. A null list gives 8.
        return 8 + n;
    }
}

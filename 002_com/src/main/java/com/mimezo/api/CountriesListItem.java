/*
 * Serializes a list of country entries followed by an int32 hash to an AbstractSerializedData
 * stream, with getSize predicting the byte count of what writeBody emits.
 */
package com.mimezo.api;

import com.mimezo.tl.helper.Serializer;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.core4.ToStringHelper;
import com.mimezo.tl2.TlObject;

import java.util.ArrayList;
import java.util.Iterator;

public final class CountriesListItem implements CountriesListType {

    public static final SchemaFactory CREATOR = new SchemaFactory(2);
    /**
     * Raw list; its elements are cast to TlObject when writing and when sizing.
     */
    public ArrayList countries;
    public int hash;

    @Override
    public final void writeBody(AbstractSerializedData tlStream) {
        Intrinsics.checkNotNullParameter(tlStream, "stream");
        // Each element writes itself as the iterator from Serializer.writeVector is drained, and
        // the hash follows, so list-then-hash is the byte order.
        Iterator vector = Serializer.writeVector(tlStream, 481674261, this.countries);
        while (vector.hasNext()) {
            ((TlObject) vector.next()).write(tlStream);
        }
        tlStream.writeInt32(this.hash);
    }

    @Override
    public final int getConstructorId() {
        return -2016381538;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CountriesListItem)) {
            return false;
        }
        CountriesListItem countriesListItem = (CountriesListItem) obj;
        return Intrinsics.areEqual(this.countries, countriesListItem.countries) && this.hash == countriesListItem.hash;
    }

    @Override
    public final int hashCode() {
        // Folds the list hash and the int hash with multiplier 31, covering the same two fields
        // equals compares.
        return (this.countries.hashCode() * 31) + this.hash;
    }

    @Override
    public final void write(AbstractSerializedData tlStream) {
        Serializer.writeObject(this, tlStream);
    }

    @Override
    public final String toString() {
        return ToStringHelper.appendIntAndClose(new StringBuilder("CountriesListItem(countries=").append(this.countries).append(", hash="), this.hash, ')');
    }

    @Override
    public final int getSize() {
        // A non-null list starts at 8 and adds each element's size, and the final 8 covers the
        // hash int32 plus 4 more bytes. Two 12-byte elements give 8+24=32 and a result of 40; a
        // null list returns 8.
        Iterable iterable = this.countries;
        int i = 0;
        if (iterable != null) {
            Iterator it = iterable.iterator();
            int i2 = 8;
            while (it.hasNext()) {
                i2 += ((TlObject) it.next()).getSize();
            }
            i = i2;
        }
        return i + 8;
    }
}

/*
 * Serializes a list of timezone entries followed by an int32 hash, with getSize predicting the
 * byte count that writeBody emits. equals and hashCode use both fields.
 */
package com.mimezo.api;

import com.mimezo.tl.helper.Serializer;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.core4.ToStringHelper;
import com.mimezo.tl2.TlObject;

import java.util.ArrayList;
import java.util.Iterator;

public final class TimezonesListItem implements TimezonesList {

    /**
     * Static factory of type TypeFactory, unlike the SchemaFactory used by CountriesListItem.
     */
    public static final TypeFactory CREATOR = new TypeFactory(2);
    public int hash;
    /**
     * Raw list; its elements are cast to TlObject when written and sized.
     */
    public ArrayList timezones;

    @Override
    public final void writeBody(AbstractSerializedData tlStream) {
        Intrinsics.checkNotNullParameter(tlStream, "stream");
        // The elements are written by draining the iterator that Serializer.writeVector returns,
        // and the hash comes after them, so list-then-hash is the byte order.
        Iterator vector = Serializer.writeVector(tlStream, 481674261, this.timezones);
        while (vector.hasNext()) {
            ((TlObject) vector.next()).write(tlStream);
        }
        tlStream.writeInt32(this.hash);
    }

    @Override
    public final int getConstructorId() {
        return 2071260529;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TimezonesListItem)) {
            return false;
        }
        TimezonesListItem timezonesListItem = (TimezonesListItem) obj;
        return Intrinsics.areEqual(this.timezones, timezonesListItem.timezones) && this.hash == timezonesListItem.hash;
    }

    @Override
    public final int hashCode() {
        // Requires a non-null list, since its hashCode is called directly; multiplier 31 then adds
        // the hash.
        return (this.timezones.hashCode() * 31) + this.hash;
    }

    @Override
    public final void write(AbstractSerializedData tlStream) {
        Serializer.writeObject(this, tlStream);
    }

    @Override
    public final String toString() {
        return ToStringHelper.appendIntAndClose(new StringBuilder("TimezonesListItem(timezones=").append(this.timezones).append(", hash="), this.hash, ')');
    }

    @Override
    public final int getSize() {
        // A non-null list counts 8 plus each element's size, and the final 8 adds the hash int32
        // and 4 more bytes. Three 10-byte elements give 38, returning 46.
        Iterable iterable = this.timezones;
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

/*
 * Request object that carries a list of 64-bit values in exceptAuthKeys and receives a bare
 * boolean in reply. write passes the object to Serializer.writeMethod, writeBody emits the list as
 * a vector of raw int64 values, getSize predicts the byte count of that encoding, and
 * parseResponse maps the reply id to BoolTrue or BoolFalse.
 */
package com.mimezo.auth2;

import com.mimezo.tgnet.NativeByteBuffer;
import com.mimezo.tl.helper.Serializer;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.schema.ArrayToString;
import com.mimezo.schema.BoolFalse;
import com.mimezo.schema.BoolTrue;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.UnknownConstructorException;

import java.util.ArrayList;
import java.util.Iterator;

public final class DropTempAuthKeys implements TlMethod {
    public static final ObjectReader factory = new ObjectReader(11);
    /**
     * Elements are handled as Number and written with longValue, so each costs 8 bytes whatever
     * its boxed type. equals and getSize accept a null list.
     */
    public ArrayList exceptAuthKeys;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DropTempAuthKeys)) {
            return false;
        }
        DropTempAuthKeys dropTempAuthKeys = (DropTempAuthKeys) obj;
        return Intrinsics.areEqual(this.exceptAuthKeys, dropTempAuthKeys.exceptAuthKeys);
    }

    @Override
    public final int getConstructorId() {
        return -1907842680;
    }

    @Override
    public final int hashCode() {
        return this.exceptAuthKeys.hashCode();
    }

    @Override
    public final TlObject parseResponse(NativeByteBuffer stream) throws UnknownConstructorException {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // The reply is a bare id. BOOL_TRUE gives BoolTrue, BOOL_FALSE gives BoolFalse, and any
        // other id throws UnknownConstructorException.
        int i = stream.readInt32(true);
        if (i != AbstractSerializedData.BOOL_TRUE) {
            if (i == AbstractSerializedData.BOOL_FALSE) {
                return BoolFalse.INSTANCE;
            }
            int[] iArr = new int[0];
            throw new UnknownConstructorException(i, iArr);
        }
        return BoolTrue.INSTANCE;
    }

    @Override
    public final void write(AbstractSerializedData tlStream) {
        Serializer.writeMethod(this, tlStream);
    }

    @Override
    public final String toString() {
        return ArrayToString.build(new StringBuilder("DropTempAuthKeys(exceptAuthKeys="), this.exceptAuthKeys, ')');
    }

    @Override
    public final int getSize() {
        // Example: three values give 4 + 8 + 3 * 8 = 36 bytes, and a null list gives 4, counting
        // only the constructor id.
        Iterable keys = this.exceptAuthKeys;
        int size;
        if (keys == null) {
            size = 0;
        } else {
            // vector header (constructor id and count), then 8 bytes per key
            size = 8;
            for (Number number : (Iterable<Number>) keys) {
                number.longValue();
                size += 8;
            }
        }
        return 4 + size;
    }

    @Override
    public final void writeBody(AbstractSerializedData tlStream) {
        Intrinsics.checkNotNullParameter(tlStream, "stream");
        // The loop consumes the iterator returned together with the header and writes each element
        // as a raw int64 with no per-element id. This matches the 8 bytes per element that getSize
        // counts.
        Iterator iterator = Serializer.writeVectorHeader(tlStream, 481674261, this.exceptAuthKeys);
        while (iterator.hasNext()) {
            tlStream.writeInt64(((Number) iterator.next()).longValue());
        }
    }
}

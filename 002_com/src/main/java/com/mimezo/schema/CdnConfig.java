/*
 * Holds a list of TL objects in publicKeys and writes it as a vector. writeBody emits the header
 * from Serializer.writeVectorHeader and then writes each element boxed through its own write.
 * getSize adds up the same parts, so a buffer can be sized before writing. Equality and hashing
 * rest only on the list.
 */
package com.mimezo.schema;

import com.mimezo.tl.helper.Serializer;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.TlSerializable;
import java.util.ArrayList;
import java.util.Iterator;

public final class CdnConfig implements TlSerializable, TlObject {

    public static final ObjectCodec FACTORY = new ObjectCodec(19);
    /**
     * Raw list whose elements are cast to TlObject when written or sized; no constructor here sets
     * it, and getSize counts a null list as an empty body.
     */
    public ArrayList publicKeys;

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // The returned iterator walks publicKeys once the header is written, so elements follow it
        // in list order.
        Iterator iterator = Serializer.writeVectorHeader(stream, 481674261, this.publicKeys);
        while (iterator.hasNext()) {
            ((TlObject)iterator.next()).write(stream);
        }
    }

    @Override
    public final int getConstructorId() {
        return 1462101002;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CdnConfig)) {
            return false;
        }
        CdnConfig cdnConfig = (CdnConfig)other;
        return Intrinsics.areEqual(this.publicKeys, cdnConfig.publicKeys);
    }

    @Override
    public final int hashCode() {
        return this.publicKeys.hashCode();
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.writeBoxed(this, stream);
    }

    @Override
    public final String toString() {
        ArrayList keys = this.publicKeys;
        StringBuilder stringBuilder = new StringBuilder("CdnConfig(publicKeys=");
        return ArrayToString.appendValueAndClose(stringBuilder, keys, ')');
    }

    @Override
    public final int getSize() {
        ArrayList keys = this.publicKeys;
        int size;
        if (keys == null) {
            size = 0;
        } else {
            // Counts 8 bytes for the header and then each element's own size. For example, two
            // elements of 20 bytes give 8 + 40 = 48, which becomes 52 with the 4 added below.
            size = 8;
            Iterator iterator = keys.iterator();
            while (iterator.hasNext()) {
                size += ((TlObject)iterator.next()).getSize();
            }
        }
        return 4 + size;
    }
}

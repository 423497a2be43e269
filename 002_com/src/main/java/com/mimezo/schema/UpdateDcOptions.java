/*
 * An update whose body is a single vector, dcOptions, written element by element after the vector
 * header. getSize adds 8 for that header to the elements' sizes, plus the extra 4 bytes each type
 * counts. equals and hashCode delegate to the list.
 */
package com.mimezo.schema;

import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlObject;
import com.mimezo.tgnet.AbstractSerializedData;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;

public final class UpdateDcOptions implements TlUpdate {
    public static final UpdateConstructorHolder TYPE = new UpdateConstructorHolder(3);
    public ArrayList dcOptions;

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // Same vector pattern as ShippingOption: a header with the constant 481674261, then each
        // element cast to TlObject and written in list order. An element that is not a TlObject
        // throws ClassCastException.
        Iterator iterator = Serializer.writeVectorHeader(stream, 481674261, this.dcOptions);
        while (iterator.hasNext()) {
            ((TlObject) iterator.next()).write(stream);
        }
    }

    @Override
    public final int getConstructorId() {
        return -1906403213;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof UpdateDcOptions)) {
            return false;
        }
        UpdateDcOptions other = (UpdateDcOptions) o;
        if (!Intrinsics.areEqual(this.dcOptions, other.dcOptions)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Requires dcOptions to be non-null, whereas getSize counts a null list as 0 bytes.
        return this.dcOptions.hashCode();
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public final String toString() {
        return ArrayToString.closeWithList(new StringBuilder("UpdateDcOptions(dcOptions="), 
                this.dcOptions, ')');
    }

    @Override
    public final int getSize() {
        int len = 0;

        ArrayList options = this.dcOptions;
        if (options != null) {
            // 8 bytes plus the size of each item
            int vecLen = 8;
            for (Object obj : options) {
                TlObject item = (TlObject) obj;
                vecLen += item.getSize();
            }
            len = vecLen;
        }

        // For example, two options of 20 bytes each give 4 + 8 + 40 = 52.
        return 4 + len;
    }
}

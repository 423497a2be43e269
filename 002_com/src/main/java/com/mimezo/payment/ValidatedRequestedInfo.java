/*
 * Holds the result of a validation request: an optional id and an optional list of shipping
 * options. writeBody emits a flags word with bit 0 for id and bit 1 for the list, then each
 * present field, with the list written as a vector whose elements write themselves. getSize walks
 * the same layout and sums the element sizes, and ValidateRequestedInfo.parseResponse decodes
 * replies into this type through FACTORY.
 */
package com.mimezo.payment;

import com.mimezo.homecountry.Utf8Utils;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.TlSerializable;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;

public final class ValidatedRequestedInfo implements TlSerializable, TlObject {
    public static final SchemaFactory FACTORY = new SchemaFactory(12);
    /**
     * A raw list whose elements are cast to TlObject when written and sized, so anything else
     * stored in it fails with ClassCastException there.
     */
    public ArrayList shippingOptions;
    public String id;

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        ArrayList shippingOptions = this.shippingOptions;
        Intrinsics.checkNotNullParameter(stream, "stream");
        String str = this.id;
        boolean hasId = str != null;
        boolean list = shippingOptions != null;
        // bit 0: id, bit 1: shippingOptions
        int flags = (hasId) ? 1 : 0;
        flags |= (list) ? 2 : 0;
        stream.writeInt32(flags);
        if (hasId) {
            Intrinsics.checkNotNull(str);
            stream.writeString(str);
        }
        if (list) {
            // beginVector starts the vector and returns the iterator the loop uses. Each element
            // then writes itself, so the element encoding belongs to the element types.
            Iterator it = Serializer.beginVector(shippingOptions, stream, 481674261);
            while (it.hasNext()) {
                ((TlObject) it.next()).write(stream);
            }
        }
    }

    @Override
    public final int getConstructorId() {
        return -784000893;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ValidatedRequestedInfo)) {
            return false;
        }
        ValidatedRequestedInfo validatedRequestedInfo = (ValidatedRequestedInfo) o;
        if (!Intrinsics.areEqual(this.id, validatedRequestedInfo.id)) {
            return false;
        }
        return Intrinsics.areEqual(this.shippingOptions, validatedRequestedInfo.shippingOptions);
    }

    @Override
    public final int hashCode() {
        String str = this.id;
        int i = 0;
        // A null list hashes to 0 but an empty list hashes to 1, and areEqual also tells them
        // apart. This matches writeBody, which omits a null list but writes an empty vector.
        int idHash = (str == null ? 0 : str.hashCode()) * 31;
        ArrayList shippingOptions = this.shippingOptions;
        if (shippingOptions != null) {
            i = shippingOptions.hashCode();
        }
        return idHash + i;
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ValidatedRequestedInfo(id=");
        sb.append(this.id);
        sb.append(", shippingOptions=");
        sb.append(this.shippingOptions);
        sb.append(')');
        return sb.toString();
    }

    @Override
    public final int getSize() {
        int idSize;
        if (id == null) {
            idSize = 0;
        } else {
            String str = id;
            int utf8Length = Utf8Utils.utf8Length(str);
            // length prefix: 1 byte below 254, else 4 bytes; then padded to a multiple of 4
            if (utf8Length < 254) {
                utf8Length++;
            } else {
                utf8Length += 4;
            }
            // For example, id "abc" is 3 bytes, 4 with its prefix and needs no padding, while
            // "abcd" gives 5 and pads to 8.
            idSize = utf8Length + ((utf8Length & 3) == 0 ? 0 : 4 - (utf8Length & 3));
        }
        int optionsSize = 0;
        int size = idSize + 8;
        ArrayList shippingOptions = this.shippingOptions;
        if (shippingOptions != null) {
            // vector header: constructor and count
            optionsSize = 8;
            Iterator it = shippingOptions.iterator();
            while (it.hasNext()) {
                optionsSize += ((TlObject) it.next()).getSize();
            }
        }
        return size + optionsSize;
    }
}

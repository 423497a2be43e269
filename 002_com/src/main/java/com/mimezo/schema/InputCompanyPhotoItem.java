/*
 * Wraps one InputDocumentWrapper named id and serializes it with the wrapper's own write method.
 * Equality is null-safe on that field, while hashing and writing need it to be set. getSize is the
 * wrapper's size plus 4 bytes.
 */
package com.mimezo.schema;

import com.mimezo.tgnet.AbstractSerializedData;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlObject;

public final class InputCompanyPhotoItem implements InputBotInlineType {
    public static final ObjectReader CREATOR;

    public InputDocumentWrapper id;

    @Override
    public void writeBody(final AbstractSerializedData tlStream) {
        Intrinsics.checkNotNullParameter(tlStream, "stream");
        id.write(tlStream);
    }

    @Override
    public int getConstructorId() {
        return -1740512887;
    }

    @Override
    public boolean equals(final Object o) {
        final boolean b = true;
        if (this != o) {
            if (o instanceof InputCompanyPhotoItem) {
                final InputCompanyPhotoItem inputCompanyPhotoItem = (InputCompanyPhotoItem)o;
                if (Intrinsics.areEqual(id, inputCompanyPhotoItem.id)) {
                    return b;
                }
            }
            return false;
        }
        return b;
    }

    @Override
    public int hashCode() {
        // Dereferences id, so it must be non-null here.
        return id.hashCode();
    }

    @Override
    public void write(final AbstractSerializedData tlStream) {
        Serializer.writeObject(this, tlStream);
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("InputCompanyPhotoItem(id=");
        sb.append(id);
        sb.append(')');
        return sb.toString();
    }

    @Override
    public int getSize() {
        // A null id counts as 0 bytes, giving 4.
        final TlObject id = this.id;
        int v;
        if (id != null) {
            v = id.getSize();
        }
        else {
            v = 0;
        }
        return v + 4;
    }

    static {
        CREATOR = new ObjectReader(17);
    }
}

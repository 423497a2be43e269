/*
 * Holds a single int64 id as a serializable TL object, with writeBody emitting the id alone and
 * write handing the object to Serializer.writeObject.
 */
package com.mimezo.api2;

import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.TlSerializable;
import kotlin.jvm.internal.Intrinsics;

/**
 * Constructor {@code 375566091}: the int64 id of a started history import, read by
 * TlObjectFactory kind 21.
 */
public final class HistoryImport implements TlSerializable, TlObject {
    public static final TlObjectFactory CONSTRUCTOR_INFO = new TlObjectFactory(21);

    public long id;

    @Override
    public int getConstructorId() {
        return 375566091;
    }

    @Override
    public void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        stream.writeInt64(this.id);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof HistoryImport)) {
            return false;
        }
        return this.id == ((HistoryImport) o).id;
    }

    @Override
    public int hashCode() {
        // Folds the high and low 32 bits together, so an id of 2^32 hashes to 1, and ids that
        // equals treats as equal always hash alike.
        return Long.hashCode(this.id);
    }

    @Override
    public void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public String toString() {
        return "HistoryImport(id=" + this.id + ')';
    }

    @Override
    public int getSize() {
        // 4 bytes for the constructor id plus 8 for the int64 id.
        return 12;
    }
}

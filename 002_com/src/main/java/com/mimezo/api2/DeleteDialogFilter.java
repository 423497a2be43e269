/*
 * Holds one dialog filter id. writeBody writes it as a single int32, getSize reports 8 bytes, and
 * equality and hashing depend on the id alone.
 */
package com.mimezo.api2;

import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.TlSerializable;
import kotlin.jvm.internal.Intrinsics;

/**
 * Constructor {@code 199524540}: one int32 id, read by SchemaReader kind 23.
 */
public final class DeleteDialogFilter implements TlSerializable, TlObject {
    public static final SchemaReader FACTORY = new SchemaReader(23);

    public int id;

    public DeleteDialogFilter(int id) {
        this.id = id;
    }

    @Override
    public int getConstructorId() {
        return 199524540;
    }

    @Override
    public void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        stream.writeInt32(this.id);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DeleteDialogFilter)) {
            return false;
        }
        return this.id == ((DeleteDialogFilter) o).id;
    }

    @Override
    public int hashCode() {
        // The id itself is the hash, which agrees with equals comparing only the id.
        return this.id;
    }

    @Override
    public void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public String toString() {
        return "DeleteDialogFilter(id=" + this.id + ')';
    }

    @Override
    public int getSize() {
        // The size is fixed whatever the id: 4 bytes of constructor id plus the 4-byte id.
        return 8;
    }
}

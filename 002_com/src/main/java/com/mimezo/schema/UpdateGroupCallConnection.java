/*
 * Holds a presentation flag and a DataJSON params object, written as an int32 flag followed by
 * params. equals, hashCode and getSize all cover these two fields. params is not set by any
 * constructor and starts null.
 */
package com.mimezo.schema;

import com.mimezo.tl2.TlObject;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import kotlin.jvm.internal.Intrinsics;

public final class UpdateGroupCallConnection implements Update2 {
    public static final UpdateConstructorHolder TYPE_INFO = new UpdateConstructorHolder(18);
    public boolean presentation;
    public DataJSON params;

    @Override
    public void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // The boolean goes out as a full 32-bit int: 1 for true, 0 for false.
        stream.writeInt32(this.presentation ? 1 : 0);
        Serializer.writeObject(this.params, stream);
    }

    @Override
    public int getConstructorId() {
        return 192428418;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof UpdateGroupCallConnection)) {
            return false;
        } else {
            UpdateGroupCallConnection it = (UpdateGroupCallConnection) other;
            if (this.presentation != it.presentation) {
                return false;
            } else {
                return Intrinsics.areEqual(this.params, it.params);
            }
        }
    }

    @Override
    public int hashCode() {
        // 1231 and 1237 are the values Boolean.hashCode uses. The params part reads params.data
        // directly, so params must be non-null here.
        return (this.presentation ? 1231 : 1237) * 31 + this.params.data.hashCode();
    }

    @Override
    public void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public String toString() {
        return "UpdateGroupCallConnection(presentation=" + this.presentation + ", params=" + this.params + ")";
    }

    @Override
    public int getSize() {
        TlObject params = this.params;
        int size;
        if (params != null) {
            size = params.getSize();
        } else {
            size = 0;
        }

        // 4 bytes for the flag, the size of params (0 if null), and 4 bytes beyond the fields that
        // writeBody writes.
        return 4 + size + 4;
    }
}

/*
 * Wraps one InputGroupCall, and the body is that call's serialization alone.
 */
package com.mimezo.schema;

import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;

public final class UpdateGroupCallApproved implements Update2 {
    public static final UpdateConstructorHolder CONSTRUCTOR = new UpdateConstructorHolder(17);
    public InputGroupCall call;

    @Override
    public int getConstructorId() {
        return -1370087652;
    }

    @Override
    public void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // The call goes through Serializer.writeObject rather than its own write, the same route
        // that write uses for this object.
        Serializer.writeObject(this.call, stream);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof UpdateGroupCallApproved) && Intrinsics.areEqual(this.call, ((UpdateGroupCallApproved) obj).call);
    }

    public int hashCode() {
        // hashCode dereferences call, so call must be set before hashCode is used.
        return this.call.hashCode();
    }

    @Override
    public void write(AbstractSerializedData tlStream) {
        Serializer.writeObject(this, tlStream);
    }

    @Override
    public String toString() {
        return "UpdateGroupCallApproved(call=" + this.call + ")";
    }

    @Override
    public int getSize() {
        // Assumes 20 bytes for the call instead of asking the call for its size. A null call
        // counts as 0, so the result is either 24 or 4.
        int partialItemSize;
        if (this.call != null) {
            partialItemSize = 20;
        } else {
            partialItemSize = 0;
        }
        return 0 + partialItemSize + 4;
    }
}

/*
 * Builds a request whose body is only a group call, and reads the reply as
 * GroupCallStreamChannels. call is a public mutable field with no null check, so it must be
 * assigned before write or hashCode.
 */
package com.mimezo.groupcall3;

import com.mimezo.tgnet.NativeByteBuffer;
import com.mimezo.schema.InputGroupCall;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;
import kotlin.jvm.internal.Intrinsics;

public final class ObjectRef implements TlMethod {

    public static final TlObjectFactory CREATOR = new TlObjectFactory(15);

    public InputGroupCall call;

    @Override
    public void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        Serializer.writeObject(call, stream);
    }

    @Override
    public int getConstructorId() {
        return 447879488;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ObjectRef)) {
            return false;
        }
        ObjectRef that = (ObjectRef) other;
        // Intrinsics.areEqual accepts nulls, so two requests with no call set compare equal.
        return Intrinsics.areEqual(call, that.call);
    }

    @Override
    public TlObject parseResponse(NativeByteBuffer stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        return (GroupCallStreamChannels) Serializer.readObject(GroupCallStreamChannels.CONSTRUCTOR, stream);
    }

    @Override
    public int hashCode() {
        // Unlike equals, this dereferences call, so call must be set before hashing.
        return call.hashCode();
    }

    @Override
    public void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public String toString() {
        return "GetGroupCallStreamChannels(call=" + call + ")";
    }

    @Override
    public int getSize() {
        int size;
        if (call != null) {
            // A fixed 20 for a set call plus 4 gives 24 with a call and 4 without one.
            size = 20;
        } else {
            size = 0;
        }
        return size + 4;
    }

}

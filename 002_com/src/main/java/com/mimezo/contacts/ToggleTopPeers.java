/*
 * Request holding a single enabled value. The field is typed Object but cast to TlObject for
 * sizing and writing, so it must be a TlObject at those points. The reply is decoded like the
 * other boolean requests: the leading int32 selects BoolTrue or BoolFalse, and any other value
 * throws.
 */
package com.mimezo.contacts;

import com.mimezo.tgnet.NativeByteBuffer;
import com.mimezo.schema.BoolFalse;
import com.mimezo.schema.BoolTrue;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.UnknownConstructorException;

public final class ToggleTopPeers implements TlMethod
{
    public static final ObjectCodec READER = new ObjectCodec(25);

    public Object enabled;

    @Override
    public final int getConstructorId() {
        return -2062238246;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            // enabled is dereferenced for equals and hashCode, so it must be non-null whenever it
            // is compared with another ToggleTopPeers.
            if (obj instanceof com.mimezo.contacts.ToggleTopPeers && this.enabled.equals(((com.mimezo.contacts.ToggleTopPeers) obj).enabled)) {
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.enabled.hashCode();
    }

    @Override
    public final String toString() {
        return Serializer.appendAndClose(new StringBuilder("ToggleTopPeers(enabled="), this.enabled, ')');
    }

    @Override
    public final int getSize() {
        // Returns the value's own size plus 4 fixed bytes; for example, a 4-byte enabled value
        // gives 8.
        return ((TlObject) this.enabled).getSize() + 4;
    }

    @Override
    public final TlObject parseResponse(NativeByteBuffer stream) throws UnknownConstructorException {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stream, "stream");
        int constructor = stream.readInt32(true);
        TlObject result;
        // One int32 is read and branched on, and no further bytes are consumed for either Bool
        // result.
        if (constructor != -1720552011) {
            if (constructor != -1132882121) {
                throw new UnknownConstructorException(constructor, new int[0]);
            }
            result = BoolFalse.INSTANCE;
        } else {
            result = BoolTrue.INSTANCE;
        }
        return result;
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stream, "stream");
        ((TlObject) this.enabled).write(stream);
    }
}

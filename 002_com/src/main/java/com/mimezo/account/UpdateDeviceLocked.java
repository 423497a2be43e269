/*
 * Wraps a request with one int32 field, period, and decodes a boolean reply. writeBody sends only
 * period, and equals, hashCode and toString all use that same field. The reply is accepted only
 * for the two boolean ids.
 */
package com.mimezo.account;

import com.mimezo.schema.Bool;
import com.mimezo.tgnet.NativeByteBuffer;
import com.mimezo.tl.helper.Serializer;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.schema.BoolFalse;
import com.mimezo.schema.BoolTrue;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.core4.ToStringHelper;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.UnknownConstructorException;

public final class UpdateDeviceLocked implements TlMethod {
    public static final TypeReaderFactory CREATOR = new TypeReaderFactory(16);
    public int period;

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // The single int32 makes up the whole body, which is where getSize's extra 4 bytes come
        // from.
        stream.writeInt32(this.period);
    }

    @Override
    public final int getConstructorId() {
        return 954152242;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UpdateDeviceLocked)) {
            return false;
        }
        return this.period == ((UpdateDeviceLocked) other).period;
    }

    @Override
    public final TlObject parseResponse(NativeByteBuffer stream) throws UnknownConstructorException {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // BOOL_TRUE gives BoolTrue and BOOL_FALSE gives BoolFalse. Any other id raises
        // UnknownConstructorException.
        int id = stream.readInt32(true);
        if (id != AbstractSerializedData.BOOL_TRUE) {
            if (id != AbstractSerializedData.BOOL_FALSE) {
                throw new UnknownConstructorException(id, new int[0]);
            }
            return BoolFalse.INSTANCE;
        }
        return BoolTrue.INSTANCE;
    }

    @Override
    public final int hashCode() {
        // The period itself serves as the hash, so requests with equal periods hash equally, as
        // equals requires.
        return this.period;
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.serialize(this, stream);
    }

    @Override
    public final String toString() {
        return ToStringHelper.appendIntAndClose(new StringBuilder("UpdateDeviceLocked(period="), this.period, ')');
    }

    @Override
    public final int getSize() {
        // The 8 bytes are the 4-byte constructor id plus the 4-byte period. The size does not
        // depend on the value.
        return 8;
    }
}

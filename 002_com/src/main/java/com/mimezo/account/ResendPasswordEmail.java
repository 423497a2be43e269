/*
 * Sends a request that has no fields and gets back a yes/no answer. The class is used as a
 * singleton with an empty body, and its read method hands back INSTANCE without consuming bytes.
 * The create paths delegate to Serializer and cast the result. The reply is matched against the
 * two boolean ids, and anything else is rejected with an exception.
 */
package com.mimezo.account;

import com.mimezo.tgnet.NativeByteBuffer;
import com.mimezo.tl.helper.Serializer;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.schema.BoolFalse;
import com.mimezo.schema.BoolTrue;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.BareFactory;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.UnknownConstructorException;

public final class ResendPasswordEmail implements TlMethod, BareFactory {
    public static final ResendPasswordEmail INSTANCE = new ResendPasswordEmail();

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
    }

    @Override
    public final TlObject read(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // No bytes are taken from the stream, because the type has nothing to fill. Callers always
        // get the shared instance.
        return INSTANCE;
    }

    @Override
    public final int getConstructorId() {
        return 2055154197;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ResendPasswordEmail)) {
            return false;
        }
        // With no fields, every instance equals every other. This is what keeps the constant
        // hashCode correct.
        return true;
    }

    @Override
    public final TlObject create(int constructorId, AbstractSerializedData stream, boolean partial) {
        // The returned object must be of this class, or the cast throws ClassCastException.
        return (ResendPasswordEmail) Serializer.create(this, constructorId, stream, partial);
    }

    @Override
    public final TlObject createPartial(int constructorId, AbstractSerializedData stream) {
        return (ResendPasswordEmail) Serializer.createPartial(this, constructorId, stream);
    }

    @Override
    public final TlObject parseResponse(NativeByteBuffer stream) throws UnknownConstructorException {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // Only two reply ids are accepted: BOOL_TRUE gives BoolTrue and BOOL_FALSE gives
        // BoolFalse; any other id throws UnknownConstructorException.
        int id = stream.readInt32(true);
        if (id != AbstractSerializedData.BOOL_TRUE) {
            if (id != AbstractSerializedData.BOOL_FALSE) {
                throw new UnknownConstructorException(id, new int[0]);
            }
            // The answers are returned as the shared BoolFalse and BoolTrue instances, so callers
            // can compare them by identity.
            return BoolFalse.INSTANCE;
        }
        return BoolTrue.INSTANCE;
    }

    @Override
    public final int hashCode() {
        // A constant is enough because equals treats all instances as the same.
        return -794144655;
    }

    @Override
    public final TlObject readPartial(int constructorId, AbstractSerializedData stream) {
        return (ResendPasswordEmail) Serializer.createPartial(this, constructorId, stream);
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.serialize(this, stream);
    }

    @Override
    public final String toString() {
        return "ResendPasswordEmail";
    }

    @Override
    public final int getSize() {
        // Only the constructor id's 4 bytes are counted, since writeBody adds nothing.
        return 4;
    }
}

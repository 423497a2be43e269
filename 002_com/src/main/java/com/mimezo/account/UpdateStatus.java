/*
 * Request that wraps one ObjectBaseA value and writes it as the whole body. The no-argument
 * constructor defaults that value to NullValueType.INSTANCE. getSize adds 4 bytes for the
 * constructor id to the value's own size. equals, hashCode and toString all follow the single
 * field.
 */
package com.mimezo.account;

import com.mimezo.tgnet.NativeByteBuffer;
import com.mimezo.schema.BoolFalse;
import com.mimezo.schema.BoolTrue;
import com.mimezo.schema.ObjectBaseA;
import com.mimezo.schema.NullValueType;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.UnknownConstructorException;
import kotlin.jvm.internal.Intrinsics;

/**
 * Request carrying one ObjectBaseA. The response is a boolean.
 */
public final class UpdateStatus implements TlMethod {
    /**
     * Shared reader factory for this request type, built with the index 19.
     */
    public static final TypeReaderFactory CONSTRUCTOR = new TypeReaderFactory(19);
    /**
     * The value written by writeBody. It is public and mutable, so callers set it directly after
     * construction.
     */
    public ObjectBaseA offline;

    public UpdateStatus() {
        // Starts from NullValueType.INSTANCE so that writeBody and hashCode have an object to call
        // into.
        this.offline = NullValueType.INSTANCE;
    }

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // The body is whatever the held object writes for itself. No flags or prefix are added
        // here.
        this.offline.write(stream);
    }

    @Override
    public final int getConstructorId() {
        return 1713919532;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UpdateStatus)) {
            return false;
        }
        UpdateStatus that = (UpdateStatus) other;
        if (!Intrinsics.areEqual(this.offline, that.offline)) {
            return false;
        }
        return true;
    }

    /**
     * BOOL_TRUE gives BoolTrue and BOOL_FALSE gives BoolFalse; any other id throws
     * UnknownConstructorException.
     */
    @Override
    public final TlObject parseResponse(NativeByteBuffer stream) throws UnknownConstructorException {
        int constructorId;
        Intrinsics.checkNotNullParameter(stream, "stream");
        int int32 = stream.readInt32(true);
        // The reply is read as a single 4-byte id with no further body.
        if (int32 == AbstractSerializedData.BOOL_TRUE) {
            return BoolTrue.INSTANCE;
        }
        if (int32 != AbstractSerializedData.BOOL_FALSE) {
            constructorId = int32;
            throw new UnknownConstructorException(constructorId, new int[0]);
        }
        return BoolFalse.INSTANCE;
    }

    @Override
    public final int hashCode() {
        // Equal offline values give equal hashes, matching equals.
        return this.offline.hashCode();
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.write(this, stream);
    }

    @Override
    public final String toString() {
        return "UpdateStatus(offline=" + this.offline + ")";
    }

    @Override
    public final int getSize() {
        TlObject tlObject = this.offline;
        // A null offline counts as 0 bytes, so the result is at least 4. For example, an offline
        // value of 4 bytes gives 8.
        return (tlObject != null ? tlObject.getSize() : 0) + 4;
    }

    // Leaves offline unset.
    public UpdateStatus(int i) {}
}

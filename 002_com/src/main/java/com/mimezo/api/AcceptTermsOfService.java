/*
 * Request object that carries one DataJSON, serviceId, and gets a boolean reply. writeBody emits
 * only that DataJSON, while write hands the whole object to Serializer. getSize counts the body
 * plus one more 4-byte int, the same width as the value from getConstructorId. parseResponse reads
 * one int from the reply buffer and maps it to the BoolTrue or BoolFalse singleton.
 */
package com.mimezo.api;

import com.mimezo.tgnet.NativeByteBuffer;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.schema.BoolFalse;
import com.mimezo.schema.BoolTrue;
import com.mimezo.schema.DataJSON;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.UnknownConstructorException;
import com.mimezo.tl.helper.Serializer;

public final class AcceptTermsOfService implements TlMethod {
    public static final SchemaFactory deserializer = new SchemaFactory(0);
    public DataJSON serviceId;

    public AcceptTermsOfService(DataJSON dataJSON) {
        // Rejects a null argument with an exception naming it "id". The public field can still be
        // reassigned later, and getSize tolerates a null there.
        Intrinsics.checkNotNullParameter(dataJSON, "id");
        this.serviceId = dataJSON;
    }

    @Override
    public final void writeBody(AbstractSerializedData tlStream) {
        Intrinsics.checkNotNullParameter(tlStream, "stream");
        Serializer.serialize(this.serviceId, tlStream);
    }

    @Override
    public final int getConstructorId() {
        return -294455398;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AcceptTermsOfService)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.serviceId, ((AcceptTermsOfService) obj).serviceId)) {
            return false;
        }
        return true;
    }

    @Override
    public final TlObject parseResponse(NativeByteBuffer nativeByteBuffer) throws UnknownConstructorException {
        Intrinsics.checkNotNullParameter(nativeByteBuffer, "stream");
        // Any int other than the two accepted values ends in UnknownConstructorException with an
        // empty list of expected ids, so no partial result is returned.
        int readInt = nativeByteBuffer.readInt32(true);
        TlObject tlObject;
        if (readInt != -1720552011) {
            if (readInt != -1132882121) {
                throw new UnknownConstructorException(readInt, new int[0]);
            }
            tlObject = BoolFalse.INSTANCE;
        } else {
            tlObject = BoolTrue.INSTANCE;
        }
        return tlObject;
    }

    @Override
    public final int hashCode() {
        // Hashes serviceId.data rather than serviceId itself, while equals compares whole
        // serviceId objects with Intrinsics.areEqual.
        return this.serviceId.data.hashCode();
    }

    @Override
    public final void write(AbstractSerializedData tlStream) {
        Serializer.serialize(this, tlStream);
    }

    @Override
    public final String toString() {
        return "AcceptTermsOfService(id=" + this.serviceId + ")";
    }

    @Override
    public final int getSize() {
        TlObject tlObject = this.serviceId;
        // A null serviceId counts as 0 bytes, giving 4; a 20-byte DataJSON gives 24.
        return (tlObject != null ? tlObject.getSize() : 0) + 4;
    }
}

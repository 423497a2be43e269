/*
 * This parameterless request is also its own bare factory. Its body is empty, so its serialized
 * form is only the 4-byte constructor id, and read returns the shared INSTANCE without touching
 * the stream. parseResponse reads the reply as a boxed DataJSON.
 */
package com.mimezo.groupcall3;

import com.mimezo.tgnet.NativeByteBuffer;
import com.mimezo.schema.DataJSON;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.BareFactory;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;
import kotlin.jvm.internal.Intrinsics;

public final class GetCallConfig implements TlMethod, BareFactory {
    /**
     * Shared instance. equals treats every GetCallConfig as equal and hashCode is constant, so any
     * other instance still compares equal to it.
     */
    public static final GetCallConfig INSTANCE = new GetCallConfig();

    @Override
    public final void writeBody(AbstractSerializedData tlStream) {
        // Nothing follows the constructor id, so only the null check runs.
        Intrinsics.checkNotNullParameter(tlStream, "stream");
    }

    @Override
    public final TlObject create(int i, AbstractSerializedData tlStream, boolean exception) {
        return (GetCallConfig) Serializer.deserialize(this, i, tlStream, exception);
    }

    @Override
    public final TlObject read(AbstractSerializedData tlStream) {
        Intrinsics.checkNotNullParameter(tlStream, "stream");
        // There are no fields to read, so no bytes are consumed.
        return INSTANCE;
    }

    @Override
    public final int getConstructorId() {
        return 1430593449;
    }

    @Override
    public final int getSize() {
        // Only the 4-byte constructor id, since the body is empty.
        return 4;
    }

    @Override
    public final TlObject parseResponse(NativeByteBuffer nativeByteBuffer) {
        Intrinsics.checkNotNullParameter(nativeByteBuffer, "stream");
        return (DataJSON) Serializer.readBoxed(DataJSON.FACTORY, nativeByteBuffer);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GetCallConfig)) {
            return false;
        }
        return true;
    }

    /**
     * createPartial and readPartial both delegate to Serializer.deserializeById and cast back to
     * this class.
     */
    @Override
    public final TlObject createPartial(int i, AbstractSerializedData tlStream) {
        return (GetCallConfig) Serializer.deserializeById(this, i, tlStream);
    }

    @Override
    public final int hashCode() {
        return 907766562;
    }

    @Override
    public final TlObject readPartial(int i, AbstractSerializedData tlStream) {
        return (GetCallConfig) Serializer.deserializeById(this, i, tlStream);
    }

    @Override
    public final String toString() {
        return "GetCallConfig";
    }

    @Override
    public final void write(AbstractSerializedData tlStream) {
        Serializer.write(this, tlStream);
    }
}

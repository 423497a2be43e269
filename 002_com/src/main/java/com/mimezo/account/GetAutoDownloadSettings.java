/*
 * Models a request with no arguments as a singleton with an empty body, so its size is just its
 * constructor id. Every decode route either returns the shared INSTANCE or casts Serializer's
 * result to this class. The answer to the request is parsed as a boxed AutoDownloadSettings
 * through AutoDownloadSettings.CONSTRUCTOR.
 */
package com.mimezo.account;

import com.mimezo.tgnet.NativeByteBuffer;
import com.mimezo.tl.helper.Serializer;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.BareFactory;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;

public final class GetAutoDownloadSettings implements TlMethod, BareFactory {
    public static final GetAutoDownloadSettings INSTANCE = new GetAutoDownloadSettings();

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
    }

    @Override
    public final TlObject read(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // The stream is never read, since there are no fields to decode. The shared instance is
        // returned each time.
        return INSTANCE;
    }

    @Override
    public final int getConstructorId() {
        return 1457130303;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GetAutoDownloadSettings)) {
            return false;
        }
        // Instances carry no state, so every pair is equal. That lets hashCode return one
        // constant.
        return true;
    }

    @Override
    public final TlObject create(int constructorId, AbstractSerializedData stream, boolean partial) {
        // The cast requires Serializer.create to return this type. A different type ends in
        // ClassCastException.
        return (GetAutoDownloadSettings) Serializer.create(this, constructorId, stream, partial);
    }

    @Override
    public final TlObject createPartial(int constructorId, AbstractSerializedData stream) {
        return (GetAutoDownloadSettings) Serializer.createPartial(this, constructorId, stream);
    }

    @Override
    public final TlObject parseResponse(NativeByteBuffer stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // The reply is a separate schema type, and its id and body are read by
        // AutoDownloadSettings.CONSTRUCTOR.
        return (AutoDownloadSettings) Serializer.readBoxed(AutoDownloadSettings.CONSTRUCTOR, stream);
    }

    @Override
    public final int hashCode() {
        return -1677943109;
    }

    @Override
    public final TlObject readPartial(int constructorId, AbstractSerializedData stream) {
        return (GetAutoDownloadSettings) Serializer.createPartial(this, constructorId, stream);
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.serialize(this, stream);
    }

    @Override
    public final String toString() {
        return "GetAutoDownloadSettings";
    }

    @Override
    public final int getSize() {
        // Four bytes hold the constructor id, and nothing else is written.
        return 4;
    }
}

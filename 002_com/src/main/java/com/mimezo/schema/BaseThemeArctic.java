/*
 * Represents a wire constructor with no fields as one shared object. The body is empty, read
 * returns INSTANCE without reading from the stream, and the size is always 4 bytes. The create,
 * readPartial and createPartial methods pass this object to Serializer helpers and cast what comes
 * back, so a result of another type would throw ClassCastException.
 */
package com.mimezo.schema;

import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.BareFactory;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.TlPayload;
import kotlin.jvm.internal.Intrinsics;

public final class BaseThemeArctic implements TlPayload, BareFactory, BaseTheme {
    /**
     * The object read returns; equals accepts any instance of the class, so callers need not
     * compare by identity.
     */
    public static final BaseThemeArctic INSTANCE = new BaseThemeArctic();

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        // No fields follow, so nothing is written; only the null check runs.
        Intrinsics.checkNotNullParameter(stream, "stream");
    }

    @Override
    public final TlObject read(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // Consumes no bytes from the stream, because the constructor carries no data.
        return INSTANCE;
    }

    @Override
    public final int getConstructorId() {
        return 1527845466;
    }

    @Override
    public final TlObject create(int constructorId, AbstractSerializedData stream, boolean allowUnknown) {
        return (BaseThemeArctic) Serializer.createObject(this, constructorId, stream, allowUnknown);
    }

    @Override
    public final TlObject readPartial(int constructorId, AbstractSerializedData stream) {
        return (BaseThemeArctic) Serializer.readBare(this, constructorId, stream);
    }

    @Override
    public final TlObject createPartial(int constructorId, AbstractSerializedData stream) {
        return (BaseThemeArctic) Serializer.readBare(this, constructorId, stream);
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public final int getSize() {
        // With an empty body, the whole size is the fixed 4 bytes that sit outside the body.
        return 4;
    }

    @Override
    public final int hashCode() {
        // A constant hash keeps hashCode consistent with equals, which treats every instance as
        // equal.
        return -1264505088;
    }

    @Override
    public final boolean equals(Object other) {
        return this == other || (other instanceof BaseThemeArctic);
    }

    @Override
    public final String toString() {
        return "BaseThemeArctic";
    }
}

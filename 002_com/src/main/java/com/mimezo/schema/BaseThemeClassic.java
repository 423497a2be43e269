/*
 * Fieldless singleton payload whose wire form is its constructor id alone: writeBody emits nothing
 * and getSize reports 4 bytes. read ignores the stream and returns INSTANCE, and equals treats
 * every instance of the class as equal, which the constant hashCode matches.
 */
package com.mimezo.schema;

import com.mimezo.tgnet.AbstractSerializedData;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.BareFactory;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.TlPayload;

public final class BaseThemeClassic implements TlPayload, BareFactory, BaseTheme {
    public static final BaseThemeClassic INSTANCE = new BaseThemeClassic();

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
    }

    @Override
    public final TlObject read(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // Nothing follows the constructor id on the wire, so no bytes are consumed and the shared
        // instance is returned.
        return INSTANCE;
    }

    @Override
    public final int getConstructorId() {
        return -1012849566;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else {
            return !(o instanceof BaseThemeClassic) ? false : true;
        }
    }

    @Override
    public final TlObject create(int constructorId, AbstractSerializedData stream, boolean isUnion) {
        // Decoding is handed to Serializer with this singleton as the factory; the cast throws
        // ClassCastException if a different type comes back.
        return (BaseThemeClassic) Serializer.createObject(this, constructorId, stream, isUnion);
    }

    @Override
    public final TlObject createPartial(int constructorId, AbstractSerializedData stream) {
        return (BaseThemeClassic) Serializer.createObjectPartial(this, constructorId, stream);
    }

    @Override
    public final int hashCode() {
        // A constant hash keeps hashCode consistent with equals, under which all instances are
        // equal.
        return 1056413454;
    }

    @Override
    public final TlObject readPartial(int constructorId, AbstractSerializedData stream) {
        return (BaseThemeClassic) Serializer.createObjectPartial(this, constructorId, stream);
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public final String toString() {
        return "BaseThemeClassic";
    }

    @Override
    public final int getSize() {
        // Only the 4-byte constructor id is counted, since writeBody writes nothing.
        return 4;
    }
}

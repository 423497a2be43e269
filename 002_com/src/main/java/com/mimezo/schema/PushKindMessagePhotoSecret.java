/*
 * Fieldless singleton that serves as both value and factory. Serializing it writes just the
 * constructor id, so getSize is 4. Decoding returns INSTANCE, either directly from read or through
 * Serializer.readObject and Serializer.readBare with this object passed as the factory.
 */
package com.mimezo.schema;

import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.BareFactory;
import com.mimezo.tl2.TlObject;

public final class PushKindMessagePhotoSecret implements PushKind, BareFactory {
    public static final PushKindMessagePhotoSecret INSTANCE = new PushKindMessagePhotoSecret();

    @Override
    public final int getConstructorId() {
        return 1742087102;
    }

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        // No body bytes follow the id, so only the stream argument is checked.
        Intrinsics.checkNotNullParameter(stream, "stream");
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Equality depends on the class alone, matching the constant returned by hashCode.
        return other instanceof PushKindMessagePhotoSecret;
    }

    @Override
    public final int hashCode() {
        return 1854754173;
    }

    @Override
    public final String toString() {
        return "PushKindMessagePhotoSecret";
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.writeBoxed(this, stream);
    }

    @Override
    public final int getSize() {
        return 4;
    }

    @Override
    public final TlObject create(int constructorId, AbstractSerializedData stream, boolean withId) {
        // Hands itself to Serializer.readObject as the factory, along with the constructor id and
        // the withId switch.
        return (PushKindMessagePhotoSecret) Serializer.readObject(this, constructorId, stream, withId);
    }

    @Override
    public final TlObject createPartial(int constructorId, AbstractSerializedData stream) {
        // Both partial-read entry points share this bare-read path.
        return (PushKindMessagePhotoSecret) Serializer.readBare(this, constructorId, stream);
    }

    @Override
    public final TlObject readPartial(int constructorId, AbstractSerializedData stream) {
        return (PushKindMessagePhotoSecret) Serializer.readBare(this, constructorId, stream);
    }

    @Override
    public final TlObject read(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // Nothing is consumed from the stream, and the shared instance comes back.
        return INSTANCE;
    }
}

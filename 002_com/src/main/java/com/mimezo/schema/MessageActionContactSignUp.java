/*
 * A message action with no fields and one shared INSTANCE. Decoding returns that instance without
 * reading stream bytes. Encoding writes an empty body through Serializer.writeObject.
 */
package com.mimezo.schema;

import com.mimezo.tgnet.AbstractSerializedData;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.BareFactory;
import com.mimezo.tl2.TlObject;

public final class MessageActionContactSignUp implements TlMessageAction, BareFactory {
    public static final MessageActionContactSignUp INSTANCE = new MessageActionContactSignUp();
    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof MessageActionContactSignUp)) return false;
        // All MessageActionContactSignUp objects are equal because there is no state, consistent
        // with the constant hashCode.
        return true;
    }

    @Override
    public final TlObject create(int constructorId, AbstractSerializedData stream, boolean boxed) {
        // Leaves the constructor id check and boxing to Serializer.readChecked, passing this as
        // the factory; the partial paths use readUnchecked.
        return Serializer.readChecked(this, constructorId, stream, boxed);
    }

    @Override
    public final TlObject createPartial(int constructorId, AbstractSerializedData stream) {
        return Serializer.readUnchecked(this, constructorId, stream);
    }

    @Override
    public final int getSize() {
        // Counts 4 bytes though writeBody writes nothing: the excess over the body that each size
        // in these types includes.
        return 4;
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
    }

    @Override
    public final int getConstructorId() {
        return -202219658;
    }

    @Override
    public final int hashCode() {
        return 416788847;
    }

    @Override
    public final TlObject read(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // The stream is null-checked but never read, so every decode yields the shared INSTANCE.
        return INSTANCE;
    }

    @Override
    public final TlObject readPartial(int constructorId, AbstractSerializedData stream) {
        return Serializer.readUnchecked(this, constructorId, stream);
    }

    @Override
    public final String toString() {
        return "MessageActionContactSignUp";
    }
}

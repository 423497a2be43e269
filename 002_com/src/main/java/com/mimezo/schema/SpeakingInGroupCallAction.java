/*
 * Represents a field-less TypeMarkerAlt value as the shared INSTANCE, which doubles as its own
 * reader through BareFactory. It serializes to the 4 bytes counted by getSize, because writeBody
 * adds no data. read returns INSTANCE without reading from the stream. The creation and
 * partial-read methods pass this object on to Serializer.
 */
package com.mimezo.schema;

import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.BareFactory;
import com.mimezo.tl2.TlObject;
import kotlin.jvm.internal.Intrinsics;

public final class SpeakingInGroupCallAction implements TypeMarkerAlt, BareFactory {
    public static final SpeakingInGroupCallAction INSTANCE = new SpeakingInGroupCallAction();

    @Override
    public final String toString() {
        return "SpeakingInGroupCallAction";
    }

    @Override
    public final int getConstructorId() {
        return -651419003;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        // Every instance of the class equals every other, so neither equals nor the fixed hashCode
        // depends on identity.
        if (!(object instanceof SpeakingInGroupCallAction)) {
            return false;
        }
        return true;
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public final int getSize() {
        return 4;
    }

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
    }

    @Override
    public final TlObject read(AbstractSerializedData stream) {
        // The only check is that the stream is non-null; its contents are never inspected.
        Intrinsics.checkNotNullParameter(stream, "stream");
        return INSTANCE;
    }

    @Override
    public final TlObject create(int constructorId, AbstractSerializedData stream, boolean flag) {
        return Serializer.createObject(this, constructorId, stream, flag);
    }

    @Override
    public final TlObject readPartial(int constructorId, AbstractSerializedData stream) {
        return Serializer.readObject(this, constructorId, stream);
    }

    @Override
    public final TlObject createPartial(int constructorId, AbstractSerializedData stream) {
        // Makes the same Serializer.readObject call, with identical arguments, as readPartial.
        return Serializer.readObject(this, constructorId, stream);
    }

    @Override
    public final int hashCode() {
        return 420744362;
    }
}

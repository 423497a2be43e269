/*
 * A field-less push kind represented by the shared INSTANCE. Its encoding is just the constructor
 * id, so writeBody writes nothing and getSize returns 4. read skips the stream and returns
 * INSTANCE. The create and partial-read entry points give Serializer this factory plus the id and
 * cast what it builds.
 */
package com.mimezo.schema;

import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.BareFactory;
import com.mimezo.tl2.TlObject;
import kotlin.jvm.internal.Intrinsics;

public final class PushKindMessageAudio implements PushKind, BareFactory {
    public static final PushKindMessageAudio INSTANCE = new PushKindMessageAudio();

    @Override
    public void writeBody(AbstractSerializedData tlStream) {
        Intrinsics.checkNotNullParameter(tlStream, "stream");
    }

    @Override
    public TlObject read(AbstractSerializedData tlStream) {
        Intrinsics.checkNotNullParameter(tlStream, "stream");
        return INSTANCE;
    }

    @Override
    public TlObject create(int id, AbstractSerializedData tlStream, boolean flag) {
        // Casts the Serializer result to this class; a result of any other type would throw
        // ClassCastException here.
        return (PushKindMessageAudio) Serializer.readObject(this, id, tlStream, flag);
    }

    @Override
    public TlObject readPartial(int id, AbstractSerializedData tlStream) {
        return (PushKindMessageAudio) Serializer.readTypedObject(this, id, tlStream);
    }

    @Override
    public TlObject createPartial(int id, AbstractSerializedData tlStream) {
        return (PushKindMessageAudio) Serializer.readTypedObject(this, id, tlStream);
    }

    @Override
    public int getConstructorId() {
        return 1332400468;
    }

    public String toString() {
        return "PushKindMessageAudio";
    }

    @Override
    public int getSize() {
        return 4;
    }

    @Override
    public void write(AbstractSerializedData tlStream) {
        Serializer.writeObject(this, tlStream);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof PushKindMessageAudio;
    }

    public int hashCode() {
        // Every instance returns the same value, since equals treats them all as equal.
        return 999962129;
    }
}

/*
 * A field-less push kind kept as the shared INSTANCE, with a wire form of only the 4-byte
 * constructor id. writeBody adds no bytes and getSize returns 4 to match. read returns INSTANCE
 * unchanged, and create, readPartial and createPartial hand this factory and the id to Serializer
 * before casting its result.
 */
package com.mimezo.schema;

import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.BareFactory;
import com.mimezo.tl2.TlObject;
import kotlin.jvm.internal.Intrinsics;

public final class PushKindPinnedAudio implements PushKind, BareFactory {
    public static final PushKindPinnedAudio INSTANCE = new PushKindPinnedAudio();

    @Override
    public void writeBody(AbstractSerializedData tlStream) {
        Intrinsics.checkNotNullParameter(tlStream, "stream");
    }

    @Override
    public TlObject read(AbstractSerializedData tlStream) {
        // The null check on the stream still runs, but no bytes are read because the body is
        // empty.
        Intrinsics.checkNotNullParameter(tlStream, "stream");
        return INSTANCE;
    }

    @Override
    public TlObject create(int id, AbstractSerializedData tlStream, boolean flag) {
        return (PushKindPinnedAudio) Serializer.readObject(this, id, tlStream, flag);
    }

    @Override
    public TlObject readPartial(int id, AbstractSerializedData tlStream) {
        return (PushKindPinnedAudio) Serializer.readTypedObject(this, id, tlStream);
    }

    @Override
    public TlObject createPartial(int id, AbstractSerializedData tlStream) {
        return (PushKindPinnedAudio) Serializer.readTypedObject(this, id, tlStream);
    }

    @Override
    public int getConstructorId() {
        return 918809771;
    }

    public String toString() {
        return "PushKindPinnedAudio";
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
        return obj instanceof PushKindPinnedAudio;
    }

    public int hashCode() {
        // Constant, which keeps hashCode consistent with an equals that is true for any instance
        // of this class.
        return 520476828;
    }
}

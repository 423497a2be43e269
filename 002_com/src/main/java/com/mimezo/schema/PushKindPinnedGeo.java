/*
 * Data-less PushKind kept as a single shared INSTANCE that also serves as its BareFactory. Its
 * body is empty: writeBody only validates the stream argument, and read returns INSTANCE without
 * reading anything. The create methods forward to Serializer and cast the returned object to this
 * class. All instances compare equal and hash to one constant.
 */
package com.mimezo.schema;

import com.mimezo.tgnet.AbstractSerializedData;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.BareFactory;
import com.mimezo.tl2.TlObject;

public final class PushKindPinnedGeo implements PushKind, BareFactory {
    public static final PushKindPinnedGeo INSTANCE = new PushKindPinnedGeo();

    @Override
    public final void writeBody(AbstractSerializedData stream) { Intrinsics.checkNotNullParameter(stream, "stream"); }

    /**
     * No bytes are consumed, and the result is always the shared singleton.
     */
    @Override
    public final TlObject read(AbstractSerializedData stream) { Intrinsics.checkNotNullParameter(stream, "stream"); return INSTANCE; }

    @Override
    public final int getConstructorId() {
        return -717915919;
    }

    @Override
    public final TlObject create(int i, AbstractSerializedData stream, boolean z) { return (PushKindPinnedGeo) Serializer.createObject(this, i, stream, z); }

    @Override
    public final TlObject createPartial(int i, AbstractSerializedData stream) { return (PushKindPinnedGeo) Serializer.createPartialObject(this, i, stream); }

    @Override
    public final TlObject readPartial(int constructorId, AbstractSerializedData stream) { return (PushKindPinnedGeo) Serializer.createPartialObject(this, constructorId, stream); }

    @Override
    public final void write(AbstractSerializedData stream) { Serializer.writeObject(this, stream); }

    @Override
    public final String toString() {
        return "PushKindPinnedGeo";
    }

    /**
     * 4 bytes, the constructor id alone.
     */
    @Override
    public final int getSize() {
        return 4;
    }

    /**
     * Type check only, since there are no fields to compare.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof PushKindPinnedGeo;
    }

    @Override
    public final int hashCode() {
        return 1506690455;
    }
}

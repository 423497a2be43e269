/*
 * A PushKind with no data, exposed as one shared INSTANCE that is also its own BareFactory.
 * writeBody and read do no I/O beyond checking the stream for null, and read returns INSTANCE. The
 * creation paths delegate to Serializer and cast to this type. equals accepts any instance of the
 * class, which matches the fixed hashCode.
 */
package com.mimezo.schema;

import com.mimezo.tgnet.AbstractSerializedData;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.BareFactory;
import com.mimezo.tl2.TlObject;

public final class PushKindMessageDeleted implements PushKind, BareFactory {
    public static final PushKindMessageDeleted INSTANCE = new PushKindMessageDeleted();

    @Override
    public final void writeBody(AbstractSerializedData stream) { Intrinsics.checkNotNullParameter(stream, "stream"); }

    @Override
    public final TlObject read(AbstractSerializedData stream) { Intrinsics.checkNotNullParameter(stream, "stream"); return INSTANCE; }

    @Override
    public final int getConstructorId() {
        return 362626071;
    }

    @Override
    public final TlObject create(int i, AbstractSerializedData stream, boolean z) { return (PushKindMessageDeleted) Serializer.createObject(this, i, stream, z); }

    @Override
    public final TlObject createPartial(int i, AbstractSerializedData stream) { return (PushKindMessageDeleted) Serializer.createPartialObject(this, i, stream); }

    @Override
    public final TlObject readPartial(int constructorId, AbstractSerializedData stream) { return (PushKindMessageDeleted) Serializer.createPartialObject(this, constructorId, stream); }

    @Override
    public final void write(AbstractSerializedData stream) { Serializer.writeObject(this, stream); }

    @Override
    public final String toString() {
        return "PushKindMessageDeleted";
    }

    /**
     * The size counts only the 4-byte constructor id, as the body is empty.
     */
    @Override
    public final int getSize() {
        return 4;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof PushKindMessageDeleted;
    }

    /**
     * Constant, so all instances, which are all equal, share one hash.
     */
    @Override
    public final int hashCode() {
        return 1102653332;
    }
}

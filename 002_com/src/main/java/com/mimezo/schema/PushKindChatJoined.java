/*
 * Stateless singleton for a push kind with no body. writeBody emits nothing, read ignores the
 * stream and returns INSTANCE, and every instance compares equal with a fixed hash. The factory
 * methods route through Serializer and cast its result back to this class.
 */
package com.mimezo.schema;

import com.mimezo.tl2.BareFactory;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import kotlin.jvm.internal.Intrinsics;

public final class PushKindChatJoined implements PushKind, BareFactory {
    /**
     * Shared instance handed back by read. Other instances equal it too, since equals only checks
     * the type.
     */
    public static final PushKindChatJoined INSTANCE = new PushKindChatJoined();

    @Override
    public void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
    }

    @Override
    public TlObject read(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        return INSTANCE;
    }

    @Override
    public int getConstructorId() {
        return 1726276460;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PushKindChatJoined)) {
            return false;
        }
        return true;
    }

    @Override
    public TlObject create(int constructorId, AbstractSerializedData stream, boolean readData) {
        // The cast throws ClassCastException if Serializer returns an object of another class.
        return (PushKindChatJoined) Serializer.createObject(this, constructorId, stream, readData);
    }

    @Override
    public TlObject createPartial(int constructorId, AbstractSerializedData stream) {
        return (PushKindChatJoined) Serializer.createPartialObject(this, constructorId, stream);
    }

    @Override
    public int hashCode() {
        return -1383523517;
    }

    @Override
    public TlObject readPartial(int constructorId, AbstractSerializedData stream) {
        // Makes the same call as createPartial, so both paths behave identically.
        return (PushKindChatJoined) Serializer.createPartialObject(this, constructorId, stream);
    }

    @Override
    public void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public String toString() {
        return "PushKindChatJoined";
    }

    @Override
    public int getSize() {
        // Only the fixed 4 bytes, since the body is empty.
        return 4;
    }
}

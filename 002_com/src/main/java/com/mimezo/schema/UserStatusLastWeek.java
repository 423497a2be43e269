/*
 * Represents a user status that carries no data, as one shared object. The class implements both
 * UpdateBase2 and UserStatus, so the same instance fills either role. writeBody writes nothing and
 * getSize is the 4-byte constructor id. read returns INSTANCE, and the create and partial hooks go
 * through Serializer with this object as the factory.
 */
package com.mimezo.schema;

import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.BareFactory;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl.helper.Serializer;

public final class UserStatusLastWeek implements UpdateBase2, BareFactory, UserStatus {
    /**
     * Shared value handed out by read; equals by class means any separate instance compares equal
     * to it.
     */
    public static final UserStatusLastWeek INSTANCE = new UserStatusLastWeek();

    @Override
    public void writeBody(AbstractSerializedData stream) {
        // No fields, so the body is empty.
        Intrinsics.checkNotNullParameter(stream, "stream");
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        // Any two instances are equal, which matches the constant hashCode.
        if (!(other instanceof UserStatusLastWeek)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return 0x316AC87B;
    }

    @Override
    public String toString() {
        return "UserStatusLastWeek";
    }

    @Override
    public int getConstructorId() {
        return 0x07BF09FC;
    }

    @Override
    public int getSize() {
        // The 4 bytes are the constructor id; nothing else is written.
        return 4;
    }

    @Override
    public TlObject read(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // Reads nothing, leaving the stream position unchanged.
        return INSTANCE;
    }

    @Override
    public TlObject create(int constructorId, AbstractSerializedData stream, boolean strict) {
        // The cast throws ClassCastException if Serializer hands back an object of another class.
        return (UserStatusLastWeek) Serializer.deserialize(this, constructorId, stream, strict);
    }

    @Override
    public TlObject createPartial(int constructorId, AbstractSerializedData stream) {
        return (UserStatusLastWeek) Serializer.readChecked(this, constructorId, stream);
    }

    @Override
    public TlObject readPartial(int constructorId, AbstractSerializedData stream) {
        return (UserStatusLastWeek) Serializer.readChecked(this, constructorId, stream);
    }

    @Override
    public void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }
}

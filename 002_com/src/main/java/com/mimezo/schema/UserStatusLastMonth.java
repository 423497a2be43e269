/*
 * Represents a wire constructor with no fields as one shared object that can fill the UpdateBase2
 * status field of UpdateUserStatus. writeBody writes nothing, read returns INSTANCE without
 * reading, and the size is always 4 bytes. The three factory methods pass this object to
 * Serializer helpers and cast the result back to this class.
 */
package com.mimezo.schema;

import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.BareFactory;
import com.mimezo.tl2.TlObject;
import kotlin.jvm.internal.Intrinsics;

public final class UserStatusLastMonth implements UpdateBase2, BareFactory, UserStatus {
    /**
     * The object read returns; equals compares by type only, so identity does not matter.
     */
    public static final UserStatusLastMonth INSTANCE = new UserStatusLastMonth();

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        // No body to write; only the null check runs.
        Intrinsics.checkNotNullParameter(stream, "stream");
    }

    @Override
    public final TlObject read(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // Reads no bytes, because the constructor carries no fields.
        return INSTANCE;
    }

    @Override
    public final int getConstructorId() {
        return 2011940674;
    }

    @Override
    public final TlObject create(int constructorId, AbstractSerializedData stream, boolean allowUnknown) {
        return (UserStatusLastMonth) Serializer.createObject(this, constructorId, stream, allowUnknown);
    }

    @Override
    public final TlObject readPartial(int constructorId, AbstractSerializedData stream) {
        return (UserStatusLastMonth) Serializer.readBare(this, constructorId, stream);
    }

    @Override
    public final TlObject createPartial(int constructorId, AbstractSerializedData stream) {
        return (UserStatusLastMonth) Serializer.readBare(this, constructorId, stream);
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public final int getSize() {
        // Only the 4 bytes outside the empty body.
        return 4;
    }

    @Override
    public final int hashCode() {
        // A constant hash stays consistent with equals treating all instances as equal.
        return -77198631;
    }

    @Override
    public final boolean equals(Object other) {
        return this == other || (other instanceof UserStatusLastMonth);
    }

    @Override
    public final String toString() {
        return "UserStatusLastMonth";
    }
}

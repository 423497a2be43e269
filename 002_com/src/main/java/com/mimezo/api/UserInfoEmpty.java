/*
 * Models an empty user-info payload as one shared instance with no fields. writeBody emits
 * nothing, read returns INSTANCE without reading, and getSize is 4 for what write produces. The
 * create and partial variants go through Serializer with this factory and cast the result.
 */
package com.mimezo.api;

import com.mimezo.tl.helper.Serializer;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.BareFactory;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.TlPayload;

public final class UserInfoEmpty implements TlPayload, BareFactory {
    public static final UserInfoEmpty INSTANCE = new UserInfoEmpty();

    @Override
    public final void writeBody(AbstractSerializedData tlStream) {
        Intrinsics.checkNotNullParameter(tlStream, "stream");
    }

    @Override
    public final TlObject read(AbstractSerializedData tlStream) {
        // Returns the singleton without reading, since the payload has nothing to decode.
        Intrinsics.checkNotNullParameter(tlStream, "stream");
        return INSTANCE;
    }

    @Override
    public final int getConstructorId() {
        return -206688531;
    }

    @Override
    public final boolean equals(Object obj) {
        // Class-only equality matches the constant hashCode.
        return this == obj || (obj instanceof UserInfoEmpty);
    }

    @Override
    public final TlObject create(int i, AbstractSerializedData tlStream, boolean z) {
        // A result of another class from Serializer.deserialize would fail this cast with
        // ClassCastException.
        return (UserInfoEmpty) Serializer.deserialize(this, i, tlStream, z);
    }

    @Override
    public final TlObject createPartial(int i, AbstractSerializedData tlStream) {
        return (UserInfoEmpty) Serializer.deserializePartial(this, i, tlStream);
    }

    @Override
    public final int hashCode() {
        return -1151930469;
    }

    @Override
    public final TlObject readPartial(int i, AbstractSerializedData tlStream) {
        return (UserInfoEmpty) Serializer.deserializePartial(this, i, tlStream);
    }

    @Override
    public final void write(AbstractSerializedData tlStream) {
        Serializer.writeObject(this, tlStream);
    }

    @Override
    public final String toString() {
        return "UserInfoEmpty";
    }

    @Override
    public final int getSize() {
        return 4;
    }
}

/*
 * Field-less object that serializes with an empty body and has a single shared INSTANCE. Besides
 * writing, it acts as its own reader: read returns INSTANCE without consuming stream bytes, and
 * create, createPartial and readPartial pass this factory to Serializer helpers and cast the
 * result back.
 */
package com.mimezo.schema;

import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.BareFactory;
import com.mimezo.tl2.TlObject;
import com.mimezo.tgnet.AbstractSerializedData;
import kotlin.jvm.internal.Intrinsics;

public final class InputNotifyUsers implements ObjectBaseD, BareFactory, InputNotifyPeer, NotifyPeer {
    public static final InputNotifyUsers INSTANCE = new InputNotifyUsers();

    @Override
    public final int getConstructorId() {
        return 423314455;
    }

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        // There are no fields, so the body writes nothing.
        Intrinsics.checkNotNullParameter(stream, "stream");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        // Any instance equals any other, which keeps the fixed hashCode below consistent with
        // equals.
        return obj instanceof InputNotifyUsers;
    }

    @Override
    public final int hashCode() {
        return -1662217943;
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.serialize(this, stream);
    }

    @Override
    public final String toString() {
        return "InputNotifyUsers";
    }

    @Override
    public final int getSize() {
        // With an empty body, 4 is the whole size.
        return 4;
    }

    @Override
    public final TlObject read(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // No bytes are consumed, so every decoded value is the same shared object.
        return INSTANCE;
    }

    @Override
    public final TlObject create(int i, AbstractSerializedData stream, boolean z) {
        return (InputNotifyUsers) Serializer.readObject(this, i, stream, z);
    }

    @Override
    public final TlObject createPartial(int i, AbstractSerializedData stream) {
        return (InputNotifyUsers) Serializer.readChecked(this, i, stream);
    }

    @Override
    public final TlObject readPartial(int i, AbstractSerializedData stream) {
        return (InputNotifyUsers) Serializer.readChecked(this, i, stream);
    }
}

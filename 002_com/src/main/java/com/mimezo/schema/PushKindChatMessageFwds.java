/*
 * Another body-less push kind, held as one shared INSTANCE; only its 4-byte constructor id goes on
 * the wire. writeBody emits nothing, and read returns INSTANCE without touching the stream.
 * create, readPartial and createPartial route through Serializer with this object as the factory,
 * then cast the returned object.
 */
package com.mimezo.schema;

import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.BareFactory;
import com.mimezo.tl2.TlObject;
import kotlin.jvm.internal.Intrinsics;

public final class PushKindChatMessageFwds implements PushKind, BareFactory {
    /**
     * Every read returns this object, so decoded values can be compared by reference as well as
     * with equals.
     */
    public static final PushKindChatMessageFwds INSTANCE = new PushKindChatMessageFwds();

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
        return (PushKindChatMessageFwds) Serializer.readObject(this, id, tlStream, flag);
    }

    @Override
    public TlObject readPartial(int id, AbstractSerializedData tlStream) {
        return (PushKindChatMessageFwds) Serializer.readTypedObject(this, id, tlStream);
    }

    @Override
    public TlObject createPartial(int id, AbstractSerializedData tlStream) {
        return (PushKindChatMessageFwds) Serializer.readTypedObject(this, id, tlStream);
    }

    @Override
    public int getConstructorId() {
        return -660958495;
    }

    public String toString() {
        return "PushKindChatMessageFwds";
    }

    @Override
    public int getSize() {
        // The size is the constructor id alone, since writeBody adds no bytes.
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
        return obj instanceof PushKindChatMessageFwds;
    }

    public int hashCode() {
        // Constant, matching equals, under which all instances are equal.
        return 576510477;
    }
}

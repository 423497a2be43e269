/*
 * Stateless singleton TopPeers variant with no fields: writeBody writes nothing, and getSize is a
 * fixed 4 bytes. As a BareFactory, it answers every read with the shared INSTANCE.
 */
package com.mimezo.contacts;

import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.BareFactory;
import com.mimezo.tl2.TlObject;

public final class TopPeersDisabled implements TopPeers, BareFactory {

    public static final TopPeersDisabled INSTANCE = new TopPeersDisabled();

    @Override
    public final int getConstructorId() {
        return -1255369827;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        // Equality is by type alone, which matches the constant hashCode.
        if (!(obj instanceof TopPeersDisabled)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return -277810817;
    }

    @Override
    public final java.lang.String toString() {
        return "TopPeersDisabled";
    }

    @Override
    public final int getSize() {
        return 4;
    }

    @Override
    public final TlObject create(int constructorId, AbstractSerializedData stream, boolean honorPredicate) {
        // Only create forwards honorPredicate, to Serializer.readChecked. createPartial and
        // readPartial both go through Serializer.readBare, and the result is cast to this type.
        return (TopPeersDisabled) Serializer.readChecked(this, constructorId, stream, honorPredicate);
    }

    @Override
    public final TlObject createPartial(int constructorId, AbstractSerializedData stream) {
        return (TopPeersDisabled) Serializer.readBare(this, constructorId, stream);
    }

    @Override
    public final TlObject readPartial(int constructorId, AbstractSerializedData stream) {
        return (TopPeersDisabled) Serializer.readBare(this, constructorId, stream);
    }

    @Override
    public final TlObject read(AbstractSerializedData stream) {
        // The stream is checked for null but not read, so no bytes are consumed here.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stream, "stream");
        return INSTANCE;
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        // The body is empty because there are no fields to write.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stream, "stream");
    }
}

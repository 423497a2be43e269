/*
 * Field-less singleton TopPeers variant: getSize is always 4, and writeBody writes no body.
 * Reading through its BareFactory methods yields the shared INSTANCE rather than a new object.
 */
package com.mimezo.contacts;

import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.BareFactory;
import com.mimezo.tl2.TlObject;

public final class TopPeersNotModified implements TopPeers, BareFactory {

    public static final TopPeersNotModified INSTANCE = new TopPeersNotModified();

    @Override
    public final int getConstructorId() {
        return -567906571;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        // All instances compare equal, so the fixed hashCode stays consistent with equals.
        if (!(obj instanceof TopPeersNotModified)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return -1410280231;
    }

    @Override
    public final java.lang.String toString() {
        return "TopPeersNotModified";
    }

    @Override
    public final int getSize() {
        return 4;
    }

    @Override
    public final TlObject create(int constructorId, AbstractSerializedData stream, boolean honorPredicate) {
        // create hands the honorPredicate flag to Serializer.readChecked. The two partial readers
        // call Serializer.readBare, and each cast expects Serializer to return this type.
        return (TopPeersNotModified) Serializer.readChecked(this, constructorId, stream, honorPredicate);
    }

    @Override
    public final TlObject createPartial(int constructorId, AbstractSerializedData stream) {
        return (TopPeersNotModified) Serializer.readBare(this, constructorId, stream);
    }

    @Override
    public final TlObject readPartial(int constructorId, AbstractSerializedData stream) {
        return (TopPeersNotModified) Serializer.readBare(this, constructorId, stream);
    }

    @Override
    public final TlObject read(AbstractSerializedData stream) {
        // Returns the singleton after only a null check, and nothing is read from the stream.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stream, "stream");
        return INSTANCE;
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        // There are no fields, so nothing follows the null check.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stream, "stream");
    }
}

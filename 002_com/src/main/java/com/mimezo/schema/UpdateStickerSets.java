/*
 * A constructor with no fields, represented by a single INSTANCE that is also its own factory.
 * read returns that instance without reading, writeBody adds nothing, and getSize reports just the
 * constructor id. The create methods pass themselves to Serializer and cast the object it returns.
 */
package com.mimezo.schema;

import com.mimezo.tl.helper.Serializer;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.BareFactory;
import com.mimezo.tl2.TlObject;

public final class UpdateStickerSets implements Update2, BareFactory {
    /**
     * read always hands back this instance, so any value read through it is this object.
     */
    public static final com.mimezo.schema.UpdateStickerSets INSTANCE = new com.mimezo.schema.UpdateStickerSets();

    @Override
    public void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
    }

    @Override
    public TlObject read(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // Nothing follows the constructor id, so no bytes are read.
        return com.mimezo.schema.UpdateStickerSets.INSTANCE;
    }

    @Override
    public int getConstructorId() {
        return 1135492588;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof com.mimezo.schema.UpdateStickerSets)) {
            return false;
        }
        return true;
    }

    @Override
    public TlObject create(int constructorId, AbstractSerializedData stream, boolean strict) {
        return (com.mimezo.schema.UpdateStickerSets) Serializer.deserialize(this, constructorId, stream, strict);
    }

    @Override
    public TlObject createPartial(int constructorId, AbstractSerializedData stream) {
        return (com.mimezo.schema.UpdateStickerSets) Serializer.readById(this, constructorId, stream);
    }

    @Override
    public int hashCode() {
        // A fixed hash is consistent with equals, which accepts any instance of this class.
        return 387029521;
    }

    @Override
    public TlObject readPartial(int constructorId, AbstractSerializedData stream) {
        return (com.mimezo.schema.UpdateStickerSets) Serializer.readById(this, constructorId, stream);
    }

    @Override
    public void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public String toString() {
        return "UpdateStickerSets";
    }

    @Override
    public int getSize() {
        return 4;
    }
}

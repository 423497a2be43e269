/*
 * Stateless singleton variant of FavedStickers that carries no fields: its encoding is only the
 * four-byte constructor id, so getSize is 4 and writeBody is empty. read returns the shared
 * INSTANCE. create, createPartial and readPartial pass this object to Serializer as the factory
 * and cast the result. Any two instances compare equal, which is consistent with the fixed hash.
 */
package com.mimezo.api2;

import com.mimezo.tl2.BareFactory;
import com.mimezo.tl2.TlObject;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;

public final class FavedStickersNotModified implements FavedStickers, BareFactory {
    public static final FavedStickersNotModified INSTANCE = new FavedStickersNotModified();

    @Override
    public int getConstructorId() {
        return -1634752813;
    }

    @Override
    public int getSize() {
        return 4;
    }

    @Override
    public TlObject read(AbstractSerializedData stream) {
        // Nothing follows the constructor id, so no bytes are read and callers always get the one
        // shared instance.
        return INSTANCE;
    }

    @Override
    public TlObject create(int constructorId, AbstractSerializedData stream, boolean exception) {
        return (FavedStickersNotModified) Serializer.deserialize(this, constructorId, stream, exception);
    }

    @Override
    public TlObject createPartial(int constructorId, AbstractSerializedData stream) {
        return (FavedStickersNotModified) Serializer.readChecked(this, constructorId, stream);
    }

    @Override
    public TlObject readPartial(int constructorId, AbstractSerializedData stream) {
        return (FavedStickersNotModified) Serializer.readChecked(this, constructorId, stream);
    }

    @Override
    public void writeBody(AbstractSerializedData stream) {
    }

    @Override
    public void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return !(obj instanceof FavedStickersNotModified) ? false : true;
    }

    public int hashCode() {
        return 2128204986;
    }

    public String toString() {
        return "FavedStickersNotModified";
    }
}

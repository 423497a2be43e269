/*
 * Empty marker type that is its own value and its own reader. read returns the shared INSTANCE and
 * takes nothing from the stream. writeBody writes nothing, so getSize reports just the 4 bytes of
 * overhead. The create, createPartial and readPartial methods delegate to Serializer with this
 * object as the factory and cast the result to this type. Every instance equals every other and
 * hashes to the same constant.
 */
package com.mimezo.schema;

import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.BareFactory;
import com.mimezo.tl2.TlObject;

public final class UserProfilePhotoEmpty implements UpdateBase, BareFactory {
    public static final UserProfilePhotoEmpty INSTANCE = new UserProfilePhotoEmpty();

    @Override
    public final int getSize() {
        return 4;
    }

    @Override
    public final TlObject read(AbstractSerializedData stream) {
        // Returns the shared object; the stream is left untouched, since an empty body has nothing
        // to read.
        return INSTANCE;
    }

    @Override
    public final TlObject create(int constructorId, AbstractSerializedData stream, boolean exception) {
        // The cast fails with ClassCastException if Serializer yields anything other than this
        // type.
        return (UserProfilePhotoEmpty) Serializer.readByConstructor(this, constructorId, stream, exception);
    }

    @Override
    public final TlObject createPartial(int constructorId, AbstractSerializedData stream) {
        return (UserProfilePhotoEmpty) Serializer.readBoxed(this, constructorId, stream);
    }

    @Override
    public final TlObject readPartial(int constructorId, AbstractSerializedData stream) {
        return (UserProfilePhotoEmpty) Serializer.readBoxed(this, constructorId, stream);
    }

    @Override
    public final void writeBody(AbstractSerializedData stream) {
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public final int getConstructorId() {
        return 1326562017;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Instances other than INSTANCE can exist through the implicit public constructor, so the
        // check is on type, not identity.
        if (!(other instanceof UserProfilePhotoEmpty)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Fixed value, consistent with equals treating every instance as equal.
        return 683206053;
    }

    @Override
    public final String toString() {
        return "UserProfilePhotoEmpty";
    }
}

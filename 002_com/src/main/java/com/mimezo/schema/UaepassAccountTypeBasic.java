/*
 * Represents a value with no fields as one shared object that acts as its own bare factory and
 * also implements StickerSetType and UaePassAccountType. write passes it to Serializer.writeObject
 * with an empty body, and read returns INSTANCE.
 */
package com.mimezo.schema;

import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.BareFactory;
import com.mimezo.tl2.TlObject;

public final class UaepassAccountTypeBasic implements StickerSetType, BareFactory, UaePassAccountType {
    public static final UaepassAccountTypeBasic INSTANCE = new UaepassAccountTypeBasic();

    @Override
    public int getConstructorId() {
        return -947346625;
    }

    @Override
    public void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
    }

    @Override
    public TlObject read(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // The body holds nothing, so no bytes are consumed before the singleton is returned.
        return INSTANCE;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Equality is by class only, which matches the constant hashCode.
        return obj instanceof UaepassAccountTypeBasic;
    }

    @Override
    public TlObject create(int id, AbstractSerializedData stream, boolean partial) {
        return (UaepassAccountTypeBasic) Serializer.create(this, id, stream, partial);
    }

    @Override
    public TlObject createPartial(int id, AbstractSerializedData stream) {
        return (UaepassAccountTypeBasic) Serializer.createPartial(this, id, stream);
    }

    public int hashCode() {
        return -1405604131;
    }

    @Override
    public TlObject readPartial(int id, AbstractSerializedData stream) {
        // readPartial uses createPartial rather than create, the same as the createPartial
        // override.
        return (UaepassAccountTypeBasic) Serializer.createPartial(this, id, stream);
    }

    @Override
    public void write(AbstractSerializedData tlStream) {
        Serializer.writeObject(this, tlStream);
    }

    @Override
    public String toString() {
        return "UaepassAccountTypeBasic";
    }

    @Override
    public int getSize() {
        // 4 bytes: the constructor id with an empty body.
        return 4;
    }
}

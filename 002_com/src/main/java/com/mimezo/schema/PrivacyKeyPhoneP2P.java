/*
 * Represents a field-less value as one shared INSTANCE that also acts as its own BareFactory. It
 * writes no body, so getSize is just 4 bytes, and read returns INSTANCE without consuming anything
 * from the stream. create, createPartial and readPartial hand this factory to Serializer helpers
 * and cast the result to this class.
 */
package com.mimezo.schema;

import com.mimezo.tgnet.AbstractSerializedData;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.BareFactory;
import com.mimezo.tl2.TlObject;

public final class PrivacyKeyPhoneP2P implements PhotoInputType, BareFactory {
    public static final PrivacyKeyPhoneP2P INSTANCE = new PrivacyKeyPhoneP2P();

    @Override
    public int getConstructorId() {
        return 961092808;
    }

    @Override
    public int getSize() {
        return 4;
    }


    @Override
    public void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
    }

    @Override
    public TlObject read(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        return INSTANCE;
    }

    @Override
    public TlObject create(int constructorId, AbstractSerializedData stream, boolean strict) {
        // The cast throws ClassCastException if the helper returns another type. createPartial and
        // readPartial below differ only in calling readById without the strict flag.
        return (PrivacyKeyPhoneP2P) Serializer.readConstructor(this, constructorId, stream, strict);
    }

    @Override
    public TlObject createPartial(int constructorId, AbstractSerializedData stream) {
        return (PrivacyKeyPhoneP2P) Serializer.readById(this, constructorId, stream);
    }

    @Override
    public TlObject readPartial(int constructorId, AbstractSerializedData stream) {
        return (PrivacyKeyPhoneP2P) Serializer.readById(this, constructorId, stream);
    }

    @Override
    public String toString() {
        return "PrivacyKeyPhoneP2P";
    }

    @Override
    public int hashCode() {
        // A fixed hash keeps hashCode consistent with equals, which treats every instance of this
        // class as equal.
        return -1698493589;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PrivacyKeyPhoneP2P)) return false;
        return true;
    }

}

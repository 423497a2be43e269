/*
 * A field-less ExportAuthResult held as one shared instance that also serves as its own
 * BareFactory. On the wire it is only its constructor id, so getSize returns 4 and writeBody
 * writes nothing. read ignores the stream and returns INSTANCE. create, createPartial and
 * readPartial defer to Serializer, passing this instance as the factory.
 */
package com.mimezo.auth2;

import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.BareFactory;
import com.mimezo.tl2.TlObject;
import kotlin.jvm.internal.Intrinsics;

public final class LinkUaepassAccountResultSignInRequired implements ExportAuthResult, BareFactory {
    public static final LinkUaepassAccountResultSignInRequired INSTANCE = new LinkUaepassAccountResultSignInRequired();

    @Override
    public int getConstructorId() {
        return 1379003345;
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
    public TlObject create(int constructorId, AbstractSerializedData stream, boolean partialRead) {
        return (LinkUaepassAccountResultSignInRequired) Serializer.create(this, constructorId, stream, partialRead);
    }

    @Override
    public TlObject createPartial(int constructorId, AbstractSerializedData stream) {
        return (LinkUaepassAccountResultSignInRequired) Serializer.readPartial(this, constructorId, stream);
    }

    @Override
    public TlObject read(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // Nothing is consumed from the stream, because no field follows the constructor id. Every
        // decode therefore yields the same object.
        return INSTANCE;
    }

    @Override
    public TlObject readPartial(int constructorId, AbstractSerializedData stream) {
        return (LinkUaepassAccountResultSignInRequired) Serializer.readPartial(this, constructorId, stream);
    }

    @Override
    public boolean equals(Object other) {
        // Any object of this class counts as equal, even one not taken from INSTANCE, because the
        // type carries no state.
        return this == other || (other instanceof LinkUaepassAccountResultSignInRequired);
    }

    @Override
    public int hashCode() {
        // Constant because there are no fields. Any fixed value keeps hashCode consistent with the
        // class-based equals.
        return 1959878861;
    }

    @Override
    public String toString() {
        return "LinkUaepassAccountResultSignInRequired";
    }
}

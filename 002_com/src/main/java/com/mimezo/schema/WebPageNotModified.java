/*
 * Represents a type with no fields through a shared INSTANCE that acts both as the value and as
 * its own factory. read returns that instance without consuming any bytes. create, createPartial
 * and readPartial hand off to Serializer and cast the result. Any two instances of the class
 * compare equal.
 */
package com.mimezo.schema;

import com.mimezo.tl.helper.Serializer;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.BareFactory;
import com.mimezo.tl2.TlObject;

public final class WebPageNotModified implements UpdateType, BareFactory {
    public static final WebPageNotModified INSTANCE = new WebPageNotModified();

    @Override
    public void writeBody(AbstractSerializedData stream) {
        // The body is empty; only the null check runs.
        Intrinsics.checkNotNullParameter(stream, "stream");
    }

    @Override
    public TlObject read(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // Nothing is read from the stream, so its position is left unchanged.
        return INSTANCE;
    }

    @Override
    public TlObject create(int constructorId, AbstractSerializedData stream, boolean strict) {
        return (WebPageNotModified) Serializer.create(this, constructorId, stream, strict);
    }

    @Override
    public TlObject createPartial(int constructorId, AbstractSerializedData stream) {
        return (WebPageNotModified) Serializer.readPartial(this, constructorId, stream);
    }

    @Override
    public int getConstructorId() {
        return -2054908813;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            return other instanceof WebPageNotModified;
        }
    }

    @Override
    public int hashCode() {
        // A fixed hash, consistent with equals treating all instances as equal.
        return 210751693;
    }

    @Override
    public TlObject readPartial(int constructorId, AbstractSerializedData stream) {
        return (WebPageNotModified) Serializer.readPartial(this, constructorId, stream);
    }

    @Override
    public void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public String toString() {
        return "WebPageNotModified";
    }

    @Override
    public int getSize() {
        // A fixed 4 bytes, even though writeBody adds nothing.
        return 4;
    }
}

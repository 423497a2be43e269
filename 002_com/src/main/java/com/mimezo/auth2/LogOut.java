/*
 * A parameterless request kept as one shared instance that is also its own BareFactory. Its
 * encoding is just the constructor id, so getSize returns 4 and writeBody writes nothing. read
 * returns INSTANCE without reading, and create and the partial readers delegate to Serializer.
 * parseResponse decodes the server's answer as a LoggedOut through LoggedOut.FACTORY.
 */
package com.mimezo.auth2;

import com.mimezo.tgnet.NativeByteBuffer;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.BareFactory;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;
import kotlin.jvm.internal.Intrinsics;

public final class LogOut implements TlMethod, BareFactory {
    public static final LogOut INSTANCE = new LogOut();

    @Override
    public int getConstructorId() {
        return 1047706137;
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
        return (LogOut) Serializer.create(this, constructorId, stream, partialRead);
    }

    @Override
    public TlObject createPartial(int constructorId, AbstractSerializedData stream) {
        return (LogOut) Serializer.readPartial(this, constructorId, stream);
    }

    @Override
    public TlObject read(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // Returns the shared instance without consuming input, because the request has no fields
        // after its id.
        return INSTANCE;
    }

    @Override
    public TlObject readPartial(int constructorId, AbstractSerializedData stream) {
        return (LogOut) Serializer.readPartial(this, constructorId, stream);
    }

    @Override
    public boolean equals(Object other) {
        // Any LogOut equals any other, since there are no fields to compare.
        return this == other || (other instanceof LogOut);
    }

    @Override
    public int hashCode() {
        // Constant hash, consistent with equality by class alone.
        return 599484700;
    }

    @Override
    public String toString() {
        return "LogOut";
    }

    @Override
    public TlObject parseResponse(NativeByteBuffer response) {
        Intrinsics.checkNotNullParameter(response, "stream");
        // The answer type differs from the request type: the reply is a LoggedOut, not a LogOut.
        return (LoggedOut) Serializer.readResponse(LoggedOut.FACTORY, response);
    }
}

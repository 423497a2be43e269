/*
 * Request method with no parameters that also acts as its own BareFactory. read and hashCode tie
 * every decode and comparison to one shared instance. Its reply is parsed as a State through
 * State.creator. Partial and full creation go to Serializer with this object as the factory.
 */
package com.mimezo.updates;

import com.mimezo.tgnet.NativeByteBuffer;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.BareFactory;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;

public final class GetState implements TlMethod, BareFactory {
    /**
     * Shared instance, built in the static initializer and returned by every read.
     */
    public static final GetState instance;

    @Override
    public int getSize() {
        // writeBody writes no bytes, so this single 4-byte word is the whole counted size.
        return 4;
    }

    @Override
    public int getConstructorId() {
        return -304838614;
    }

    @Override
    public void writeBody(AbstractSerializedData stream) {
        // Only the null check runs; the method carries no payload.
        Intrinsics.checkNotNullParameter(stream, "stream");
    }

    @Override
    public TlObject read(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // Returns the shared instance without reading anything from the stream.
        return instance;
    }

    @Override
    public TlObject createPartial(int constructorId, AbstractSerializedData stream) {
        return Serializer.createPartialFrom(this, constructorId, stream);
    }

    @Override
    public TlObject create(int constructorId, AbstractSerializedData stream, boolean partial) {
        return Serializer.createFrom(this, constructorId, stream, partial);
    }

    @Override
    public TlObject readPartial(int constructorId, AbstractSerializedData stream) {
         // Same call and arguments as createPartial.
         return Serializer.createPartialFrom(this, constructorId, stream);
    }

    @Override
    public void write(AbstractSerializedData stream) {
        Serializer.writeTo(this, stream);
    }

    @Override
    public TlObject parseResponse(NativeByteBuffer buffer) {
        Intrinsics.checkNotNullParameter(buffer, "stream");
        return (State) Serializer.readFromBufferWith(State.creator, buffer);
    }

    @Override
    public String toString() {
        return "GetState";
    }

    @Override
    public int hashCode() {
        // A constant hash, consistent with equals treating every instance as equal.
        return 2057098899;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GetState)) {
            return false;
        }
        // Any GetState equals any other, since the type has no fields.
        return true;
    }

    static {
        GetState state = new GetState();
        instance = state;
    }
}

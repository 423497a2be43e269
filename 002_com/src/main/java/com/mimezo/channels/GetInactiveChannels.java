/*
 * Represents a request with no parameters as one shared instance that also serves as its own
 * BareFactory. reading it back consumes nothing and returns INSTANCE. The body is empty and
 * getSize returns 4. The reply is read as InactiveChats through InactiveChats.factory. Every
 * instance of the class is equal to every other and shares one constant hash.
 */
package com.mimezo.channels;

import com.mimezo.api2.InactiveChats;
import com.mimezo.tgnet.NativeByteBuffer;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.BareFactory;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;
import kotlin.jvm.internal.Intrinsics;

public final class GetInactiveChannels implements TlMethod, BareFactory {
    public static final GetInactiveChannels INSTANCE = new GetInactiveChannels();

    @Override
    public void writeBody(AbstractSerializedData stream) {
        // No body follows the constructor id; the method only checks its argument.
        Intrinsics.checkNotNullParameter(stream, "stream");
    }

    @Override
    public TlObject read(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // There are no fields to read, so the shared instance is returned and the stream position
        // is left unchanged.
        return INSTANCE;
    }

    @Override
    public int getConstructorId() {
        return 300429806;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof GetInactiveChannels)) return false;
        return true;
    }

    @Override
    public TlObject create(int constructorId, AbstractSerializedData stream, boolean read) {
        // Each factory method hands this object and the given id to Serializer and casts the
        // result to this class.
        return (GetInactiveChannels) Serializer.createChecked(this, constructorId, stream, read);
    }

    @Override
    public TlObject createPartial(int constructorId, AbstractSerializedData stream) {
        return (GetInactiveChannels) Serializer.createFromId(this, constructorId, stream);
    }

    @Override
    public TlObject parseResponse(NativeByteBuffer stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // A reply parsed as any other type fails at the InactiveChats cast.
        return (InactiveChats) Serializer.parseObject(InactiveChats.factory, stream);
    }

    @Override
    public TlObject readPartial(int constructorId, AbstractSerializedData stream) {
        return (GetInactiveChannels) Serializer.createFromId(this, constructorId, stream);
    }

    @Override
    public int hashCode() {
        // This constant is consistent with equals, which makes every instance equal.
        return -375456121;
    }

    @Override
    public void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public String toString() {
        return "GetInactiveChannels";
    }

    @Override
    public int getSize() {
        return 4;
    }
}

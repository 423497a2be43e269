/*
 * Represents a request with no parameters as one shared instance that is also its own BareFactory,
 * so reading one back returns INSTANCE instead of a new object. The body is empty, getSize always
 * returns 4, and the reply is read as Chats through TlTypeFactory.FACTORY_2. equals accepts any
 * instance of the class and hashCode is a constant, so every instance compares equal.
 */
package com.mimezo.channels;

import com.mimezo.api2.Chats;
import com.mimezo.api2.TlTypeFactory;
import com.mimezo.tgnet.NativeByteBuffer;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.BareFactory;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;
import kotlin.jvm.internal.Intrinsics;

public final class GetGroupsForDiscussion implements TlMethod, BareFactory {
    public static final GetGroupsForDiscussion INSTANCE = new GetGroupsForDiscussion();

    @Override
    public void writeBody(AbstractSerializedData stream) {
        // No fields follow the constructor id, so only the stream check runs here.
        Intrinsics.checkNotNullParameter(stream, "stream");
    }

    @Override
    public TlObject read(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // Nothing is read from the stream. The object has no fields, so the shared instance stands
        // for every read.
        return INSTANCE;
    }

    @Override
    public int getConstructorId() {
        return -170208392;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof GetGroupsForDiscussion)) return false;
        return true;
    }

    @Override
    public TlObject create(int constructorId, AbstractSerializedData stream, boolean read) {
        // The factory methods pass this object and the given id to Serializer and cast the result
        // back to this class.
        return (GetGroupsForDiscussion) Serializer.createChecked(this, constructorId, stream, read);
    }

    @Override
    public TlObject createPartial(int constructorId, AbstractSerializedData stream) {
        return (GetGroupsForDiscussion) Serializer.createFromId(this, constructorId, stream);
    }

    @Override
    public TlObject parseResponse(NativeByteBuffer stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        return (Chats) Serializer.parseWith(TlTypeFactory.FACTORY_2, stream);
    }

    @Override
    public TlObject readPartial(int constructorId, AbstractSerializedData stream) {
        return (GetGroupsForDiscussion) Serializer.createFromId(this, constructorId, stream);
    }

    @Override
    public int hashCode() {
        // Any fixed value fits an equals that treats every instance as equal.
        return -194047055;
    }

    @Override
    public void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public String toString() {
        return "GetGroupsForDiscussion";
    }

    @Override
    public int getSize() {
        // Only the int from getConstructorId is written, so the size is fixed.
        return 4;
    }
}

/*
 * Represents a field-less TL constructor as the shared INSTANCE, which also acts as its own reader
 * through BareFactory. Its serialized form is only the 4 bytes counted by getSize, because
 * writeBody adds nothing. read returns INSTANCE without consuming any input. create, readPartial
 * and createPartial hand the work to Serializer and pass this object as the factory.
 */
package com.mimezo.schema;

import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.BareFactory;
import com.mimezo.tl2.TlObject;
import kotlin.jvm.internal.Intrinsics;

public final class MessageActionChatJoinedByRequest implements InputPeerTypeMarker, BareFactory {
    public static final MessageActionChatJoinedByRequest INSTANCE = new MessageActionChatJoinedByRequest();

    @Override
    public final String toString() {
        return "MessageActionChatJoinedByRequest";
    }

    @Override
    public final int getConstructorId() {
        return -339958837;
    }

    /**
     * Any instance of the class is equal, so a separately constructed copy matches INSTANCE.
     * hashCode returns a fixed constant to stay consistent with that.
     */
    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof MessageActionChatJoinedByRequest)) {
            return false;
        }
        return true;
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public final int getSize() {
        return 4;
    }

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
    }

    @Override
    public final TlObject read(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        return INSTANCE;
    }

    @Override
    public final TlObject create(int constructorId, AbstractSerializedData stream, boolean flag) {
        return Serializer.createObject(this, constructorId, stream, flag);
    }

    @Override
    public final TlObject readPartial(int constructorId, AbstractSerializedData stream) {
        return Serializer.readObject(this, constructorId, stream);
    }

    @Override
    public final TlObject createPartial(int constructorId, AbstractSerializedData stream) {
        // Makes the same Serializer.readObject call as readPartial.
        return Serializer.readObject(this, constructorId, stream);
    }

    @Override
    public final int hashCode() {
        return 81066286;
    }
}

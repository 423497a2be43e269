/*
 * Models an empty filter as a single shared instance with no fields, so every copy serializes to
 * an empty body and compares equal to any other instance of the class. It acts as its own bare
 * factory: the three create and partial-read methods hand the stream to the Serializer helpers
 * with this object and cast the result.
 */
package com.mimezo.schema;

import com.mimezo.tl2.BareFactory;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;

public final class ChannelMessagesFilterEmpty implements ChannelMessagesFilter, BareFactory {
    public static final ChannelMessagesFilterEmpty INSTANCE = new ChannelMessagesFilterEmpty();

    @Override public final void write(AbstractSerializedData stream) { Serializer.writeObject(this, stream); }
    /**
     * The 4 counted bytes lie outside the body, because writeBody emits nothing.
     */
    @Override public final int getSize() {
        int _size = 0;
        _size += 4;
        return _size;
    }
    @Override public final void writeBody(AbstractSerializedData stream) {
    }

    @Override public final TlObject create(int constructorId, AbstractSerializedData stream, boolean flags) { return (ChannelMessagesFilterEmpty) Serializer.readObject(this, constructorId, stream, flags); }
    @Override public final TlObject readPartial(int constructorId, AbstractSerializedData stream) { return (ChannelMessagesFilterEmpty) Serializer.readPartialObject(this, constructorId, stream); }
    @Override public final TlObject createPartial(int constructorId, AbstractSerializedData stream) { return (ChannelMessagesFilterEmpty) Serializer.readPartialObject(this, constructorId, stream); }

    @Override public final TlObject read(AbstractSerializedData stream) { return INSTANCE; }
    @Override public final int getConstructorId() { return -1798033689; }
    @Override public final boolean equals(Object o) {
        if (this == o) { return true; }
        if (!(o instanceof ChannelMessagesFilterEmpty)) { return false; }
        return true;
    }
    /**
     * A fixed hash matches equals, which treats all instances alike.
     */
    @Override public final int hashCode() { return 1972645850; }
    @Override public final String toString() { return "ChannelMessagesFilterEmpty"; }
}

/*
 * Builds a request whose body is a single channel object, and reads the reply as ChatFull through
 * ChatFull.factory. Size, equality, hash and text form all come from that one field, and getSize
 * adds 4 bytes for the int from getConstructorId.
 */
package com.mimezo.channels;

import com.mimezo.api2.ChatFull;
import com.mimezo.tgnet.NativeByteBuffer;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.schema.GroupCallBase;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;
import kotlin.jvm.internal.Intrinsics;

public final class GetFullChannel implements TlMethod {
    public static final TlObjectFactory CONSTRUCTOR = new TlObjectFactory(12);
    public GroupCallBase channel;

    public GetFullChannel(GroupCallBase channel) {
        // The constructor rejects a null channel. The field is still public and can be reassigned,
        // so getSize checks it for null anyway.
        Intrinsics.checkNotNullParameter(channel, "channel");
        this.channel = channel;
    }

    @Override
    public void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // The body is exactly what the channel object writes; nothing else is added.
        channel.write(stream);
    }

    @Override
    public int getConstructorId() {
        return 141781513;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof GetFullChannel)) return false;
        GetFullChannel other = (GetFullChannel) o;
        if (!Intrinsics.areEqual(channel, other.channel)) {
            return false;
        }
        return true;
    }

    @Override
    public TlObject parseResponse(NativeByteBuffer stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // A reply parsed as any other type fails at the ChatFull cast.
        return (ChatFull) Serializer.parseObject(ChatFull.factory, stream);
    }

    @Override
    public int hashCode() {
        return channel.hashCode();
    }

    @Override
    public void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public String toString() {
        return "GetFullChannel(channel=" + channel + ')';
    }

    @Override
    public int getSize() {
        int result = 0;

        if (channel != null) {
            result += channel.getSize();
        }

        result += 4;
        return result;
    }
}

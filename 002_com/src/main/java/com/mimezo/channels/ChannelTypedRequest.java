/*
 * Carries a channel, a typed object and three plain numbers, writes them in that fixed order, and
 * reports the size that writeBody produces. The two nested objects write themselves. The numbers
 * are written bare, so the field order alone tells a reader where each one lies.
 */
package com.mimezo.channels;

import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.TlSerializable;
import kotlin.jvm.internal.Intrinsics;

import com.mimezo.schema.GroupCallBase;
import com.mimezo.schema.ObjectType;

/**
 * Constructor {@code 2010044880}: a channel, a typed object, two int32 values and an int64, as TlObjectFactory kind 15 reads it.
 */
public final class ChannelTypedRequest implements TlSerializable, TlObject {
    public static final TlObjectFactory FACTORY = new TlObjectFactory(15);
    public GroupCallBase channel;
    public ObjectType type;
    public int first;
    public int second;
    public long value;

    public ChannelTypedRequest(GroupCallBase channel, ObjectType type, int first, int second, long value) {
        this.channel = channel;
        this.type = type;
        this.first = first;
        this.second = second;
        this.value = value;
    }

    @Override
    public int getConstructorId() {
        return 2010044880;
    }

    @Override
    public void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // The order is channel, type, then first, second and value. Reordering any of these writes
        // breaks a reader that expects this layout.
        this.channel.write(stream);
        this.type.write(stream);
        stream.writeInt32(this.first);
        stream.writeInt32(this.second);
        stream.writeInt64(this.value);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ChannelTypedRequest)) {
            return false;
        }
        ChannelTypedRequest other = (ChannelTypedRequest) o;
        // first, second and value are compared with ==. The two objects go through null-safe
        // Intrinsics.areEqual.
        return Intrinsics.areEqual(this.channel, other.channel) && Intrinsics.areEqual(this.type, other.type)
                && this.first == other.first && this.second == other.second && this.value == other.value;
    }

    @Override
    public int hashCode() {
        // Each field is folded in as h * 31 + field. The long goes through Long.hashCode, which
        // XORs its upper and lower halves.
        return (((this.channel.hashCode() * 31 + this.type.hashCode()) * 31 + this.first) * 31 + this.second) * 31 + Long.hashCode(this.value);
    }

    @Override
    public void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public String toString() {
        return "ChannelTypedRequest(" + "channel=" + this.channel + ", type=" + this.type + ", first=" + this.first + ", second=" + this.second + ", value=" + this.value + ')';
    }

    @Override
    public int getSize() {
        // 20 = 4 (constructor id) + 4 + 4 (the two int32 values) + 8 (the int64). The channel and
        // the type add their own sizes.
        return 20 + this.channel.getSize() + this.type.getSize();
    }
}

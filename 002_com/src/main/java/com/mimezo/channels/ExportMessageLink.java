/*
 * Builds a request that names a channel and a message id. Two boolean options are packed into a
 * flags int, which is written before the channel and the id. getSize adds 12 fixed bytes to the
 * channel's own size. parseResponse reads the reply with ExportedMessageLink.FACTORY. The
 * no-argument constructor sets both options to false, the channel to UnsupportedObject.INSTANCE
 * and the id to 0.
 */
package com.mimezo.channels;

import com.mimezo.tgnet.NativeByteBuffer;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.schema.ExportedMessageLink;
import com.mimezo.schema.GroupCallBase;
import com.mimezo.schema.UnsupportedObject;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.core4.ToStringHelper;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;
import kotlin.jvm.internal.Intrinsics;

public final class ExportMessageLink implements TlMethod {
    public static final TlObjectFactory CONSTRUCTOR = new TlObjectFactory(8);
    /**
     * grouped and thread are final, so the flags are fixed once the object is built, while channel
     * and id can still be reassigned.
     */
    public final boolean grouped;
    public final boolean thread;
    public GroupCallBase channel;
    public int id;

    public ExportMessageLink() {
        this(false, false, UnsupportedObject.INSTANCE, 0);
    }

    public ExportMessageLink(boolean grouped, boolean thread, GroupCallBase channel, int id) {
        Intrinsics.checkNotNullParameter(channel, "channel");
        this.grouped = grouped;
        this.thread = thread;
        this.channel = channel;
        this.id = id;
    }

    @Override
    public void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // grouped sets bit 1 and thread sets bit 2. For example, grouped=true with thread=false
        // writes 1, both true writes 3, and both false writes 0. The options reach the stream only
        // through this int, so moving a bit changes the bytes that are sent.
        int flags = 0;
        if (grouped) {
            flags = flags | 1;
        }
        if (thread) {
            flags = flags | 2;
        }
        stream.writeInt32(flags);
        channel.write(stream);
        // The id is written after the channel, so its offset depends on how many bytes the channel
        // writes.
        stream.writeInt32(id);
    }

    @Override
    public int getConstructorId() {
        return -432034325;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ExportMessageLink)) return false;
        ExportMessageLink other = (ExportMessageLink) o;
        if (grouped != other.grouped) {
            return false;
        }
        if (thread != other.thread) {
            return false;
        }
        if (!Intrinsics.areEqual(channel, other.channel)) {
            return false;
        }
        if (id != other.id) {
            return false;
        }
        return true;
    }

    @Override
    public TlObject parseResponse(NativeByteBuffer stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        return (ExportedMessageLink) Serializer.parseObject(ExportedMessageLink.FACTORY, stream);
    }

    @Override
    public int hashCode() {
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false, so the flags
        // hash as if they were boxed Booleans.
        int result = (grouped ? 1231 : 1237);
        result = 31 * result + (thread ? 1231 : 1237);
        result = 31 * result + channel.hashCode();
        result = 31 * result + id;
        return result;
    }

    @Override
    public void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public String toString() {
        return ToStringHelper.closeInt(new StringBuilder("ExportMessageLink(grouped=").append(grouped).append(", thread=")
                .append(thread).append(", channel=").append(channel).append(", id="), id, ')');
    }

    @Override
    public int getSize() {
        int result = 0;
        TlObject obj = channel;
        if (obj != null) {
            result += obj.getSize();
        }
        // The 12 bytes are the flags int, the id int and the int from getConstructorId. The
        // channel is sized by its own getSize.
        result += 12;
        return result;
    }
}

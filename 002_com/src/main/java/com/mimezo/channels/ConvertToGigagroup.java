/*
 * Builds a request carrying only a channel object. Its reply is decoded by Serializer.readTyped
 * with TlReader.listReader and cast to UpdateMarker2. writeBody writes the channel alone, and
 * getSize adds 4 to the channel's size, counting 0 for a missing channel.
 */
package com.mimezo.channels;

import com.mimezo.tgnet.NativeByteBuffer;
import com.mimezo.schema.GroupCallBase;
import com.mimezo.schema.TlReader;
import com.mimezo.schema.UpdateMarker2;
import com.mimezo.cdn.TlObjectFactory;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;
import kotlin.jvm.internal.Intrinsics;

public final class ConvertToGigagroup implements TlMethod {
    public static final TlObjectFactory factory = new TlObjectFactory(26);
    /**
     * No constructor sets this, so it starts null. It must be assigned before writeBody or
     * hashCode, which dereference it, while getSize and toString accept null.
     */
    public GroupCallBase channel;

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        this.channel.write(stream);
    }

    @Override
    public final int getConstructorId() {
        return 187239529;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ConvertToGigagroup)) {
            return false;
        }
        return Intrinsics.areEqual(this.channel, ((ConvertToGigagroup) o).channel);
    }

    @Override
    public final TlObject parseResponse(NativeByteBuffer stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // The cast throws ClassCastException if the reader returns any type other than
        // UpdateMarker2.
        return (UpdateMarker2) Serializer.readTyped(TlReader.listReader, stream);
    }

    @Override
    public final int hashCode() {
        return this.channel.hashCode();
    }

    @Override
    public final void write(AbstractSerializedData tlStream) {
        Serializer.writeObject(this, tlStream);
    }

    @Override
    public final int getSize() {
        TlObject tlObject = this.channel;
        return (tlObject != null ? tlObject.getSize() : 0) + 4;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ConvertToGigagroup(channel=");
        sb.append(this.channel);
        sb.append(')');
        return sb.toString();
    }
}

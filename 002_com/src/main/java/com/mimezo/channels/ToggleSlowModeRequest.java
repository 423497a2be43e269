/*
 * Sets a slow-mode interval on a channel. writeBody writes the channel object followed by seconds
 * as a 32-bit int, and the reply is read as an UpdateMarker2. Because seconds is a primitive, its
 * size is constant and equals compares it with a plain int check.
 */
package com.mimezo.channels;

import com.mimezo.tgnet.NativeByteBuffer;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.schema.GroupCallBase;
import com.mimezo.schema.TlReader;
import com.mimezo.schema.UpdateMarker2;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.core4.ToStringHelper;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;

public final class ToggleSlowModeRequest implements TlMethod {
    /**
     * FACTORY is built with 29.
     */
    public static final TlObjectFactory FACTORY = new TlObjectFactory(29);
    public GroupCallBase channel;
    public int seconds;

    /**
     * seconds is stored as given, with no range check, so zero or negative values reach the stream
     * unchanged.
     */
    public ToggleSlowModeRequest(GroupCallBase channel, int seconds) {
        Intrinsics.checkNotNullParameter(channel, "channel");
        this.channel = channel;
        this.seconds = seconds;
    }

    @Override
    public int getConstructorId() {
        return -304832784;
    }

    @Override
    public void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        this.channel.write(stream);
        // writeInt32 writes 4 bytes, which accounts for one of the two 4s added in getSize.
        stream.writeInt32(this.seconds);
    }

    @Override
    public TlObject parseResponse(NativeByteBuffer stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        return (UpdateMarker2) Serializer.readObject(TlReader.listReader, stream);
    }

    @Override
    public String toString() {
        return ToStringHelper.appendIntAndClose(new StringBuilder("ToggleSlowMode(channel=").append(this.channel).append(", seconds="), this.seconds, ')');
    }

    @Override
    public int getSize() {
        int i;
        GroupCallBase groupCallBase = this.channel;
        if (groupCallBase != null) {
            i = groupCallBase.getSize();
        } else {
            i = 0;
        }
        // Example: a 12-byte channel gives 12 + 4 + 4 = 20, and a null channel gives 8.
        return i + 4 + 4;
    }

    @Override
    public boolean equals(Object obj) {
        GroupCallBase groupCallBase;
        int i;
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ToggleSlowModeRequest)) {
            return false;
        }
        ToggleSlowModeRequest toggleSlowModeRequest = (ToggleSlowModeRequest) obj;
        groupCallBase = toggleSlowModeRequest.channel;
        if (!Intrinsics.areEqual(this.channel, groupCallBase)) {
            return false;
        }
        i = toggleSlowModeRequest.seconds;
        if (this.seconds != i) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Integer.hashCode(seconds) equals seconds itself, so a channel hash of 3 with 60 seconds
        // gives 3 * 31 + 60 = 153.
        return Integer.hashCode(this.seconds) + (this.channel.hashCode() * 31);
    }
}

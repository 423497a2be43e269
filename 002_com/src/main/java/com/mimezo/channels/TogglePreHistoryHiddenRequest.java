/*
 * Sends a channel and an enabled value, written in that order, and reads the reply as an
 * UpdateMarker2. Unlike channel, enabled is not null-checked in the constructor. getSize counts a
 * null enabled as 0 bytes, and equals treats two null values as equal.
 */
package com.mimezo.channels;

import com.mimezo.tgnet.NativeByteBuffer;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.schema.GroupCallBase;
import com.mimezo.schema.ObjectBaseA;
import com.mimezo.schema.TlReader;
import com.mimezo.schema.UpdateMarker2;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;

public final class TogglePreHistoryHiddenRequest implements TlMethod {
    /**
     * FACTORY is built with 27.
     */
    public static final TlObjectFactory FACTORY = new TlObjectFactory(27);
    public GroupCallBase channel;
    public ObjectBaseA enabled;

    public TogglePreHistoryHiddenRequest(GroupCallBase channel, ObjectBaseA enabled) {
        Intrinsics.checkNotNullParameter(channel, "channel");
        this.channel = channel;
        this.enabled = enabled;
    }

    @Override
    public int getConstructorId() {
        return -356796084;
    }

    @Override
    public void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        this.channel.write(stream);
        // enabled serializes itself, so how many bytes it writes depends on which ObjectBaseA
        // implementation was passed in.
        this.enabled.write(stream);
    }

    @Override
    public TlObject parseResponse(NativeByteBuffer stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // The reply is cast to UpdateMarker2 and throws ClassCastException on any other type.
        return (UpdateMarker2) Serializer.readObject(TlReader.listReader, stream);
    }

    @Override
    public String toString() {
        return "TogglePreHistoryHidden(channel=" + this.channel + ", enabled=" + this.enabled + ")";
    }

    @Override
    public int getSize() {
        GroupCallBase groupCallBase = this.channel;
        int sizeof = (groupCallBase != null ? groupCallBase.getSize() : 0) + 4;
        ObjectBaseA objectBaseA = this.enabled;
        // Example: a 12-byte channel and a 4-byte enabled value give 12 + 4 + 4 = 20.
        return sizeof + (objectBaseA != null ? objectBaseA.getSize() : 0);
    }

    @Override
    public boolean equals(Object obj) {
        GroupCallBase groupCallBase;
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TogglePreHistoryHiddenRequest)) {
            return false;
        }
        TogglePreHistoryHiddenRequest togglePreHistoryHiddenRequest = (TogglePreHistoryHiddenRequest) obj;
        groupCallBase = togglePreHistoryHiddenRequest.channel;
        if (Intrinsics.areEqual(this.channel, groupCallBase)) {
            ObjectBaseA objectBaseA = togglePreHistoryHiddenRequest.enabled;
            if (Intrinsics.areEqual(this.enabled, objectBaseA)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Uses a 31-based mix: a channel hash of 3 and an enabled hash of 1 give 3 * 31 + 1 = 94.
        return this.enabled.hashCode() + (this.channel.hashCode() * 31);
    }
}

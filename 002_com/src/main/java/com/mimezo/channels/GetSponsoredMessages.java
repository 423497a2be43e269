/*
 * Builds a request carrying one channel object. Its reply is read by Serializer.readObject using
 * SponsoredMessages.CREATOR and cast to SponsoredMessages. writeBody, equals and hashCode each use
 * only the channel, and getSize is the channel's size plus 4.
 */
package com.mimezo.channels;

import com.mimezo.api2.SponsoredMessages;
import com.mimezo.tgnet.NativeByteBuffer;
import com.mimezo.schema.GroupCallBase;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;
import kotlin.jvm.internal.Intrinsics;

public final class GetSponsoredMessages implements TlMethod {
    public static final TlObjectFactory factory = new TlObjectFactory(17);
    /**
     * Never set by a constructor, so it is null until assigned. writeBody and hashCode need it
     * set, while getSize counts a null channel as 0.
     */
    public GroupCallBase channel;

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        this.channel.write(stream);
    }

    @Override
    public final int getConstructorId() {
        return -333377601;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof GetSponsoredMessages)) {
            return false;
        }
        return Intrinsics.areEqual(this.channel, ((GetSponsoredMessages) o).channel);
    }

    @Override
    public final TlObject parseResponse(NativeByteBuffer stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // If the reader yields another type, the cast throws ClassCastException instead of
        // returning it.
        return (SponsoredMessages) Serializer.readObject(SponsoredMessages.CREATOR, stream);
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
        // Output reads GetSponsoredMessages(channel=...) using the channel's own toString, or null
        // when unset.
        StringBuilder sb = new StringBuilder("GetSponsoredMessages(channel=");
        sb.append(this.channel);
        sb.append(')');
        return sb.toString();
    }
}

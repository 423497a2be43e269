/*
 * Builds a request naming a peer and a list of integer ids. writeBody writes the peer, then the
 * ids as a vector of int32 values. The reply is read through TlReader.listReader as TlUpdates.
 * getSize counts the same layout. peer is null-checked at construction; equals tolerates null
 * fields, but hashCode calls hashCode on both peer and ids.
 */
package com.mimezo.api2;

import com.mimezo.tgnet.NativeByteBuffer;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.schema.Peer3;
import com.mimezo.schema.ToStringAndHash;
import com.mimezo.schema.TlReader;
import com.mimezo.schema.TlUpdates;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;

import java.util.ArrayList;
import java.util.Iterator;

public final class SendScheduledMessages implements TlMethod {
    public static final TypeReader CREATOR = new TypeReader(8);
    public Peer3 peer;
    public final ArrayList ids;
    
    /**
     * ids is stored as given, not copied, so later changes to that list show up in what is
     * written, compared and hashed.
     */
    public SendScheduledMessages(final Peer3 peer, final ArrayList ids) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(peer, "peer");
        this.peer = peer;
        this.ids = ids;
    }
    
    @Override
    public final void writeBody(final AbstractSerializedData tlStream) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tlStream, "stream");
        this.peer.write(tlStream);
        final Iterator iterator = Serializer.writeVector(tlStream, 481674261, this.ids);
        while (iterator.hasNext()) {
            // Each element must be a Number, and only its intValue is written, so a Long is cut to
            // its low 32 bits.
            tlStream.writeInt32(((Number)iterator.next()).intValue());
        }
    }
    
    @Override
    public final int getConstructorId() {
        return -1120369398;
    }
    
    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SendScheduledMessages)) {
            return false;
        }
        final SendScheduledMessages sendScheduledMessages = (SendScheduledMessages)o;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.peer, sendScheduledMessages.peer)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.ids, sendScheduledMessages.ids)) {
            return false;
        }
        return true;
    }
    
    @Override
    public final TlObject parseResponse(final NativeByteBuffer nativeByteBuffer) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(nativeByteBuffer, "stream");
        return (TlUpdates)Serializer.read(TlReader.listReader, nativeByteBuffer);
    }
    
    @Override
    public final int hashCode() {
        int hashCode = this.peer.hashCode();
        hashCode = hashCode * 31 + this.ids.hashCode();
        return hashCode;
    }
    
    @Override
    public final void write(final AbstractSerializedData tlStream) {
        Serializer.write(this, tlStream);
    }
    
    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder("SendScheduledMessages(peer=");
        sb.append(this.peer);
        sb.append(", id=");
        return ToStringAndHash.appendAndClose(sb, this.ids, ')');
    }
    
    @Override
    public final int getSize() {
        int size;
        if (this.peer != null) {
            size = this.peer.getSize();
        }
        else {
            size = 0;
        }
        // This 4 is the constructor id, added to the peer's own size.
        size += 4;
        int n = 0;
        // Every id counts 4 bytes whatever its value. Example: 3 ids give 8 + 3 × 4 = 20, and with
        // a 16-byte peer the total is 16 + 4 + 20 = 40. A null list adds nothing.
        if (this.ids != null) {
            n = 8;
            for (final Number number : (Iterable<Number>)this.ids) {
                number.intValue();
                n += 4;
            }
        }
        return size + n;
    }
}

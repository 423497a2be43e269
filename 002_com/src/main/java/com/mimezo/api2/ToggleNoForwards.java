/*
 * Builds a request pairing a peer with a Bool and writes them in that order, each through its own
 * write. The reply is read through TlReader.listReader as TlUpdates. getSize adds 4 bytes to the
 * sizes of both parts. equals, hashCode and toString use the same two fields.
 */
package com.mimezo.api2;

import com.mimezo.tgnet.NativeByteBuffer;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.schema.Bool;
import com.mimezo.schema.Peer3;
import com.mimezo.schema.TlReader;
import com.mimezo.schema.TlUpdates;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;

public final class ToggleNoForwards implements TlMethod {
    public static final TypeReader CREATOR = new TypeReader(27);
    public Peer3 peer;
    public Bool enabled;
    
    /**
     * Only peer is null-checked. enabled is stored as given, and writeBody and hashCode call
     * methods on it, so it must be set before they run.
     */
    public ToggleNoForwards(final Peer3 peer, final Bool enabled) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(peer, "peer");
        this.peer = peer;
        this.enabled = enabled;
    }
    
    @Override
    public final void writeBody(final AbstractSerializedData stream) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stream, "stream");
        peer.write(stream);
        enabled.write(stream);
    }
    
    @Override
    public final int getConstructorId() {
        return -1323389022;
    }
    
    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ToggleNoForwards)) {
            return false;
        }
        final ToggleNoForwards toggleNoForwards = (ToggleNoForwards)o;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(peer, toggleNoForwards.peer)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(enabled, toggleNoForwards.enabled)) {
            return false;
        }
        return true;
    }
    
    @Override
    public final TlObject parseResponse(final NativeByteBuffer b) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(b, "stream");
        // A reply object that is not a TlUpdates fails the cast with ClassCastException.
        return (TlUpdates)Serializer.read(TlReader.listReader, b);
    }
    
    @Override
    public final int hashCode() {
        int hashCode = peer.hashCode();
        hashCode = hashCode * 31 + enabled.hashCode();
        return hashCode;
    }
    
    @Override
    public final void write(final AbstractSerializedData tlStream) {
        Serializer.write(this, tlStream);
    }
    
    @Override
    public final String toString() {
        return "ToggleNoForwards(peer=" + peer + ", enabled=" + enabled + ")";
    }
    
    @Override
    public final int getSize() {
        // Example: a 12-byte peer and a 4-byte Bool give 12 + 4 + 4 = 20. A null part counts 0.
        int size;
        if (peer != null) {
            size = peer.getSize();
        }
        else {
            size = 0;
        }
        size += 4;
        return size + (enabled != null ? enabled.getSize() : 0);
    }
}

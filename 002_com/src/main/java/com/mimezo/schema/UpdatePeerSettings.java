/*
 * Update record that pairs a peer object with a PeerSettings object and has no flags word.
 * writeBody writes the peer through its own write method and then the settings through
 * Serializer.writeObject, in that order. getSize adds the two nested sizes to 4 bytes, one int the
 * width of the constructor id.
 */
package com.mimezo.schema;

import com.mimezo.tgnet.AbstractSerializedData;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tl.helper.Serializer;

public final class UpdatePeerSettings implements Update2 {
    public static final TlFactoryScheduled CREATOR = new TlFactoryScheduled(10);
    public MessageEntityBase peer;
    /**
     * Public and mutable, like peer; getSettings returns this same reference.
     */
    public PeerSettings settings;

    public final PeerSettings getSettings() {
        return settings;
    }

    @Override
    public final int getConstructorId() {
        return 1786671974;
    }
    @Override
    public final int getSize() {
        int peerSize;
        if (this.peer != null) {
            peerSize = this.peer.getSize();
        } else {
            peerSize = 0;
        }
        // Example: a 12-byte peer and 20-byte settings give 12 + 4 + 20 = 36.
        int size = peerSize + 4;
        if (this.settings != null) {
            size += this.settings.getSize();
        }
        return size;
    }
    @Override
    public final void write(AbstractSerializedData tlStream) {
        Serializer.writeObject(this, tlStream);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("UpdatePeerSettings(peer=");
        sb.append(this.peer);
        sb.append(", settings=");
        sb.append(this.settings);
        sb.append(')');
        return sb.toString();
    }

    @Override
    public final int hashCode() {
        // Combines the two nested hashes as peer*31 + settings.
        return (this.peer.hashCode() * 31) + this.settings.hashCode();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UpdatePeerSettings)) {
            return false;
        }
        UpdatePeerSettings updatePeerSettings = (UpdatePeerSettings) other;
        // peer and settings are compared with null-safe areEqual.
        if (!Intrinsics.areEqual(this.peer, updatePeerSettings.peer)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.settings, updatePeerSettings.settings)) {
            return false;
        }
        return true;
    }

    @Override
    public final void writeBody(AbstractSerializedData tlStream) {
        Intrinsics.checkNotNullParameter(tlStream, "stream");
        // peer comes first and settings second; because there is no flags word, both are always
        // written.
        this.peer.write(tlStream);
        Serializer.writeObject(this.settings, tlStream);
    }
}

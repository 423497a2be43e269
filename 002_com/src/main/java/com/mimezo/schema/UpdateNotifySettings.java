/*
 * Pairs a peer with its notification settings. The peer is written by its own write, while the
 * settings pass through Serializer.writeObject. getSize sums both nested sizes, each counted as 0
 * when null, plus 4 fixed bytes. equals and hashCode use the same two fields.
 */
package com.mimezo.schema;

import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlObject;

public final class UpdateNotifySettings
implements Update2 {
    public static final TlFactoryScheduled FACTORY = new TlFactoryScheduled(6);

    public MessageMediaMarker peer;

    public PeerNotifySettings notifySettings;

    @Override
    public void writeBody(AbstractSerializedData stream) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stream, "stream");
        peer.write(stream);
        // The two nested values take different routes to the stream: the peer calls its own write,
        // while the settings go through Serializer.writeObject.
        Serializer.writeObject(notifySettings, stream);
    }

    public final PeerNotifySettings getNotifySettings() {
        return notifySettings;
    }

    @Override
    public String toString() {
        return "UpdateNotifySettings(peer=" + peer + ", notifySettings=" + notifySettings + ")";
    }

    @Override
    public int getSize() {
        TlObject peerObject = peer;
        // Example: a peer of 12 bytes and settings of 20 give 12 + 4 + 20 = 36.
        int size = (peerObject != null ? peerObject.getSize() : 0) + 4;
        TlObject settingsObject = notifySettings;
        return size + (settingsObject != null ? settingsObject.getSize() : 0);
    }

    @Override
    public int getConstructorId() {
        return -1094555409;
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) return true;
        if (!(other instanceof UpdateNotifySettings)) {
            return false;
        }
        UpdateNotifySettings that = (UpdateNotifySettings) other;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(peer, that.peer)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(notifySettings, that.notifySettings)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Uses the same two fields as equals, combined with multiplier 31.
        return peer.hashCode() * 31 + notifySettings.hashCode();
    }

    @Override
    public void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }
}

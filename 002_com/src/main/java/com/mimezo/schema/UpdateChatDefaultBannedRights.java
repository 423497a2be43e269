/*
 * Update carrying a peer, default banned rights and a version int. writeBody has the peer write
 * itself, then writes the rights through Serializer.serialize, then the version as int32. getSize
 * adds the peer's own getSize, a fixed 12 when rights are present, and 8 for the constructor id
 * and version.
 */
package com.mimezo.schema;

import com.mimezo.core4.ToStringHelper;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.TlObject;

public final class UpdateChatDefaultBannedRights implements Update2 {
    public static final ObjectFactory FACTORY = new ObjectFactory(24);
    public MessageEntityBase peer;
    public ChatBannedRights defaultBannedRights;
    public int version;

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // The peer writes itself in full; the order peer, rights, version must match the reader's.
        this.peer.write(stream);
        Serializer.serialize(this.defaultBannedRights, stream);
        stream.writeInt32(this.version);
    }

    /**
     * Plain accessor for the public version field.
     */
    public final int getVersion() {
        return this.version;
    }

    @Override
    public final int getConstructorId() {
        return 1421875280;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof UpdateChatDefaultBannedRights)) {
            return false;
        }

        UpdateChatDefaultBannedRights updateChatDefaultBannedRights = (UpdateChatDefaultBannedRights) other;
        return (Intrinsics.areEqual(this.peer, updateChatDefaultBannedRights.peer)) && (Intrinsics.areEqual(this.defaultBannedRights, updateChatDefaultBannedRights.defaultBannedRights)) && (this.version == updateChatDefaultBannedRights.version);
    }

    @Override
    public final int hashCode() {
        // Both object fields are dereferenced, so they must be non-null; the result is (peer*31 +
        // rights)*31 + version.
        return ((this.defaultBannedRights.hashCode() + (this.peer.hashCode() * 31)) * 31) + this.version;
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.serialize(this, stream);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("UpdateChatDefaultBannedRights(peer=");
        sb.append(this.peer);
        sb.append(", defaultBannedRights=");
        sb.append(this.defaultBannedRights);
        sb.append(", version=");
        return ToStringHelper.appendInt(sb, this.version, ')');
    }

    @Override
    public final int getSize() {
        int bodySize;
        int bodySize2;

        TlObject tlObject = this.peer;

        if (tlObject != null) {
            bodySize = tlObject.getSize();
        } else {
            bodySize = 0;
        }

        if (this.defaultBannedRights != null) {
            bodySize2 = 12;
        } else {
            bodySize2 = 0;
        }

        // 8 covers the constructor id and version. Example: a peer whose getSize is 12 plus
        // non-null rights gives 12 + 8 + 12 = 32; null fields count 0.
        return bodySize2 + 8 + bodySize;
    }
}

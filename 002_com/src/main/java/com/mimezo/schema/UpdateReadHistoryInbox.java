/*
 * Describes an update with an optional folder id, a required peer and four int counters. It is
 * written as a flags word, the folder id only when set, the peer through its own write, then
 * maxId, stillUnreadCount, pts and ptsCount. Only peer and maxId can be reassigned after
 * construction. getSize follows the same optional layout, and equals, hashCode and toString cover
 * all six fields.
 */
package com.mimezo.schema;

import com.mimezo.tgnet.AbstractSerializedData;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.core4.ToStringHelper;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlObject;

public final class UpdateReadHistoryInbox implements Update2 {
    public static final ObjectDeserializer FACTORY = new ObjectDeserializer(23);
    /**
     * A boxed Integer so that null can mean absent; its presence sets bit 1 of the flags word.
     */
    public final Integer folderId;
    public Peer peer;
    public int maxId;
    public final int stillUnreadCount;
    public final int pts;
    public final int ptsCount;

    public UpdateReadHistoryInbox(Integer folderId, Peer peer, int maxId, int stillUnreadCount, int pts, int ptsCount) {
        super();
        // peer may not be null, because writeBody and hashCode call it without a check.
        Intrinsics.checkNotNullParameter(peer, "peer");
        this.folderId = folderId;
        this.peer = peer;
        this.maxId = maxId;
        this.stillUnreadCount = stillUnreadCount;
        this.pts = pts;
        this.ptsCount = ptsCount;
    }

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        Integer folderId = this.folderId;
        boolean hasFolderId = folderId != null;
        // The flags word is 1 when a folder id follows and 0 otherwise, so it records whether the
        // optional value is present before the value appears.
        stream.writeInt32(hasFolderId ? 1 : 0);
        if(hasFolderId) {
            Serializer.writeInteger(folderId, stream);
        }
        // The peer follows the optional folder id and comes before the four counters.
        this.peer.write(stream);
        stream.writeInt32(this.maxId);
        stream.writeInt32(this.stillUnreadCount);
        stream.writeInt32(this.pts);
        stream.writeInt32(this.ptsCount);
    }

    @Override
    public final int getConstructorId() {
        return -1667805217;
    }

    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        }
        if(!(other instanceof UpdateReadHistoryInbox)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.folderId, ((UpdateReadHistoryInbox)other).folderId)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.peer, ((UpdateReadHistoryInbox)other).peer)) {
            return false;
        }
        if(this.maxId != ((UpdateReadHistoryInbox)other).maxId) {
            return false;
        }
        if(this.stillUnreadCount != ((UpdateReadHistoryInbox)other).stillUnreadCount) {
            return false;
        }
        if(this.pts != ((UpdateReadHistoryInbox)other).pts) {
            return false;
        }
        return this.ptsCount == ((UpdateReadHistoryInbox)other).ptsCount;
    }

    @Override
    public final int hashCode() {
        Integer folderId = this.folderId;
        int folderHash = folderId == null ? 0 : folderId.hashCode();
        // folderId's hash (0 when absent) is weighted first. Peer and then each counter are folded
        // in with factor 31.
        return (((((this.peer.hashCode() + folderHash * 0x1F) * 0x1F + this.maxId) * 0x1F + this.stillUnreadCount) * 0x1F + this.pts) * 0x1F + this.ptsCount);
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.write(this, stream);
    }

    @Override
    public final String toString() {
        return ToStringHelper.finish(new StringBuilder("UpdateReadHistoryInbox(folderId=").append(this.folderId).append(", peer=").append(this.peer).append(", maxId=").append(this.maxId).append(", stillUnreadCount=").append(this.stillUnreadCount).append(", pts=").append(this.pts).append(", ptsCount="), this.ptsCount, ')');
    }

    @Override
    public final int getSize() {
        // Adds 4 bytes only when a folder id is written.
        int size = this.folderId == null ? 0 : 4;
        // 8 covers the flags word and 4 bytes matching the int constructor ID.
        size += 8;
        TlObject peer = this.peer;
        // 16 is the four int counters. For example, with a folder id and a 12-byte peer, 4 + 8 +
        // 12 + 16 = 40.
        return size + (peer != null ? peer.getSize() : 0) + 16;
    }
}

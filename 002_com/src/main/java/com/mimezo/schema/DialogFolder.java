/*
 * Models a folder entry: a pinned flag, a Folder, a peer, topMessage and four unread counters,
 * serialized in that order after a flags word. Several interface methods are served by these
 * fields under other names. getCount and setCount use topMessage, isMuted and setMuted use pinned,
 * and getDescriptor returns the Dialog2 built in the constructor. getSize adds the nested Folder
 * and peer sizes to the fixed integer fields, so it relies on those objects reporting their own
 * sizes. The no-argument constructor supplies non-null defaults so the main constructor's checks
 * pass.
 */
package com.mimezo.schema;

import com.mimezo.core4.ToStringHelper;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tl.helper.Serializer;

public final class DialogFolder implements GroupCallState {
    public static final TypedObjectFactory FACTORY = new TypedObjectFactory(22);
    public boolean pinned;
    public Folder folder;
    public MessageEntityBase peer;
    public int topMessage;
    public final int unreadMutedPeersCount;
    public final int unreadUnmutedPeersCount;
    public final int unreadMutedMessagesCount;
    public final int unreadUnmutedMessagesCount;
    /**
     * Built fresh in the constructor with id, lastMessageDate and pinnedNum set to zero. It is not
     * written by writeBody and takes no part in equals, hashCode or getSize.
     */
    public final com.mimezo.model.Dialog2 unknownFields;

    public DialogFolder(boolean pinned2, Folder folder2, MessageEntityBase peer2, int topMessage2, int unreadMutedPeersCount2, int unreadUnmutedPeersCount2, int unreadMutedMessagesCount2, int unreadUnmutedMessagesCount2) {
        // folder and peer must be non-null, because hashCode calls methods on both directly and
        // writeBody calls peer.write.
        Intrinsics.checkNotNullParameter(folder2, "folder");
        Intrinsics.checkNotNullParameter(peer2, "peer");
        this.pinned = pinned2;
        this.folder = folder2;
        this.peer = peer2;
        this.topMessage = topMessage2;
        this.unreadMutedPeersCount = unreadMutedPeersCount2;
        this.unreadUnmutedPeersCount = unreadUnmutedPeersCount2;
        this.unreadMutedMessagesCount = unreadMutedMessagesCount2;
        this.unreadUnmutedMessagesCount = unreadUnmutedMessagesCount2;
        com.mimezo.model.Dialog2 descriptor = new com.mimezo.model.Dialog2();
        descriptor.id = 0L;
        descriptor.lastMessageDate = 0;
        descriptor.pinnedNum = 0;
        this.unknownFields = descriptor;
    }

    @Override
    public final MessageEntityBase getPeer() {
        return this.peer;
    }

    @Override
    public final void writeBody(com.mimezo.tgnet.AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // pinned is the only flag, encoded as bit value 4; false writes a zero flags word.
        stream.writeInt32(this.pinned ? 4 : 0);
        Folder folder2 = this.folder;
        // The write order is flags, folder, peer, then the five ints, and getSize mirrors this
        // sequence piece by piece.
        Serializer.writeObject(folder2, stream);
        this.peer.write(stream);
        stream.writeInt32(this.topMessage);
        stream.writeInt32(this.unreadMutedPeersCount);
        stream.writeInt32(this.unreadUnmutedPeersCount);
        stream.writeInt32(this.unreadMutedMessagesCount);
        stream.writeInt32(this.unreadUnmutedMessagesCount);
    }

    @Override
    public final int getCount() {
        return this.topMessage;
    }

    @Override
    public final void setCount(int i) {
        this.topMessage = i;
    }

    @Override
    public final com.mimezo.model.Dialog2 getDescriptor() {
        return this.unknownFields;
    }

    @Override
    public final int getConstructorId() {
        return 1908216652;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DialogFolder)) {
            return false;
        }
        DialogFolder other = (DialogFolder) obj;
        if (this.pinned != other.pinned) {
            return false;
        }
        if (!Intrinsics.areEqual(this.folder, other.folder)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.peer, other.peer)) {
            return false;
        }
        if (this.topMessage != other.topMessage) {
            return false;
        }
        if (this.unreadMutedPeersCount != other.unreadMutedPeersCount) {
            return false;
        }
        if (this.unreadUnmutedPeersCount != other.unreadUnmutedPeersCount) {
            return false;
        }
        if (this.unreadMutedMessagesCount != other.unreadMutedMessagesCount) {
            return false;
        }
        if (this.unreadUnmutedMessagesCount != other.unreadUnmutedMessagesCount) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A 31-multiplier chain over every serialized field, where pinned contributes 1231 or 1237
        // as Boolean.hashCode does. unknownFields is left out, matching equals.
        int result = (((((((((((((((this.pinned ? 1231 : 1237) * 31) + this.folder.hashCode()) * 31) + this.peer.hashCode()) * 31) + this.topMessage) * 31) + this.unreadMutedPeersCount) * 31) + this.unreadUnmutedPeersCount) * 31) + this.unreadMutedMessagesCount) * 31) + this.unreadUnmutedMessagesCount);
        return result;
    }

    @Override
    public final void write(com.mimezo.tgnet.AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public final void setMuted(boolean value) {
        // setMuted and isMuted write and read the same pinned field that writeBody encodes as bit
        // value 4.
        this.pinned = value;
    }

    @Override
    public final boolean isMuted() {
        return this.pinned;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("DialogFolder(pinned=");
        sb.append(this.pinned);
        sb.append(", folder=");
        sb.append(this.folder);
        sb.append(", peer=");
        sb.append(this.peer);
        sb.append(", topMessage=");
        sb.append(this.topMessage);
        sb.append(", unreadMutedPeersCount=");
        sb.append(this.unreadMutedPeersCount);
        sb.append(", unreadUnmutedPeersCount=");
        sb.append(this.unreadUnmutedPeersCount);
        sb.append(", unreadMutedMessagesCount=");
        sb.append(this.unreadMutedMessagesCount);
        sb.append(", unreadUnmutedMessagesCount=");
        return ToStringHelper.closeWithInt(sb, this.unreadUnmutedMessagesCount, ')');
    }

    @Override
    public final int getSize() {
        int folderSize;
        int peerSize;
        Folder folder2 = this.folder;
        if (folder2 != null) {
            folderSize = folder2.getSize();
        } else {
            folderSize = 0;
        }
        // The 8 covers the constructor ID and the flags word.
        int total = folderSize + 8;
        MessageEntityBase peer2 = this.peer;
        if (peer2 != null) {
            peerSize = peer2.getSize();
        } else {
            peerSize = 0;
        }
        // The 20 is the five 32-bit ints: topMessage and the four unread counters. For example, a
        // 12-byte folder and a 12-byte peer give 12 + 8 + 12 + 20 = 52.
        return total + peerSize + 20;
    }

    /**
     * Default instance uses an empty Folder and EmptyMessageEntityBase.INSTANCE with zero counts, so the
     * non-null checks pass.
     */
    public DialogFolder() {
        this(false, new Folder(), EmptyMessageEntityBase.INSTANCE, 0, 0, 0, 0, 0);
    }
}

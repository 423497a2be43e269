/*
 * Holds one chat-list entry: its peer, top message id, read markers, unread counters, notification
 * settings and optional pts, draft and folder id. writeBody serializes these as a flag word
 * followed by the fields. Each optional value that is non-null sets a flag bit and is written
 * after the fixed fields, and getSize counts the same pieces. Through the GroupCallState
 * interface, getCount and setCount expose topMessage and isMuted and setMuted expose pinned.
 * getDescriptor returns a Dialog2 built once in the constructor.
 */
package com.mimezo.schema;

import com.mimezo.core4.ToStringHelper;
import com.mimezo.model.Dialog2;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import kotlin.jvm.internal.Intrinsics;

public final class DialogItem implements GroupCallState {
    public static final TypedObjectFactory FACTORY = new TypedObjectFactory(23);

    public boolean pinned;
    public boolean unreadMark;
    public MessageEntityBase peer;
    public int topMessage;
    public int readInboxMaxId;
    public int readOutboxMaxId;
    public int unreadCount;
    public int unreadMentionsCount;
    public int unreadReactionsCount;
    public PeerNotifySettings notifySettings;
    public Integer pts;
    public BotCommandScope draft;
    public Integer folderId;
    /**
     * Created with zero id, lastMessageDate and pinnedNum and never refreshed from the other
     * fields. getDescriptor hands out this same instance, so any change made through it is seen by
     * every caller.
     */
    public final Dialog2 counters;

    public DialogItem(
            boolean pinned,
            boolean unreadMark,
            MessageEntityBase peer,
            int topMessage,
            int readInboxMaxId,
            int readOutboxMaxId,
            int unreadCount,
            int unreadMentionsCount,
            int unreadReactionsCount,
            PeerNotifySettings notifySettings,
            Integer pts,
            BotCommandScope draft,
            Integer folderId) {
        // peer and notifySettings must be non-null, because writeBody and hashCode call methods on
        // both without checking.
        Intrinsics.checkNotNullParameter(peer, "peer");
        Intrinsics.checkNotNullParameter(notifySettings, "notifySettings");

        this.pinned = pinned;
        this.unreadMark = unreadMark;
        this.peer = peer;
        this.topMessage = topMessage;
        this.readInboxMaxId = readInboxMaxId;
        this.readOutboxMaxId = readOutboxMaxId;
        this.unreadCount = unreadCount;
        this.unreadMentionsCount = unreadMentionsCount;
        this.unreadReactionsCount = unreadReactionsCount;
        this.notifySettings = notifySettings;
        this.pts = pts;
        this.draft = draft;
        this.folderId = folderId;

        Dialog2 dialog2 = new Dialog2();
        dialog2.id = 0L;
        dialog2.lastMessageDate = 0;
        dialog2.pinnedNum = 0;
        this.counters = dialog2;
    }

    public DialogItem() {
        // The no-arg form uses EmptyMessageEntityBase as peer and settings with all four values null.
        this(false, false, EmptyMessageEntityBase.INSTANCE, 0, 0, 0, 0, 0, 0, new PeerNotifySettings(null, null, null, null), null, null, null);
    }

    @Override
    public MessageEntityBase getPeer() {
        return peer;
    }

    @Override
    public void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        boolean hasPts = pts != null;
        boolean hasDraft = draft != null;
        boolean hasFolderId = folderId != null;

        // The bits are 1 for pts, 2 for draft, 4 for pinned, 8 for unreadMark and 16 for folderId.
        // A pinned dialog with a draft and nothing else writes 6.
        stream.writeInt32((pinned ? 4 : 0) |
                 (unreadMark ? 8 : 0) |
                 (hasPts ? 1 : 0) |
                 (hasDraft ? 2 : 0) |
                 (hasFolderId ? 16 : 0));

        // The order is peer, six counters, settings, then pts, draft and folderId, and the reader
        // must follow it. The trailing optional values carry no markers of their own; only the
        // flag bits say which of them are present.
        peer.write(stream);
        stream.writeInt32(topMessage);
        stream.writeInt32(readInboxMaxId);
        stream.writeInt32(readOutboxMaxId);
        stream.writeInt32(unreadCount);
        stream.writeInt32(unreadMentionsCount);
        stream.writeInt32(unreadReactionsCount);
        PeerNotifySettings settings = notifySettings;
        // notifySettings is written through Serializer.writeBoxed, whereas peer and draft are
        // written by their own write methods.
        Serializer.writeBoxed(settings, stream);

        if (hasPts) Serializer.writeInteger(pts, stream);
        if (hasDraft) {
            Intrinsics.checkNotNull(draft);
            draft.write(stream);
        }
        if (hasFolderId) Serializer.writeInteger(folderId, stream);
    }

    @Override
    public int getCount() {
        return topMessage;
    }

    /**
     * This overwrites topMessage, so it changes the top message id that writeBody emits.
     */
    @Override
    public void setCount(int value) {
        topMessage = value;
    }

    @Override
    public Dialog2 getDescriptor() {
        return counters;
    }

    @Override
    public int getConstructorId() {
        return -1460809483;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof DialogItem)) return false;
        DialogItem o = (DialogItem) other;

        return pinned == o.pinned &&
               unreadMark == o.unreadMark &&
               Intrinsics.areEqual(peer, o.peer) &&
               topMessage == o.topMessage &&
               readInboxMaxId == o.readInboxMaxId &&
               readOutboxMaxId == o.readOutboxMaxId &&
               unreadCount == o.unreadCount &&
               unreadMentionsCount == o.unreadMentionsCount &&
               unreadReactionsCount == o.unreadReactionsCount &&
               Intrinsics.areEqual(notifySettings, o.notifySettings) &&
               Intrinsics.areEqual(pts, o.pts) &&
               Intrinsics.areEqual(draft, o.draft) &&
               Intrinsics.areEqual(folderId, o.folderId);
    }

    @Override
    public int hashCode() {
        int result = pinned ? 1231 : 1237;
        result = 31 * result + (unreadMark ? 1231 : 1237);
        result = 31 * result + peer.hashCode();
        result = 31 * result + topMessage;
        result = 31 * result + readInboxMaxId;
        result = 31 * result + readOutboxMaxId;
        result = 31 * result + unreadCount;
        result = 31 * result + unreadMentionsCount;
        result = 31 * result + unreadReactionsCount;
        result = 31 * result + notifySettings.hashCode();
        result = 31 * result + (pts == null ? 0 : pts.hashCode());
        result = 31 * result + (draft == null ? 0 : draft.hashCode());
        result = 31 * result + (folderId == null ? 0 : folderId.hashCode());
        return result;
    }

    @Override
    public void write(AbstractSerializedData stream) {
        Serializer.writeBoxed(this, stream);
    }

    @Override
    public void setMuted(boolean b) {
        // Because this writes pinned, toggling it also toggles bit 4 of the flag word written by
        // writeBody.
        pinned = b;
    }

    @Override
    public boolean isMuted() {
        return pinned;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("DialogItem(pinned=").append(pinned).append(", unreadMark=").append(unreadMark);
        sb.append(", peer=").append(peer).append(", topMessage=").append(topMessage);
        sb.append(", readInboxMaxId=").append(readInboxMaxId).append(", readOutboxMaxId=").append(readOutboxMaxId);
        sb.append(", unreadCount=").append(unreadCount).append(", unreadMentionsCount=").append(unreadMentionsCount);
        sb.append(", unreadReactionsCount=").append(unreadReactionsCount);
        sb.append(", notifySettings=").append(notifySettings).append(", pts=").append(pts);
        sb.append(", draft=").append(draft).append(", folderId=");
        return ToStringHelper.endWithValue(sb, folderId, ')');
    }

    @Override
    public int getSize() {
        // 8 covers the constructor id and the flag word, and 24 covers the six 32-bit counters.
        // pts and folderId add 4 each when present, so a dialog with both set and no draft comes
        // to 40 plus the peer and settings sizes.
        return 8 +
               (pts == null ? 0 : 4) +
               (draft == null ? 0 : draft.getSize()) +
               (folderId == null ? 0 : 4) +
               (peer == null ? 0 : peer.getSize()) + 24 +
               (notifySettings == null ? 0 : notifySettings.getSize());
    }
}

package com.mimezo.schema;

import com.mimezo.model.Message2;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.core4.ToStringHelper;
import kotlin.jvm.internal.Intrinsics;

/**
 * silent, legacy and replyTo are final; the other fields can be changed after construction.
 * descriptor is built once and is not rebuilt when fields change.
 */
public final class MessageService implements MessageBase {

    public static final TlObjectReader CREATOR = new TlObjectReader(29);

    public boolean out;

    public boolean mentioned;

    public boolean mediaUnread;

    public final boolean silent;

    public boolean post;

    public final boolean legacy;

    public int id;

    public MessageEntityBase fromId;

    public MessageEntityBase peerId;

    public final MessageReplyHeader replyTo;

    public int date;

    public InputPeerTypeMarker action;

    public Integer ttlPeriod;

    public final Message2 descriptor;

    public MessageService(boolean out2, boolean mentioned2, boolean mediaUnread2, boolean silent2, boolean post2, boolean legacy2,
            int id2, MessageEntityBase fromId2, MessageEntityBase peerId2, MessageReplyHeader replyTo2, int date2,
            InputPeerTypeMarker action2, Integer ttlPeriod2) {
        // peerId and action are required. fromId, replyTo and ttlPeriod are optional and signalled
        // by flag bits.
        Intrinsics.checkNotNullParameter(peerId2, "peerId");
        Intrinsics.checkNotNullParameter(action2, "action");
        this.out = out2;
        this.mentioned = mentioned2;
        this.mediaUnread = mediaUnread2;
        this.silent = silent2;
        this.post = post2;
        this.legacy = legacy2;
        this.id = id2;
        this.fromId = fromId2;
        this.peerId = peerId2;
        this.replyTo = replyTo2;
        this.date = date2;
        this.action = action2;
        this.ttlPeriod = ttlPeriod2;
        // This runs last, after every field is assigned, because the factory receives this.
        this.descriptor = new Message2();
    }

    @Override
    public void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        boolean out = this.out;
        boolean mentioned = this.mentioned;
        boolean mediaUnread = this.mediaUnread;
        boolean post = this.post;
        // Each presence test is taken once, so the flags word and the optional writes below always
        // agree.
        boolean fromIdPresent = fromId != null;
        boolean replyToPresent = replyTo != null;
        boolean ttlPresent = ttlPeriod != null;
        // flags: one bit per boolean field and per optional field that is present
        stream.writeInt32((out ? 2 : 0)
                | (mentioned ? 16 : 0)
                | (mediaUnread ? 32 : 0)
                | (silent ? 8192 : 0)
                | (post ? 16384 : 0)
                | (legacy ? 524288 : 0)
                | (fromIdPresent ? 256 : 0)
                | (replyToPresent ? 8 : 0)
                | (ttlPresent ? 33554432 : 0));
        // Order after the flags: id, fromId if set, peerId, replyTo if set, date, action,
        // ttlPeriod if set. Example: an outgoing message with only fromId set has flags 2 | 256 =
        // 258.
        stream.writeInt32(id);
        if (fromIdPresent) {
            // The field is read once, so the value checked is the value written.
            TlObject fromIdObject = fromId;
            Intrinsics.checkNotNull(fromIdObject);
            fromIdObject.write(stream);
        }
        peerId.write(stream);
        if (replyToPresent) {
            MessageReplyHeader replyToObject = replyTo;
            Intrinsics.checkNotNull(replyToObject);
            Serializer.writeObject(replyToObject, stream);
        }
        stream.writeInt32(date);
        action.write(stream);
        if (ttlPresent) {
            Serializer.writeIntValue(ttlPeriod, stream);
        }
    }

    @Override
    public Message2 getDescriptor() {
        return this.descriptor;
    }

    public InputPeerTypeMarker getAction() {
        return this.action;
    }

    @Override
    public int getConstructorId() {
        return 721967202;
    }

    public MessageService() {
        // EmptyPeer.INSTANCE and EmptyAction.INSTANCE keep the two required fields non-null. All
        // optional fields are null, so the flags word is 0.
        this(false, false, false, false, false, false, 0, null, EmptyPeer.INSTANCE, null, 0, EmptyAction.INSTANCE, null);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MessageService)) {
            return false;
        }
        MessageService that = (MessageService) other;
        if (out != that.out) {
            return false;
        }
        if (mentioned != that.mentioned) {
            return false;
        }
        if (mediaUnread != that.mediaUnread) {
            return false;
        }
        if (silent != that.silent) {
            return false;
        }
        if (post != that.post) {
            return false;
        }
        if (legacy != that.legacy) {
            return false;
        }
        if (id != that.id) {
            return false;
        }
        if (!Intrinsics.areEqual(fromId, that.fromId)) {
            return false;
        }
        if (!Intrinsics.areEqual(peerId, that.peerId)) {
            return false;
        }
        if (!Intrinsics.areEqual(replyTo, that.replyTo)) {
            return false;
        }
        if (date != that.date) {
            return false;
        }
        if (!Intrinsics.areEqual(action, that.action)) {
            return false;
        }
        return Intrinsics.areEqual(ttlPeriod, that.ttlPeriod);
    }

    @Override
    public int getId() {
        return this.id;
    }

    public int hashCode() {
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false. peerId and
        // action must be non-null here.
        return (((((((((((
                (out ? 1231 : 1237) * 31
                + (mentioned ? 1231 : 1237)) * 31
                + (mediaUnread ? 1231 : 1237)) * 31
                + (silent ? 1231 : 1237)) * 31
                + (post ? 1231 : 1237)) * 31
                + (legacy ? 1231 : 1237)) * 31
                + id) * 31
                + (fromId == null ? 0 : fromId.hashCode())) * 31
                + peerId.hashCode()) * 31
                + (replyTo == null ? 0 : replyTo.hashCode())) * 31
                + date) * 31
                + action.hashCode()) * 31
                + (ttlPeriod != null ? ttlPeriod.hashCode() : 0);
    }

    @Override
    public void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public void setId(int i) {
        // Changing the id does not rebuild descriptor, which was built in the constructor.
        this.id = i;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("MessageService(out=").append(out).append(", mentioned=").append(mentioned).append(", mediaUnread=").append(mediaUnread).append(", silent=").append(silent).append(", post=").append(post).append(", legacy=").append(legacy).append(", id=").append(id).append(", fromId=").append(fromId).append(", peerId=").append(peerId).append(", replyTo=").append(replyTo).append(", date=").append(date).append(", action=").append(action).append(", ttlPeriod=");
        return ToStringHelper.appendObject(sb, ttlPeriod, ')');
    }

    @Override
    public int getSize() {
        int size;
        TlObject replyToObject = replyTo;
        int replyToSize = replyToObject == null ? 0 : replyToObject.getSize();
        // Fixed parts are the constructor id, the flags word, id and date, plus 4 when ttlPeriod
        // is set. Nested objects add their own sizes, and a null one adds 0. Example: fromId 12,
        // peerId 12, action 4, nothing else: 16 + 28 = 44.
        int size2 = replyToSize + 4 + 4;
        TlObject fromIdObject = fromId;
        size = (fromIdObject != null ? fromIdObject.getSize() : 0) + size2 + (ttlPeriod == null ? 0 : 4) + 4;
        TlObject peerIdObject = peerId;
        size += (peerIdObject != null ? peerIdObject.getSize() : 0) + 4;
        TlObject actionObject = action;
        return size + (actionObject != null ? actionObject.getSize() : 0);
    }
}

/*
 * Holds a deleted message record: id, peer, optional sender, two timestamps and three boolean
 * markers. The constructor requires a non-null peer and creates a fresh Message2 descriptor for
 * each instance, which getDescriptor returns. writeBody writes a flags word built from sender
 * presence and the three booleans, then id, peer, the optional sender, date and deleteDate, and
 * getSize sums the same parts. id can also change later through setId, while descriptor and post
 * stay fixed after construction.
 */
package com.mimezo.schema;

import com.mimezo.model.Message2;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;

public final class MessageDeleted implements MessageBase {
    public static final MessageActionFactory constructorInfo = new MessageActionFactory(21);

    /**
     * Created per instance in the constructor; left out of equals, hashCode, toString and the
     * serialized body.
     */
    public final Message2 descriptor;
    public int id;

    public MessageEntityBase peerId;
    /**
     * Optional sender; null clears flag 1 and omits it from the body.
     */
    public MessageEntityBase fromId;
    public int date;
    public int deleteDate;
    public boolean out;
    public boolean deletedByYou;
    public final boolean post;

    public MessageDeleted(boolean out, int id, MessageEntityBase peer_id,
                          MessageEntityBase from_id, int date,
                          int deleteDate, boolean deletedByYou, boolean post) {
        // peer_id must be non-null; writeBody and hashCode call methods on peerId without checking
        // it.
        Intrinsics.checkNotNullParameter(peer_id, "peerId");
        this.out = out;
        this.id = id;
        this.peerId = peer_id;
        this.fromId = from_id;
        this.date = date;
        this.deleteDate = deleteDate;
        this.deletedByYou = deletedByYou;
        this.post = post;
        this.descriptor = new Message2();
    }

    @Override
    public final void setId(int id) {
        this.id = id;
    }

    @Override 
    public final void writeBody(AbstractSerializedData tlStream) {

        Intrinsics.checkNotNullParameter(tlStream, "stream");
        MessageEntityBase from_id = this.fromId;
        boolean has_from_id = from_id != null;
        
        // flags: 1 = sender present, 2 = out, 4 = deletedByYou, 8 = post. Example: sender set and
        // out true give 1 | 2 = 3.
        tlStream.writeInt32((has_from_id ? 1 : 0) | (this.out ? 2 : 0) | (this.deletedByYou ? 4 : 0) | (this.post ? 8 : 0));
        tlStream.writeInt32(this.id);
        this.peerId.write(tlStream);
        if (has_from_id) {
            
            from_id.write(tlStream);
        }
        // date and deleteDate follow the optional sender, so their offsets shift by the sender's
        // size when it is present.
        tlStream.writeInt32(this.date);
        tlStream.writeInt32(this.deleteDate);
    }

    @Override
    public final Message2 getDescriptor() {
        return this.descriptor;
    }

    @Override
    public final int getConstructorId() {
        return -1654602481;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MessageDeleted)) {
            return false;
        }
        MessageDeleted that = (MessageDeleted) other;
        // Compares every field except descriptor, so records with different descriptors can still
        // be equal.
        return this.out == that.out && this.id == that.id &&
                 Intrinsics.areEqual(this.peerId, that.peerId) &&
                Intrinsics.areEqual(this.fromId, that.fromId)
                && this.date == that.date && this.deleteDate == that.deleteDate
                 && this.deletedByYou == that.deletedByYou
                && this.post == that.post;
    }

    @Override
    public final int getId() {
        return this.id;
    }

    @Override
    public final int hashCode() {
        // Boolean fields hash as 1231 or 1237, like Boolean.hashCode, and fields combine with 31
        // in equals order.
        int hashCode = (this.out ? 1231 : 1237) * 31;
        int i = this.id;
        int hash_peer = ((hashCode + i) * 31) + this.peerId.hashCode();
        int hash_from = hash_peer * 31 + (this.fromId != null ? this.fromId.hashCode() : 0);
        int result = ((hash_from * 31) + this.date) * 31 + this.deleteDate;
        return (((result * 31) + (this.deletedByYou ? 1231 : 1237)) * 31) + (this.post ? 1231 : 1237);
    }

    @Override
    public final void write(AbstractSerializedData tlStream) {
        Serializer.serialize(this, tlStream);
    }

    @Override
    public final String toString() {
        StringBuilder postHolder = new StringBuilder("MessageDeleted(out=");
        postHolder.append(this.out);
        postHolder.append(", id=");
        postHolder.append(this.id);
        postHolder.append(", peerId=");
        postHolder.append(this.peerId);
        postHolder.append(", fromId=");
        postHolder.append(this.fromId);
        postHolder.append(", date=");
        postHolder.append(this.date);
        postHolder.append(", deleteDate=");
        postHolder.append(this.deleteDate);
        postHolder.append(", deletedByYou=");
        postHolder.append(this.deletedByYou);
        postHolder.append(", post=");
        postHolder.append(this.post);
        postHolder.append(')');
        return postHolder.toString();
    }

    @Override 
    public final int getSize() {
        // 12 is flags, id and 4 bytes that writeBody does not write; the trailing 8 below covers
        // date and deleteDate.
        int i = 12;
        
        MessageEntityBase from_id = this.fromId;
        int from_size = from_id != null ? from_id.getSize() : 0;
        i += from_size;
        
        MessageEntityBase peer_id = this.peerId;
        // Example: a 12-byte peer and no sender give 12 + 0 + 12 + 8 = 32.
        int size = i + (peer_id != null ? peer_id.getSize() : 0) + 8;
        return size;
    }

}

/*
 * Carries a channel, a participant and a set of banned rights, writes them in that order as one
 * request, and reads the reply as an UpdateMarker2. getSize mirrors writeBody field by field and
 * counts the rights as a constant block. A no-argument constructor fills the fields with
 * UnsupportedObject.INSTANCE, EmptyInputStub.INSTANCE and a new ChatBannedRights, so none of them
 * is null and writeBody, getSize and hashCode can run on it. equals and hashCode cover all three
 * fields.
 */
package com.mimezo.channels;

import com.mimezo.tgnet.NativeByteBuffer;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.schema.ChatBannedRights;
import com.mimezo.schema.EmptyInputStub;
import com.mimezo.schema.GroupCallBase;
import com.mimezo.schema.Peer3;
import com.mimezo.schema.TlReader;
import com.mimezo.schema.ToStringAndHash;
import com.mimezo.schema.UnsupportedObject;
import com.mimezo.schema.UpdateMarker2;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;

public final class EditBannedRequest implements TlMethod {
    /**
     * FACTORY is built with 3, a value no other class here uses.
     */
    public static final TlObjectFactory FACTORY = new TlObjectFactory(3);
    public GroupCallBase channel;
    public Peer3 participant;
    public ChatBannedRights bannedRights;

    /**
     * All three arguments are null-checked, so an instance built here starts with no null field.
     */
    public EditBannedRequest(GroupCallBase channel, Peer3 participant, ChatBannedRights bannedRights) {
        Intrinsics.checkNotNullParameter(channel, "channel");
        Intrinsics.checkNotNullParameter(participant, "participant");
        Intrinsics.checkNotNullParameter(bannedRights, "bannedRights");
        this.channel = channel;
        this.participant = participant;
        this.bannedRights = bannedRights;
    }

    @Override
    public int getConstructorId() {
        return -1763259007;
    }

    @Override
    public void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        this.channel.write(stream);
        this.participant.write(stream);
        ChatBannedRights chatBannedRights = this.bannedRights;
        // getClass() throws NullPointerException if bannedRights was reassigned to null; by then
        // channel and participant have already been written.
        chatBannedRights.getClass();
        Serializer.writeObject(chatBannedRights, stream);
    }

    @Override
    public TlObject parseResponse(NativeByteBuffer stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // Throws ClassCastException if the decoded reply is not an UpdateMarker2.
        return (UpdateMarker2) Serializer.readObject(TlReader.listReader, stream);
    }

    @Override
    public String toString() {
        return "EditBanned(channel=" + this.channel + ", participant=" + this.participant + ", bannedRights=" + this.bannedRights + ")";
    }

    @Override
    public int getSize() {
        GroupCallBase groupCallBase = this.channel;
        // Example: if channel and participant report 8 bytes each, the total is 8 + 4 + 8 + 12 =
        // 32.
        int sizeof = (groupCallBase != null ? groupCallBase.getSize() : 0) + 4;
        Peer3 peer3 = this.participant;
        // The banned rights always take a fixed 12 bytes
        return sizeof + (peer3 != null ? peer3.getSize() : 0) + (this.bannedRights != null ? 12 : 0);
    }

    public EditBannedRequest() {
        // Delegates to the three-argument constructor, so the same null checks run on these
        // values.
        this(UnsupportedObject.INSTANCE, EmptyInputStub.INSTANCE, new ChatBannedRights());
    }

    @Override
    public boolean equals(Object obj) {
        GroupCallBase groupCallBase;
        Peer3 peer3;
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EditBannedRequest)) {
            return false;
        }
        EditBannedRequest editBannedRequest = (EditBannedRequest) obj;
        groupCallBase = editBannedRequest.channel;
        // The checks are chained in field order, and any mismatch drops through to the final
        // false.
        if (Intrinsics.areEqual(this.channel, groupCallBase)) {
            peer3 = editBannedRequest.participant;
            if (Intrinsics.areEqual(this.participant, peer3)) {
                ChatBannedRights chatBannedRights = editBannedRequest.bannedRights;
                if (Intrinsics.areEqual(this.bannedRights, chatBannedRights)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Adds bannedRights' hash to the value ToStringAndHash.hashCombine returns for
        // participant, the channel hash times 31, and 31. These are the fields equals compares, so
        // equal requests get the same hash.
        return this.bannedRights.hashCode() + ToStringAndHash.hashCombine(this.participant, this.channel.hashCode() * 31, 31);
    }
}

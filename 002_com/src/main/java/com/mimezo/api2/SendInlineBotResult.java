/*
 * Builds a request carrying four boolean options, a target peer, random and query ids, a result id
 * string and three optional values, and reads its reply through Serializer.readObject with
 * TlReader.listReader, cast to UpdateMarker2. writeBody folds the booleans and the presence of
 * replyToMsgId, scheduleDate and sendAs into one flags word, then writes the peer and each field
 * in a fixed order, skipping absent optional values. getSize recomputes the same layout.
 * background is final and can only be set through a constructor, while every other field has a
 * setter.
 */
package com.mimezo.api2;

import com.mimezo.tgnet.NativeByteBuffer;
import com.mimezo.homecountry.Utf8Utils;
import com.mimezo.schema.EmptyInputStub;
import com.mimezo.schema.Peer3;
import com.mimezo.schema.ToStringAndHash;
import com.mimezo.schema.TlReader;
import com.mimezo.schema.UpdateMarker2;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;
import kotlin.jvm.internal.Intrinsics;

public final class SendInlineBotResult implements TlMethod {
    public static final TypeReader CONSTRUCTOR = new TypeReader(3);
    public boolean silent;
    /**
     * Being final, this can only be chosen at construction; writeBody reads it for flag bit 64.
     */
    public final boolean background;
    public boolean clearDraft;
    public boolean hideVia;
    public Peer3 peer;
    /**
     * replyToMsgId, scheduleDate and sendAs are optional: null leaves the field out of the body
     * and clears its flag bit.
     */
    public Integer replyToMsgId;
    public long randomId;
    public long queryId;
    public String id;
    public Integer scheduleDate;
    public Peer3 sendAs;

    public SendInlineBotResult() {
        // The defaults use EmptyInputStub.INSTANCE for the peer, which the full constructor
        // requires to be non-null, and a zero-length id.
        this(false, false, false, false, EmptyInputStub.INSTANCE,
                null, 0L, 0L, "", null, null);
    }

    public SendInlineBotResult(boolean silent, boolean background, boolean clearDraft, boolean hideVia,
                               Peer3 peer, Integer replyToMsgId, long randomId, long queryId, String id,
                               Integer scheduleDate, Peer3 sendAs) {
        Intrinsics.checkNotNullParameter(peer, "peer");
        this.silent = silent;
        this.background = background;
        this.clearDraft = clearDraft;
        this.hideVia = hideVia;
        this.peer = peer;
        this.replyToMsgId = replyToMsgId;
        this.randomId = randomId;
        this.queryId = queryId;
        this.id = id;
        this.scheduleDate = scheduleDate;
        this.sendAs = sendAs;
    }

    public final void setSilent(boolean silent) {
        this.silent = silent;
    }

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        boolean silent = this.silent;
        boolean clearDraft = this.clearDraft;
        boolean hideVia = this.hideVia;
        Integer replyToMsgId = this.replyToMsgId;
        Integer scheduleDate = this.scheduleDate;
        Peer3 sendAs = this.sendAs;
        // Bits are replyToMsgId 1, silent 32, background 64, clearDraft 128, scheduleDate 1024,
        // hideVia 2048 and sendAs 8192; silent with a scheduleDate gives 32 | 1024 = 1056. The
        // presence bits must match the optional fields written below.
        stream.writeInt32((sendAs != null ? 8192 : 0) |
                (silent ? 32 : 0) |
                (this.background ? 64 : 0) |
                (clearDraft ? 128 : 0) |
                (hideVia ? 2048 : 0) |
                (replyToMsgId != null ? 1 : 0) |
                (scheduleDate != null ? 1024 : 0));
        // The order after the flags is peer, replyToMsgId if set, randomId, queryId, id,
        // scheduleDate if set, then sendAs if set; getSize counts the same set of fields.
        this.peer.write(stream);
        if (replyToMsgId != null) {
            Serializer.writeInteger(this.replyToMsgId, stream);
        }
        stream.writeInt64(this.randomId);
        stream.writeInt64(this.queryId);
        // id is always written, so it must be non-null by this point; setId enforces that.
        stream.writeString(this.id);
        if (scheduleDate != null) {
            Serializer.writeInteger(this.scheduleDate, stream);
        }
        if (sendAs != null) {
            TlObject sendAsObject = this.sendAs;
            Intrinsics.checkNotNull(sendAsObject);
            sendAsObject.write(stream);
        }
    }

    // Sets the flag to the given value.
    public final void setClearDraft(boolean clearDraft) {
        this.clearDraft = clearDraft;
    }

    @Override
    public final int getConstructorId() {
        return 2057376407;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SendInlineBotResult)) return false;
        SendInlineBotResult other = (SendInlineBotResult) o;
        return this.silent == other.silent &&
                this.background == other.background &&
                this.clearDraft == other.clearDraft &&
                this.hideVia == other.hideVia &&
                Intrinsics.areEqual(this.peer, other.peer) &&
                Intrinsics.areEqual(this.replyToMsgId, other.replyToMsgId) &&
                this.randomId == other.randomId &&
                this.queryId == other.queryId &&
                Intrinsics.areEqual(this.id, other.id) &&
                Intrinsics.areEqual(this.scheduleDate, other.scheduleDate) &&
                Intrinsics.areEqual(this.sendAs, other.sendAs);
    }

    public final void setHideVia(boolean hideVia) {
        this.hideVia = hideVia;
    }

    public final void setId(String id) {
        // Rejects null with Kotlin's intrinsic check, so id stays writable by writeBody.
        Intrinsics.checkNotNullParameter(id, "<set-?>");
        this.id = id;
    }

    @Override
    public final TlObject parseResponse(NativeByteBuffer stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        return (UpdateMarker2) Serializer.readObject(TlReader.listReader, stream);
    }

    @Override
    public final int hashCode() {
        int h1 = this.silent ? 1231 : 1237;
        int h2 = this.background ? 1231 : 1237;
        int h3 = this.clearDraft ? 1231 : 1237;
        int h4 = this.hideVia ? 1231 : 1237;
        // Each boolean contributes 1231 or 1237, as Boolean.hashCode does, and the running total
        // is multiplied by 31 before the next field is added.
        int h5 = ToStringAndHash.hashObject(this.peer, ((((h1 * 31 + h2) * 31 + h3) * 31 + h4) * 31), 31);
        int h6 = (h5 + (this.replyToMsgId == null ? 0 : this.replyToMsgId.hashCode())) * 31;
        long randomId = this.randomId;
        // Longs are folded as their high 32 bits XOR their low 32 bits, as in Long.hashCode.
        int h7 = (h6 + (int) ((randomId >>> 32) ^ randomId)) * 31;
        long queryId = this.queryId;
        int h8 = Serializer.hashString((h7 + (int) ((queryId >>> 32) ^ queryId)) * 31, 31, this.id);
        int h9 = (h8 + (this.scheduleDate == null ? 0 : this.scheduleDate.hashCode())) * 31;
        return h9 + (this.sendAs != null ? this.sendAs.hashCode() : 0);
    }

    public final void setPeer(Peer3 peer) {
        this.peer = peer;
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    public final void setQueryId(long queryId) {
        this.queryId = queryId;
    }

    public final void setRandomId(long randomId) {
        this.randomId = randomId;
    }

    public final void setReplyToMsgId(Integer replyToMsgId) {
        this.replyToMsgId = replyToMsgId;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("SendInlineBotResult(silent=");
        sb.append(this.silent);
        sb.append(", background=");
        sb.append(this.background);
        sb.append(", clearDraft=");
        sb.append(this.clearDraft);
        sb.append(", hideVia=");
        sb.append(this.hideVia);
        sb.append(", peer=");
        sb.append(this.peer);
        sb.append(", replyToMsgId=");
        sb.append(this.replyToMsgId);
        sb.append(", randomId=");
        sb.append(this.randomId);
        sb.append(", queryId=");
        sb.append(this.queryId);
        sb.append(", id=");
        sb.append(this.id);
        sb.append(", scheduleDate=");
        sb.append(this.scheduleDate);
        sb.append(", sendAs=");
        return Serializer.finishWithObject(sb, this.sendAs, ')');
    }

    @Override
    public final int getSize() {
        // 8 bytes for the constructor id and flags word, plus 4 for each present Integer.
        int flagsSize = (this.replyToMsgId == null ? 0 : 4) + 8 + (this.scheduleDate == null ? 0 : 4);
        TlObject sendAs = this.sendAs;
        int idSize = 0;
        // 16 covers randomId and queryId; the size of sendAs is added when it is set.
        int size = 16 + flagsSize + (sendAs != null ? sendAs.getSize() : 0);
        TlObject peer = this.peer;
        int sizeWithPeer = size + (peer != null ? peer.getSize() : 0);
        String id = this.id;
        if (id != null) {
            // Follows the same string rule as elsewhere: a 1-byte prefix below 254 bytes,
            // otherwise 4, padded to a multiple of 4. With no optional values and id "x", the
            // total is 24 + 4 + the peer's size.
            int length = Utf8Utils.utf8Length(id) < 254 ? Utf8Utils.utf8Length(id) + 1 : Utf8Utils.utf8Length(id) + 4;
            idSize = (length & 3) == 0 ? length : (4 - (length & 3)) + length;
        }
        return sizeWithPeer + idSize;
    }

    public final void setScheduleDate(Integer scheduleDate) {
        this.scheduleDate = scheduleDate;
    }

    public final void setSendAs(Peer3 sendAs) {
        this.sendAs = sendAs;
    }
}

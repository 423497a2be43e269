/*
 * Represents a short chat message update: four boolean markers, ids, the text, pts counters, a
 * date and five optional fields. writeBody packs the booleans and the presence of each optional
 * field into one flags int. It then writes the fixed fields, followed by only the optional fields
 * that are non-null, in a fixed order. getSize adds up the same pieces, including the
 * length-prefixed, padded message. equals, hashCode and toString cover all sixteen fields.
 */
package com.mimezo.schema;

import com.mimezo.homecountry.Utf8Utils;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.core4.ToStringHelper;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlObject;
import java.util.ArrayList;
import java.util.Iterator;

public final class UpdateShortChatMessage implements TlUpdates {
    public static final TlFactoryScheduled CONSTRUCTOR_ID = new TlFactoryScheduled(28);
    /**
     * The four booleans are not written as fields of their own; each survives only as a bit in the
     * flags int.
     */
    public boolean out;
    public boolean mentioned;
    public boolean mediaUnread;
    public boolean silent;
    public int id;
    public long fromId;
    public long chatId;
    public String message;
    public int pts;
    public int ptsCount;
    public int date;
    /**
     * Each of the five nullable fields from here on is optional: null clears its flag bit and
     * omits it from the body.
     */
    public MessageFwdHeader fwdFrom;
    public Long viaBotId;
    public MessageReplyHeader replyTo;
    public ArrayList entities;
    public Integer ttlPeriod;

    @Override
    public final void writeBody(AbstractSerializedData outputStream) {
        boolean hasFwdFrom;
        boolean hasViaBotId;
        boolean hasReplyTo;
        boolean hasEntities;
        boolean hasTtlPeriod;
        Intrinsics.checkNotNullParameter(outputStream, "stream");
        // flag bits mark the set booleans and which optional fields follow
        int flags = this.out ? 2 : 0;
        if (this.mentioned) {
            flags |= 16;
        }
        if (this.mediaUnread) {
            flags |= 32;
        }
        if (this.silent) {
            flags |= 8192;
        }
        if (this.fwdFrom != null) {
            flags |= 4;
        }
        if (this.viaBotId != null) {
            flags |= 2048;
        }
        if (this.replyTo != null) {
            flags |= 8;
        }
        if (this.entities != null) {
            flags |= 128;
        }
        if (this.ttlPeriod != null) {
            flags |= 33554432;
        }
        outputStream.writeInt32(flags);
        // The fixed fields follow the flags in this order whatever the flags say: id, fromId,
        // chatId, message, pts, ptsCount, date.
        outputStream.writeInt32(this.id);
        outputStream.writeInt64(this.fromId);
        outputStream.writeInt64(this.chatId);
        outputStream.writeString(this.message);
        outputStream.writeInt32(this.pts);
        outputStream.writeInt32(this.ptsCount);
        outputStream.writeInt32(this.date);
        // Optional fields are written in the order fwdFrom, viaBotId, replyTo, entities,
        // ttlPeriod, each under the same null test that set its bit, so the flags and the body
        // agree.
        if (this.fwdFrom != null) {
            hasFwdFrom = true;
        } else {
            hasFwdFrom = false;
        }
        if (hasFwdFrom) {
            MessageFwdHeader fwdFrom = this.fwdFrom;
            Intrinsics.checkNotNull(fwdFrom);
            Serializer.writeObject(fwdFrom, outputStream);
        }
        if (this.viaBotId != null) {
            hasViaBotId = true;
        } else {
            hasViaBotId = false;
        }
        if (hasViaBotId) {
            Serializer.writeLong(this.viaBotId, outputStream);
        }
        if (this.replyTo != null) {
            hasReplyTo = true;
        } else {
            hasReplyTo = false;
        }
        if (hasReplyTo) {
            MessageReplyHeader replyTo = this.replyTo;
            Intrinsics.checkNotNull(replyTo);
            Serializer.writeObject(replyTo, outputStream);
        }
        if (this.entities != null) {
            hasEntities = true;
        } else {
            hasEntities = false;
        }
        if (hasEntities) {
            // With an empty list the loop writes no elements after the vector start.
            Iterator iterator = Serializer.writeVectorStart(this.entities, outputStream, 481674261);
            while (iterator.hasNext()) {
                ((TlObject) iterator.next()).write(outputStream);
            }
        }
        if (this.ttlPeriod != null) {
            hasTtlPeriod = true;
        } else {
            hasTtlPeriod = false;
        }
        if (hasTtlPeriod) {
            Serializer.writeInt(this.ttlPeriod, outputStream);
        }
    }

    @Override
    public final int getConstructorId() {
        return 1299050149;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UpdateShortChatMessage)) {
            return false;
        }
        UpdateShortChatMessage chatMessage = (UpdateShortChatMessage) obj;
        // Nullable fields go through Intrinsics.areEqual, so two nulls match and a null never
        // matches a value.
        return this.out == chatMessage.out && this.mentioned == chatMessage.mentioned && this.mediaUnread == chatMessage.mediaUnread && this.silent == chatMessage.silent && this.id == chatMessage.id && this.fromId == chatMessage.fromId && this.chatId == chatMessage.chatId && Intrinsics.areEqual(this.message, chatMessage.message) && this.pts == chatMessage.pts && this.ptsCount == chatMessage.ptsCount && this.date == chatMessage.date && Intrinsics.areEqual(this.fwdFrom, chatMessage.fwdFrom) && Intrinsics.areEqual(this.viaBotId, chatMessage.viaBotId) && Intrinsics.areEqual(this.replyTo, chatMessage.replyTo) && Intrinsics.areEqual(this.entities, chatMessage.entities) && Intrinsics.areEqual(this.ttlPeriod, chatMessage.ttlPeriod);
    }

    public final int hashCode() {
        // Booleans hash to 1231 or 1237, as Boolean.hashCode does, and each step multiplies the
        // running total by 31.
        int flagsHash = (((((this.out ? 1231 : 1237) * 31 + (this.mentioned ? 1231 : 1237)) * 31 + (this.mediaUnread ? 1231 : 1237)) * 31 + (this.silent ? 1231 : 1237)) * 31 + this.id) * 31;
        long fromId = this.fromId;
        // Both longs are folded to ints by XORing their high and low halves before being joined
        // into the hash.
        long chatId = this.chatId;
        int result = (((Serializer.addStringHash(((flagsHash + (int) (fromId ^ (fromId >>> 32))) * 31 + (int) (chatId ^ (chatId >>> 32))) * 31, 31, this.message) + this.pts) * 31 + this.ptsCount) * 31 + this.date) * 31;
        MessageFwdHeader fwdFrom = this.fwdFrom;
        // Each nullable field contributes 0 when it is null.
        result = (result + (fwdFrom == null ? 0 : fwdFrom.hashCode())) * 31;
        Long viaBotId = this.viaBotId;
        result = (result + (viaBotId == null ? 0 : viaBotId.hashCode())) * 31;
        MessageReplyHeader replyTo = this.replyTo;
        result = (result + (replyTo == null ? 0 : replyTo.hashCode())) * 31;
        ArrayList entities = this.entities;
        result = (result + (entities == null ? 0 : entities.hashCode())) * 31;
        Integer ttlPeriod = this.ttlPeriod;
        return result + (ttlPeriod != null ? ttlPeriod.hashCode() : 0);
    }

    @Override
    public final void write(AbstractSerializedData outputStream) {
        Serializer.writeObject(this, outputStream);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("UpdateShortChatMessage(out=");
        sb.append(this.out);
        sb.append(", mentioned=");
        sb.append(this.mentioned);
        sb.append(", mediaUnread=");
        sb.append(this.mediaUnread);
        sb.append(", silent=");
        sb.append(this.silent);
        sb.append(", id=");
        sb.append(this.id);
        sb.append(", fromId=");
        sb.append(this.fromId);
        sb.append(", chatId=");
        sb.append(this.chatId);
        sb.append(", message=");
        sb.append(this.message);
        sb.append(", pts=");
        sb.append(this.pts);
        sb.append(", ptsCount=");
        sb.append(this.ptsCount);
        sb.append(", date=");
        sb.append(this.date);
        sb.append(", fwdFrom=");
        sb.append(this.fwdFrom);
        sb.append(", viaBotId=");
        sb.append(this.viaBotId);
        sb.append(", replyTo=");
        sb.append(this.replyTo);
        sb.append(", entities=");
        sb.append(this.entities);
        sb.append(", ttlPeriod=");
        return ToStringHelper.appendObjectAndClose(sb, this.ttlPeriod, ')');
    }

    @Override
    public final int getSize() {
        MessageFwdHeader fwdFrom = this.fwdFrom;
        MessageReplyHeader replyTo = this.replyTo;
        // Starts from the sizes of fwdFrom and replyTo, each counted as 0 when null, plus 8.
        int size = (fwdFrom != null ? fwdFrom.getSize() : 0) + 8 + (replyTo != null ? replyTo.getSize() : 0);
        int entitiesSize;
        if (this.entities == null) {
            entitiesSize = 0;
        } else {
            Iterator iterator = this.entities.iterator();
            // A non-null list, even an empty one, counts 8 before its elements; a null list counts
            // 0.
            entitiesSize = 8;
            while (iterator.hasNext()) {
                entitiesSize += ((TlObject) iterator.next()).getSize();
            }
        }
        // viaBotId adds 8 and ttlPeriod adds 4 only when non-null, and 20 more is always added.
        size = size + entitiesSize + (this.viaBotId == null ? 0 : 8) + (this.ttlPeriod == null ? 0 : 4) + 20;
        // the message takes a length prefix (1 byte below 254, else 4) and is padded to 4 bytes
        int messageSize = Utf8Utils.utf8Length(this.message);
        if (messageSize < 254) {
            messageSize++;
        } else {
            messageSize += 4;
        }
        // The padding brings the prefixed length to a multiple of 4. A 5-byte message becomes 6,
        // with remainder 2 and padding 2, for a total of 8. At 253 bytes it becomes 254 plus 2
        // padding, and at 254 it takes the 4-byte prefix, giving 258 plus 2.
        int remainder = messageSize & 3;
        // The prefixed length, its padding, the running size and a fixed 12 are all passed to
        // Serializer.addSizes to form the result.
        return Serializer.addSizes(messageSize, remainder != 0 ? 4 - remainder : 0, size, 12);
    }
}

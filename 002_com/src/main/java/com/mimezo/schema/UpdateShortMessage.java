/*
 * Serializes a short direct-message update as a flags word, then fixed fields, then optional
 * nested headers, an entity list and integers. writeBody takes each flag bit from a boolean field
 * or from whether an optional field is non-null. It writes the optionals in a fixed order
 * (fwdFrom, viaBotId, replyTo, entities, ttlPeriod), each only when present, so a reader can use
 * the bits to know what follows. getSize must count the same parts, so adding or reordering a
 * field means changing writeBody, getSize, equals, hashCode and toString together. equals compares
 * every instance field.
 */
package com.mimezo.schema;

import com.mimezo.tl.helper.Serializer;
import com.mimezo.homecountry.Utf8Utils;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.core4.ToStringHelper;
import com.mimezo.tl2.TlObject;
import kotlin.jvm.internal.Intrinsics;
import java.util.ArrayList;
import java.util.Iterator;

public final class UpdateShortMessage implements TlUpdates {
    public ArrayList entities;
    public MessageFwdHeader fwdFrom;
    public int id;
    public boolean mediaUnread;
    public boolean mentioned;
    public boolean out;
    public String message;
    public int pts;
    public int ptsCount;
    public int date;
    public MessageReplyHeader replyTo;
    public boolean silent;
    public Integer ttlPeriod;
    public long userId;
    public Long viaBotId;
    public static final TlFactoryScheduled factory = new TlFactoryScheduled(29);

    @Override
    public int getConstructorId() {
        return 826001400;
    }

    @Override
    public void write(AbstractSerializedData tlStream) {
        Serializer.writeObject(this, tlStream);
    }

    @Override
    public void writeBody(AbstractSerializedData stream) {
        int iIntValue;
        Intrinsics.checkNotNullParameter(stream, "stream");
        boolean z = this.out;
        boolean z2 = this.mentioned;
        boolean z3 = this.mediaUnread;
        boolean z4 = this.silent;
        MessageFwdHeader messageFwdHeader = this.fwdFrom;
        boolean z5 = messageFwdHeader != null;
        Long l = this.viaBotId;
        boolean z6 = l != null;
        MessageReplyHeader messageReplyHeader = this.replyTo;
        boolean z7 = messageReplyHeader != null;
        ArrayList arrayList = this.entities;
        boolean z8 = arrayList != null;
        Integer num = this.ttlPeriod;
        // flags word: one bit per set flag or present optional field
        stream.writeInt32((z8 ? 128 : 0) | (z ? 2 : 0) | (z2 ? 16 : 0) | (z3 ? 32 : 0) | (z4 ? 8192 : 0) | (z5 ? 4 : 0) | (z6 ? 2048 : 0) | (z7 ? 8 : 0) | (num == null ? 0 : 33554432));
        stream.writeInt32(this.id);
        stream.writeInt64(this.userId);
        // message is always written, unlike the optional fields that follow.
        stream.writeString(this.message);
        stream.writeInt32(this.pts);
        stream.writeInt32(this.ptsCount);
        stream.writeInt32(this.date);
        // Each optional section below is guarded by the same test that set its flag bit, which
        // keeps the flags and the data in step.
        if (z5) {
            Intrinsics.checkNotNull(messageFwdHeader);
            Serializer.writeObject(messageFwdHeader, stream);
        }
        if (z6) {
            Serializer.writeOptionalLong(l, stream);
        }
        if (z7) {
            Intrinsics.checkNotNull(messageReplyHeader);
            Serializer.writeObject(messageReplyHeader, stream);
        }
        if (z8) {
            // The list header goes out before the elements, and each element must be a TlObject.
            Iterator itWriteListHeader = Serializer.writeListHeader(arrayList, stream, 481674261);
            while (itWriteListHeader.hasNext()) {
                ((TlObject) itWriteListHeader.next()).write(stream);
            }
        }
        // Written only when non-null, matching bit 33554432 in the flags word.
        if (num != null) {
            iIntValue = num.intValue();
            Serializer.writeOptionalInt(Integer.valueOf(iIntValue), stream);
        }
    }

    @Override
    public int getSize() {
        MessageFwdHeader messageFwdHeader = this.fwdFrom;
        // The flat 8 does not depend on fwdFrom; it is part of the constant overhead for the fixed
        // fields written before the optionals.
        int size = (messageFwdHeader == null ? 0 : messageFwdHeader.getSize()) + 8;
        MessageReplyHeader messageReplyHeader = this.replyTo;
        int size2 = size + (messageReplyHeader == null ? 0 : messageReplyHeader.getSize());
        ArrayList arrayList = this.entities;
        // i doubles as the size of viaBotId: 8 bytes when it is present, reset to 0 below when it
        // is absent.
        int i = 8;
        int i2;
        if (arrayList == null) {
            i2 = 0;
        } else {
            Iterator it = arrayList.iterator();
            // 8 for the list header plus each entity's own size; a null list adds nothing.
            i2 = 8;
            while (it.hasNext()) {
                i2 += ((TlObject) it.next()).getSize();
            }
        }
        int i3 = size2 + i2;
        if (this.viaBotId == null) {
            i = 0;
        }
        // 12 is more fixed overhead, and ttlPeriod adds 4 when present.
        int i4 = i3 + i + 12 + (this.ttlPeriod == null ? 0 : 4);
        String str = this.message;
        int iUtf8Length = Utf8Utils.utf8Length(str);
        int i5 = iUtf8Length < 254 ? iUtf8Length + 1 : iUtf8Length + 4;
        int i6 = i5 & 3;
        // The message's prefixed length, its padding to a multiple of 4 and the running total go
        // to sizeWithPadding along with a further 12; for example, a 10-byte message gives 11 with
        // its prefix and 1 padding byte.
        return Serializer.sizeWithPadding(i5, i6 == 0 ? 0 : 4 - i6, i4, 12);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UpdateShortMessage)) {
            return false;
        }
        UpdateShortMessage updateShortMessage = (UpdateShortMessage) other;
        return this.out == updateShortMessage.out && this.mentioned == updateShortMessage.mentioned && this.mediaUnread == updateShortMessage.mediaUnread && this.silent == updateShortMessage.silent && this.id == updateShortMessage.id && this.userId == updateShortMessage.userId && Intrinsics.areEqual(this.message, updateShortMessage.message) && this.pts == updateShortMessage.pts && this.ptsCount == updateShortMessage.ptsCount && this.date == updateShortMessage.date && Intrinsics.areEqual(this.fwdFrom, updateShortMessage.fwdFrom) && Intrinsics.areEqual(this.viaBotId, updateShortMessage.viaBotId) && Intrinsics.areEqual(this.replyTo, updateShortMessage.replyTo) && Intrinsics.areEqual(this.entities, updateShortMessage.entities) && Intrinsics.areEqual(this.ttlPeriod, updateShortMessage.ttlPeriod);
    }

    @Override
    public int hashCode() {
        // Booleans hash to 1231 or 1237, as Boolean.hashCode does, and userId folds its high and
        // low halves, as Long.hashCode does; each step multiplies by 31.
        int i = (((((((((((this.out ? 1231 : 1237) * 31) + (this.mentioned ? 1231 : 1237)) * 31) + (this.mediaUnread ? 1231 : 1237)) * 31) + (this.silent ? 1231 : 1237)) * 31) + this.id) * 31) + ((int) (this.userId ^ (this.userId >>> 32)))) * 31;
        String str = this.message;
        int i2 = (((((Serializer.addStringHash(i, 31, str) + this.pts) * 31) + this.ptsCount) * 31) + this.date) * 31;
        MessageFwdHeader messageFwdHeader = this.fwdFrom;
        // A null optional adds 0, so an absent field mixes in the same way as a field whose hash
        // is 0.
        int iHashCode2 = (i2 + (messageFwdHeader == null ? 0 : messageFwdHeader.hashCode())) * 31;
        Long l = this.viaBotId;
        int iHashCode3 = (iHashCode2 + (l == null ? 0 : l.hashCode())) * 31;
        MessageReplyHeader messageReplyHeader = this.replyTo;
        int iHashCode4 = (iHashCode3 + (messageReplyHeader == null ? 0 : messageReplyHeader.hashCode())) * 31;
        ArrayList arrayList = this.entities;
        int iHashCode5 = (iHashCode4 + (arrayList == null ? 0 : arrayList.hashCode())) * 31;
        Integer num = this.ttlPeriod;
        return iHashCode5 + (num != null ? num.hashCode() : 0);
    }

    @Override
    public String toString() {
        // Lists the fields in the same order that equals and hashCode use.
        return ToStringHelper.appendIntegerAndClose(new StringBuilder("UpdateShortMessage(out=").append(this.out).append(", mentioned=").append(this.mentioned).append(", mediaUnread=").append(this.mediaUnread).append(", silent=").append(this.silent).append(", id=").append(this.id).append(", userId=").append(this.userId).append(", message=").append(this.message).append(", pts=").append(this.pts).append(", ptsCount=").append(this.ptsCount).append(", date=").append(this.date).append(", fwdFrom=").append(this.fwdFrom).append(", viaBotId=").append(this.viaBotId).append(", replyTo=").append(this.replyTo).append(", entities=").append(this.entities).append(", ttlPeriod="), this.ttlPeriod, ')');
    }
}

/*
 * Short update payload carrying a message id, pts, ptsCount and date, an out flag, and optional
 * media, entity list and ttlPeriod. writeBody encodes the out flag and the presence of each
 * optional part in a flags int. It then writes the four ints and the optional parts in a fixed
 * order. getSize counts the same parts, so a null field is left out of both.
 */
package com.mimezo.schema;

import com.mimezo.core4.ToStringHelper;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl.helper.Serializer;

import java.util.ArrayList;
import java.util.Iterator;

public final class UpdateShortSentMessage implements UpdateMarker2 {

    public static final TlObjectFactory3 FACTORY = new TlObjectFactory3(0);

    public MessageTypeMarker media;

    public boolean out;

    public Integer ttlPeriod;

    public ArrayList entities;

    public int date;

    public int messageId;

    public int pts;

    public int ptsCount;

    @Override
    public void writeBody(AbstractSerializedData tlStream) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tlStream, "stream");
        boolean isOut = out;
        boolean hasMedia = this.media != null;
        ArrayList arrayList = this.entities;
        boolean hasEntities = arrayList != null;
        Integer num = this.ttlPeriod;
        // Flag bits are out 2, entities 128, media 512 and ttlPeriod 33554432. For example, an
        // outgoing update with entities only writes 2 | 128 = 130.
        tlStream.writeInt32((isOut ? 2 : 0) | (hasMedia ? 512 : 0) | (hasEntities ? 128 : 0) | (num != null ? 33554432 : 0));
        tlStream.writeInt32(this.messageId);
        tlStream.writeInt32(this.pts);
        tlStream.writeInt32(this.ptsCount);
        tlStream.writeInt32(this.date);
        // Optional parts follow the four ints in the order media, entities, ttlPeriod, each only
        // if its flag bit was set above.
        if (hasMedia) {
            TlObject tlObject = this.media;
            kotlin.jvm.internal.Intrinsics.checkNotNull(tlObject);
            tlObject.write(tlStream);
        }
        if (hasEntities) {
            // A non-null but empty list still sets bit 128 and goes through startVector with no
            // elements to write.
            Iterator it = Serializer.startVector(arrayList, tlStream, 481674261);
            while (it.hasNext()) {
                ((TlObject) it.next()).write(tlStream);
            }
        }
        if (num != null) {
            Serializer.writeInteger(num, tlStream);
        }
    }

    @Override
    public int getConstructorId() {
        return -1877614335;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UpdateShortSentMessage)) {
            return false;
        }
        UpdateShortSentMessage updateShortSentMessage = (UpdateShortSentMessage) obj;
        if (this.out != updateShortSentMessage.out) {
            return false;
        }
        if (this.messageId != updateShortSentMessage.messageId) {
            return false;
        }
        if (this.pts != updateShortSentMessage.pts) {
            return false;
        }
        if (this.ptsCount != updateShortSentMessage.ptsCount) {
            return false;
        }
        if (this.date != updateShortSentMessage.date) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.media, updateShortSentMessage.media)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.entities, updateShortSentMessage.entities)) {
            return false;
        }
        return kotlin.jvm.internal.Intrinsics.areEqual(this.ttlPeriod, updateShortSentMessage.ttlPeriod);
    }

    @Override
    public int hashCode() {
        // The boolean hashes as 1231 or 1237, as Boolean.hashCode does. Each field is then folded
        // in with factor 31, in the same order that equals compares them.
        int i = (((((((((this.out ? 1231 : 1237) * 31) + this.messageId) * 31) + this.pts) * 31) + this.ptsCount) * 31) + this.date) * 31;
        TlObject tlObject = this.media;
        int hash = (i + (tlObject == null ? 0 : tlObject.hashCode())) * 31;
        ArrayList arrayList = this.entities;
        int hash2 = (hash + (arrayList == null ? 0 : arrayList.hashCode())) * 31;
        Integer num = this.ttlPeriod;
        return hash2 + (num != null ? num.hashCode() : 0);
    }

    @Override
    public void write(AbstractSerializedData tlStream) {
        Serializer.writeObject(this, tlStream);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("UpdateShortSentMessage(out=");
        sb.append(this.out);
        sb.append(", id=");
        sb.append(this.messageId);
        sb.append(", pts=");
        sb.append(this.pts);
        sb.append(", ptsCount=");
        sb.append(this.ptsCount);
        sb.append(", date=");
        sb.append(this.date);
        sb.append(", media=");
        sb.append(this.media);
        sb.append(", entities=");
        sb.append(this.entities);
        sb.append(", ttlPeriod=");
        return ToStringHelper.appendAndClose(sb, this.ttlPeriod, ')');
    }

    @Override
    public int getSize() {
        ArrayList arrayList = this.entities;
        int entitiesSize = 0;
        if (arrayList != null) {
            // 8 bytes precede the elements whenever the list is non-null, even if it is empty. For
            // example, two 12-byte entities give 8 + 24 = 32.
            entitiesSize = 8;
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                entitiesSize += ((TlObject) it.next()).getSize();
            }
        }
        int size = entitiesSize + 8;
        TlObject tlObject = this.media;
        // The fixed part is 8 + 16 = 24 bytes: constructor id, flags and the four ints. ttlPeriod
        // adds 4, so an update whose only optional part is ttlPeriod comes to 28.
        return ((tlObject != null ? tlObject.getSize() : 0) + size + (this.ttlPeriod != null ? 4 : 0)) + 16;
    }
}

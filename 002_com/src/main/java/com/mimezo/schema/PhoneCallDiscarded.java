/*
 * Describes an ended call with three boolean options, a 64-bit id, an optional reason object and
 * an optional duration, all encoded behind one flags word. writeBody packs the booleans and the
 * presence of the two optional fields into that word. It then writes the id, the reason and the
 * duration, skipping each optional one when it is null. getSize predicts the same layout plus the
 * constructor id. The booleans cost no bytes of their own, because they live only in the flags.
 */
package com.mimezo.schema;

import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.core4.ToStringHelper;
import com.mimezo.tl2.TlObject;
import kotlin.jvm.internal.Intrinsics;

public final class PhoneCallDiscarded implements PhoneCallAcceptedType, LongIdentified {
    public static final ConstructorDescriptorD SERIALIZER = new ConstructorDescriptorD(20);

    public boolean needRating;
    public boolean needDebug;
    public boolean video;
    public long id;
    /**
     * Typed as Object but cast to TlObject whenever it is sized or written; null means absent and
     * leaves flag bit 0 clear.
     */
    public Object reason;
    /**
     * Null means absent and leaves flag bit 1 clear; a present value costs 4 bytes.
     */
    public Integer duration;

    @Override
    public int getConstructorId() {
        return 1355435489;
    }

    @Override
    public int getSize() {
        Object obj = this.reason;
        int iA = 0;
        int size;
        if (obj != null) {
            size = ((TlObject) obj).getSize();
        } else {
            size = 0;
        }
        // The 8 covers the constructor id and the flags word.
        size += 8;
        // Adds 4 more for a present duration, then 8 for the int64 id.
        return size + (this.duration != null ? 4 : iA) + 8;
    }

    @Override
    public long getId() {
        return this.id;
    }

    @Override
    public void writeBody(AbstractSerializedData stream) {
        Integer num = this.duration;
        Intrinsics.checkNotNullParameter(stream, "stream");
        boolean z = this.needRating;
        boolean z2 = true;
        boolean z3 = this.needDebug;
        boolean z4 = this.video;
        Object obj = this.reason;
        boolean z5 = obj != null;
        if (num == null) {
            z2 = false;
        }
        // Bit 0 marks a reason, bit 1 a duration, bit 2 needRating, bit 3 needDebug and bit 6
        // video. For example, needRating and video set, with a reason but no duration, give 4|64|1
        // = 69.
        stream.writeInt32((z ? 4 : 0) | (z3 ? 8 : 0) | (z4 ? 64 : 0) | (z5 ? 1 : 0) | (z2 ? 2 : 0));
        stream.writeInt64(this.id);
        // The optional fields follow the id in bit order, reason then duration, so a reader can
        // decide from the flags which ones to consume.
        if (z5) {
            ((TlObject) obj).write(stream);
        }
        if (z2) {
            Serializer.writeIntValue(num, stream);
        }
    }

    @Override
    public void write(AbstractSerializedData stream) {
        Serializer.writeBoxed(this, stream);
    }

    @Override
    public int hashCode() {
        int i;
        int i2;
        int i3;
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false, and each flag is
        // folded in that way in turn.
        int iHashCode = 1237;
        if (this.needRating) {
            i = 1231;
        } else {
            i = 1237;
        }
        int i4 = ((i * 31) + (this.needDebug ? 1231 : 1237)) * 31;
        if (this.video) {
            iHashCode = 1231;
        }
        int iHashCode2 = (((i4 + iHashCode) * 31) + Long.hashCode(this.id)) * 31;
        if (this.reason == null) {
            i2 = 0;
        } else {
            i2 = this.reason.hashCode();
        }
        int i5 = (iHashCode2 + i2) * 31;
        Integer num = this.duration;
        if (num == null) {
            i3 = 0;
        } else {
            i3 = num.hashCode();
        }
        return i5 + i3;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PhoneCallDiscarded)) {
            return false;
        }
        PhoneCallDiscarded phoneCallDiscarded = (PhoneCallDiscarded) obj;
        if (this.needRating != phoneCallDiscarded.needRating || this.needDebug != phoneCallDiscarded.needDebug || this.video != phoneCallDiscarded.video || this.id != phoneCallDiscarded.id || !Intrinsics.areEqual(this.reason, phoneCallDiscarded.reason) || !Intrinsics.areEqual(this.duration, phoneCallDiscarded.duration)) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return ToStringHelper.appendObjectAndClose(new StringBuilder("PhoneCallDiscarded(needRating=").append(this.needRating).append(", needDebug=")
                .append(this.needDebug).append(", video=").append(this.video).append(", id=").append(this.id).append(", reason=").append(this.reason)
                .append(", duration="), this.duration, ')');
    }
}

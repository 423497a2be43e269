/*
 * Describes a call by id, an optional reason, an optional duration and a video switch. writeBody
 * packs which optional fields are present, plus the video switch, into one flags word. It then
 * writes the call id and only the fields that are present, and getSize counts the same pieces.
 * Equality and hashing cover all four fields.
 */
package com.mimezo.schema;

import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.core4.ToStringHelper;
import com.mimezo.tl2.TlObject;

public final class MessageActionPhoneCall implements InputPeerTypeMarker {
    public static final MessageActionFactory FACTORY = new MessageActionFactory(18);
    public long callId;
    public Integer duration;
    /**
     * Held as Object, but writeBody treats it as TlObject and getReason as MediaMarker, so
     * whatever is stored must cast to the type each caller uses.
     */
    public Object reason;
    public boolean video;

    @Override
    public final int getConstructorId() {
        return -2132731265;
    }

    public final Integer getDuration() {
        return this.duration;
    }

    public final MediaMarker getReason() {
        return (MediaMarker) this.reason;
    }

    public final boolean getVideo() {
        return this.video;
    }

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Integer num = this.duration;
        Intrinsics.checkNotNullParameter(stream, "stream");
        boolean z = this.video;
        Object obj = this.reason;
        boolean z2 = obj != null;
        boolean z3 = num != null;
        // Bit 1 marks a reason, bit 2 a duration and bit 4 video. For example, a video call with a
        // duration and no reason gives 2 | 4 = 6.
        int i = (z2 ? 1 : 0) | (z3 ? 2 : 0) | (z ? 4 : 0);
        // The flags come first so a reader knows which optional fields follow the call id.
        stream.writeInt32(i);
        stream.writeInt64(this.callId);
        // Optional parts follow in a fixed order, reason then duration, matching their flag bits.
        if (z2) {
            Intrinsics.checkNotNull(obj);
            ((TlObject) obj).write(stream);
        }
        if (z3) {
            Serializer.writeInteger(num, stream);
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MessageActionPhoneCall)) {
            return false;
        }
        MessageActionPhoneCall that = (MessageActionPhoneCall) other;
        if (this.video != that.video) {
            return false;
        }
        if (this.callId != that.callId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.reason, that.reason)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.duration, that.duration)) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // 1231 and 1237 are the values Boolean.hashCode uses for true and false.
        int result = this.video ? 1231 : 1237;
        long j = this.callId;
        int result2 = ((result * 31) + ((int) (j ^ (j >>> 32)))) * 31;
        Object obj = this.reason;
        Integer num = this.duration;
        int result3 = ((result2 + (obj != null ? obj.hashCode() : 0)) * 31) + (num != null ? num.hashCode() : 0);
        return result3;
    }

    @Override
    public final String toString() {
        return ToStringHelper.appendObjectAndClose(new StringBuilder("MessageActionPhoneCall(video=").append(this.video).append(", callId=")
                .append(this.callId).append(", reason=").append(this.reason).append(", duration="), this.duration, ')');
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.writeBoxed(this, stream);
    }

    @Override
    public final int getSize() {
        Object obj = this.reason;
        // The fixed part is 16 bytes: 4 for the constructor id, 4 for the flags and 8 for the call
        // id. A duration adds 4, so no reason with a duration gives 8 + 0 + 4 + 8 = 20.
        return 8 + (obj != null ? ((TlObject) obj).getSize() : 0) + (this.duration != null ? 4 : 0) + 8;
    }
}

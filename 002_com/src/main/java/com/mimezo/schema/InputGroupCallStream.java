/*
 * Carries a call reference, a 64-bit time, an int scale and an optional pair of video channel and
 * quality values; writeBody serializes them and getSize measures them. The two video fields travel
 * together under flag bit 1, which is set only when both are non-null. If just one of them is set,
 * neither is written, while equals, hashCode and toString still see it.
 */
package com.mimezo.schema;

import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.core4.ToStringHelper;

public final class InputGroupCallStream implements InputChatPhoto {

    public static final TlObjectFactory2 CREATOR = new TlObjectFactory2(1);
    public InputGroupCall call;
    public long timeMs;
    public int scale;
    public Integer videoQuality;
    public Integer videoChannel;


    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Integer videoQuality = this.videoQuality;
        Intrinsics.checkNotNullParameter(stream, "stream");
        Integer videoChannel = this.videoChannel;
        // flag bit 1: both video fields present
        int flags = (videoQuality == null || videoChannel == null) ? 0 : 1;
        stream.writeInt32(flags);
        // After the flags come call, then timeMs as int64 and scale as int32. videoChannel is
        // written before videoQuality.
        Serializer.writeObject(call, stream);
        stream.writeInt64(timeMs);
        stream.writeInt32(scale);
        if (flags != 0) {
            Serializer.writeInteger(videoChannel, stream);
        }
        if (flags != 0) {
            Serializer.writeInteger(videoQuality, stream);
        }
    }

    @Override
    public final int getConstructorId() {
        return 93890858;
    }


    @Override
    public final boolean equals(final Object o) {
        return this == o || (o instanceof InputGroupCallStream && Intrinsics.areEqual(call, ((InputGroupCallStream) o).call) && timeMs == ((InputGroupCallStream) o).timeMs && scale == ((InputGroupCallStream) o).scale && kotlin.jvm.internal.Intrinsics.areEqual(videoChannel, ((InputGroupCallStream) o).videoChannel) && kotlin.jvm.internal.Intrinsics.areEqual(videoQuality, ((InputGroupCallStream) o).videoQuality));
    }


    @Override
    public final int hashCode() {
        // Fields are combined with the usual multiply-by-31 chain, and timeMs is folded to 32 bits
        // by XOR-ing its high and low halves. call.hashCode() is called directly, so call must be
        // non-null here.
        final int n = ((call.hashCode() * 31 + (int) (timeMs ^ timeMs >>> 32)) * 31 + scale) * 31;
        int n3;
        final int n2 = 31 * (n + ((videoChannel == null) ? 0 : videoChannel.hashCode()));
        if (videoQuality == null) {
            n3 = 0;
        } else {
            n3 = videoQuality.hashCode();
        }
        return n2 + n3;
    }


    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("InputGroupCallStream(call=");
        sb.append(call);
        sb.append(", timeMs=");
        sb.append(timeMs);
        sb.append(", scale=");
        sb.append(scale);
        sb.append(", videoChannel=");
        sb.append(videoChannel);
        sb.append(", videoQuality=");
        return ToStringHelper.finishWithValue(sb, videoQuality, ')');
    }


    @Override
    public final int getSize() {
        final Integer videoQuality = this.videoQuality;
        final Integer videoChannel = this.videoChannel;
        final int n = 8;
        int n2 = 0;
        int n3;
        // Inside this branch both values are non-null, so the result is always 8 + 4 + 4 = 16. In
        // the other branch it is 8, the flags word plus the 4-byte base.
        if (videoChannel != null && videoQuality != null) {
            if (videoQuality == null) {
                n3 = 0;
            } else {
                n3 = 4;
            }
            int n4;
            if (videoChannel == null) {
                n4 = 0;
            } else {
                n4 = 4;
            }
            n3 = n + (n3 + n4);
        } else {
            n3 = 8;
        }
        // When call is present it is counted as a fixed 20 bytes rather than by asking call for
        // its size.
        if (this.call != null) {
            n2 = 20;
        }
        // The final 12 covers timeMs (8) and scale (4). Example: with call set and both video
        // fields set the total is 16 + 20 + 12 = 48; with no video fields it is 8 + 20 + 12 = 40.
        return n3 + n2 + 12;
    }

}

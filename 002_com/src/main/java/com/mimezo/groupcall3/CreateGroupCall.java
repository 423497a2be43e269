/*
 * Builds a request that opens a group call for a peer, with an optional title and schedule date
 * and two boolean options. writeBody packs the presence of the optional fields and both booleans
 * into one flags word written first. It then writes peer, randomId, and only those optional fields
 * whose bit is set, so a reader must look at flags before reading further. getSize mirrors that
 * layout, and parseResponse reads the reply as TlUpdates through TlReader.listReader.
 */
package com.mimezo.groupcall3;

import com.mimezo.tgnet.NativeByteBuffer;
import com.mimezo.schema.ArrayToString;
import com.mimezo.schema.TlUpdates;
import com.mimezo.schema.TlReader;
import com.mimezo.schema.Peer3;
import com.mimezo.homecountry.Utf8Utils;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.schema.ToStringAndHash;

public final class CreateGroupCall implements com.mimezo.tl2.TlMethod {
    public static final TlObjectFactory DECODER = new TlObjectFactory(5);
    public final boolean rtmpStream;
    public final Peer3 peer;
    public final int randomId;
    public final String title;
    public final Integer scheduleDate;
    public final boolean ringing;

    /**
     * Only peer is checked for null; title and scheduleDate may be null, and then they are left
     * out of both the flags and the output.
     */
    public CreateGroupCall(boolean rtmpStream, Peer3 peer, int randomId, String title, Integer scheduleDate, boolean ringing) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(peer, "peer");
        this.rtmpStream = rtmpStream;
        this.peer = peer;
        this.randomId = randomId;
        this.title = title;
        this.scheduleDate = scheduleDate;
        this.ringing = ringing;
    }

    @Override
    public void writeBody(com.mimezo.tgnet.AbstractSerializedData stream) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stream, "stream");
        int flags = 0;

        String title = this.title;
        if (title != null) flags |= 1;

        Integer scheduleDate = this.scheduleDate;
        if (scheduleDate != null) flags |= 2;

        if (rtmpStream) flags |= 4;
        // ringing uses the sign bit, so flags becomes negative: title plus ringing gives 1 |
        // 0x80000000 = -2147483647.
        if (ringing) flags |= 1 << 31;

        stream.writeInt32(flags);
        peer.write(stream);
        stream.writeInt32(randomId);

        // The same null test that set bit 1 decides whether the string is written, which keeps
        // flags and body in step.
        if (title != null) {
            kotlin.jvm.internal.Intrinsics.checkNotNull(title);
            stream.writeString(title);
        }

        if (scheduleDate != null) {
            Serializer.writeInt(scheduleDate, stream);
        }
    }

    @Override
    public final int getConstructorId() {
        return 1221445336;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof CreateGroupCall)) return false;

        CreateGroupCall that = (CreateGroupCall) other;
        if (rtmpStream != that.rtmpStream) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(peer, that.peer)) return false;
        if (randomId != that.randomId) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(title, that.title)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(scheduleDate, that.scheduleDate)) return false;
        if (ringing != that.ringing) return false;

        return true;
    }

    @Override
    public com.mimezo.tl2.TlObject parseResponse(NativeByteBuffer stream) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stream, "stream");
        return (TlUpdates) Serializer.parseBoxed(TlReader.listReader, stream);
    }

    @Override
    public int hashCode() {
        // 1231 and 1237 are the values Boolean.hashCode uses for true and false, and each field is
        // folded in with a multiplier of 31.
        int rtmpPart = (this.rtmpStream ? 1231 : 1237) * 31;
        int randomIdPart = (ArrayToString.hashWith(this.peer, rtmpPart, 31) + this.randomId) * 31;

        String title = this.title;
        int titlePart = (randomIdPart + (title == null ? 0 : title.hashCode())) * 31;

        Integer scheduleDate = this.scheduleDate;
        return (titlePart + (scheduleDate != null ? scheduleDate.hashCode() : 0)) * 31 + (this.ringing ? 1231 : 1237);
    }

    @Override
    public void write(com.mimezo.tgnet.AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public String toString() {
        return ToStringAndHash.appendAndClose(new StringBuilder("CreateGroupCall(rtmpStream=").append(this.rtmpStream).append(", peer=").append(this.peer).append(", randomId=").append(this.randomId).append(", title=").append(this.title).append(", scheduleDate=").append(this.scheduleDate).append(", ringing="), this.ringing, ')');
    }

    @Override
    public int getSize() {
        String title = this.title;
        int total = 0;
        if (title == null) {
            total += 0;
        } else {
            // length prefix, UTF-8 data and padding to a multiple of 4 bytes
            int rawLen = Utf8Utils.utf8Length(title);
            int prefix = rawLen < 254 ? 1 : 4;
            int padLen = (rawLen + prefix) & 3;
            int padding = padLen == 0 ? 0 : 4 - padLen;
            total = total + prefix + rawLen + padding;
        }

        total += 4;
        total += 4;
        // scheduleDate adds 4 bytes only when present, matching the flag-gated write.
        total += this.scheduleDate == null ? 0 : 4;
        com.mimezo.tl2.TlObject peer = this.peer;
        // peer's size comes from its own getSize, so different peer types give different totals.
        total += peer != null ? peer.getSize() : 0;
        total += 4;
        // With title "Call" and no schedule date the total is 8 + 4 + 4 + 0 + peer size + 4, which
        // is 20 plus the peer's size.
        return total;
    }
}

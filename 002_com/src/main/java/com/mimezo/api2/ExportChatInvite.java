/*
 * Builds a request with two boolean options, a peer and three optional values, and reads back the
 * single reply type it accepts. writeBody packs the booleans and the presence of each optional
 * value into one 32-bit flags word, then writes the peer and only those optional values that are
 * non-null, in a fixed order. getSize mirrors that layout, including the padded length of the
 * title string. parseResponse consumes a constructor id and hands the rest of the stream to
 * TlObjectFactory.readPhotoInfo, rejecting any other id.
 */
package com.mimezo.api2;

import com.mimezo.tgnet.NativeByteBuffer;
import com.mimezo.homecountry.Utf8Utils;
import com.mimezo.schema.EmptyInputStub;
import com.mimezo.schema.Peer3;
import com.mimezo.schema.TlObjectFactory;
import com.mimezo.schema.ToStringAndHash;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.UnknownConstructorException;
import kotlin.jvm.internal.Intrinsics;

public final class ExportChatInvite implements TlMethod {
    public static final PacketFactory CONSTRUCTOR = new PacketFactory(14);
    public boolean legacyRevokePermanent;
    public boolean requestNeeded;
    public Peer3 peer;
    /**
     * For expireDate, usageLimit and title, null means absent: each is written only when set, and
     * its flag bit says whether it follows.
     */
    public Integer expireDate;
    public Integer usageLimit;
    public String title;

    public ExportChatInvite() {
        // The peer defaults to EmptyInputStub.INSTANCE because the full constructor rejects a null
        // peer.
        this(false, false, EmptyInputStub.INSTANCE, null, null, null);
    }

    public ExportChatInvite(boolean legacyRevokePermanent, boolean requestNeeded, Peer3 peer, Integer expireDate, Integer usageLimit, String title) {
        Intrinsics.checkNotNullParameter(peer, "peer");
        this.legacyRevokePermanent = legacyRevokePermanent;
        this.requestNeeded = requestNeeded;
        this.peer = peer;
        this.expireDate = expireDate;
        this.usageLimit = usageLimit;
        this.title = title;
    }

    @Override
    public void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        boolean legacyRevokePermanent = this.legacyRevokePermanent;
        boolean requestNeeded = this.requestNeeded;
        Integer expireDate = this.expireDate;
        Integer usageLimit = this.usageLimit;
        boolean hasExpireDate = expireDate != null;
        boolean hasUsageLimit = usageLimit != null;
        boolean hasTitle = this.title != null;
        // Bit layout is expireDate 1, usageLimit 2, legacyRevokePermanent 4, requestNeeded 8,
        // title 16; requestNeeded with a title set gives 8 | 16 = 24. The bits must agree with the
        // fields written below, since they announce which optional values follow the peer.
        stream.writeInt32((legacyRevokePermanent ? 4 : 0) | (requestNeeded ? 8 : 0) | (hasExpireDate ? 1 : 0) | (hasUsageLimit ? 2 : 0) | (hasTitle ? 16 : 0));
        this.peer.write(stream);
        // Optional values go out after the peer in the order expireDate, usageLimit, title;
        // changing that order changes the byte layout.
        if (hasExpireDate) {
            Serializer.writeInteger(expireDate, stream);
        }
        if (hasUsageLimit) {
            Serializer.writeInteger(usageLimit, stream);
        }
        if (hasTitle) {
            String title = this.title;
            Intrinsics.checkNotNull(title);
            stream.writeString(title);
        }
    }

    @Override
    public int getConstructorId() {
        return -1607670315;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ExportChatInvite)) {
            return false;
        }
        ExportChatInvite exportChatInvite = (ExportChatInvite) obj;
        return this.legacyRevokePermanent == exportChatInvite.legacyRevokePermanent &&
                this.requestNeeded == exportChatInvite.requestNeeded &&
                Intrinsics.areEqual(this.peer, exportChatInvite.peer) &&
                Intrinsics.areEqual(this.expireDate, exportChatInvite.expireDate) &&
                Intrinsics.areEqual(this.usageLimit, exportChatInvite.usageLimit) &&
                Intrinsics.areEqual(this.title, exportChatInvite.title);
    }

    @Override
    public TlObject parseResponse(NativeByteBuffer stream) throws UnknownConstructorException {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // The id is consumed here, so readPhotoInfo reads only what follows it.
        int result = stream.readInt32(true);
        if (result == 179611673) {
            return TlObjectFactory.readPhotoInfo(stream);
        }
        throw new UnknownConstructorException(result, new int[0]);
    }

    @Override
    public int hashCode() {
        // 1231 and 1237 are the values Boolean.hashCode uses for true and false; each later field
        // is added after multiplying the running total by 31.
        int legacyRevokePermanentHash = this.legacyRevokePermanent ? 1231 : 1237;
        int result = legacyRevokePermanentHash * 31;
        int requestNeededHash = this.requestNeeded ? 1231 : 1237;
        result = (result + requestNeededHash) * 31;
        result = ToStringAndHash.hashObject(this.peer, result, 31);
        Integer expireDate = this.expireDate;
        int expireHash = expireDate != null ? expireDate.hashCode() : 0;
        result = (result + expireHash) * 31;
        Integer usageLimit = this.usageLimit;
        int usageHash = usageLimit != null ? usageLimit.hashCode() : 0;
        result = (result + usageHash) * 31;
        String title = this.title;
        int titleHash = title != null ? title.hashCode() : 0;
        return result + titleHash;
    }

    @Override
    public void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ExportChatInvite(legacyRevokePermanent=");
        sb.append(this.legacyRevokePermanent);
        sb.append(", requestNeeded=");
        sb.append(this.requestNeeded);
        sb.append(", peer=");
        sb.append(this.peer);
        sb.append(", expireDate=");
        sb.append(this.expireDate);
        sb.append(", usageLimit=");
        sb.append(this.usageLimit);
        sb.append(", title=");
        return Serializer.finishWithString(sb, this.title, ')');
    }

    @Override
    public int getSize() {
        Integer expireDate = this.expireDate;
        Integer usageLimit = this.usageLimit;
        String title = this.title;
        // Counts the peer's own size, or nothing if the public field has been set to null.
        int peerSize = this.peer != null ? this.peer.getSize() : 0;
        int expireDateSize = expireDate != null ? 4 : 0;
        int usageLimitSize = usageLimit != null ? 4 : 0;

        int titleSize = 0;
        if (title != null) {
            int titleLength = Utf8Utils.utf8Length(title);
            // Strings under 254 bytes take a 1-byte length prefix, longer ones a 4-byte prefix,
            // and the result is then padded up to a multiple of 4. A 5-byte title gives 6, padded
            // to 8; a 300-byte title gives 304 with no padding.
            titleSize = titleLength < 254 ? titleLength + 1 : titleLength + 4;
            int titlePadding = titleSize & 3;
            if (titlePadding != 0) {
                titleSize += 4 - titlePadding;
            }
        }

        // 8 bytes cover the constructor id and the flags word, and each present Integer adds 4.
        return 8 + expireDateSize + usageLimitSize + titleSize + peerSize;
    }
}

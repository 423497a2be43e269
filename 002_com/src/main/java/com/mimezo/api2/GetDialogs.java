/*
 * Builds a paged dialog-list request, marking its optional folder id in a flags word, and decodes
 * one of three reply shapes. writeBody writes the flags first because folderId follows only when
 * its bit is set. getSize mirrors this by counting 4 folder bytes only when folderId is non-null.
 * parseResponse dispatches on the leading int of the reply: one id builds a DialogsNotModified
 * holding a count, and two others hand the stream to PacketFactory readers.
 */
package com.mimezo.api2;

import com.mimezo.tgnet.NativeByteBuffer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.schema.EmptyInputStub;
import com.mimezo.schema.Peer3;
import com.mimezo.schema.ToStringAndHash;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.UnknownConstructorException;

public final class GetDialogs implements TlMethod {
    public boolean excludePinned;
    /**
     * Null means absent: bit 2 stays clear in the flags and no bytes are written for it.
     */
    public Integer folderId;
    /**
     * onlyBroadcastList and hash are final, so they can only be set through the full constructor.
     */
    public final boolean onlyBroadcastList;
    public int offsetDate;
    public int offsetId;
    public Peer3 offsetPeer;
    public int limit;
    public final long hash;
    public static final TlObjectReader factory = new TlObjectReader(5);

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stream, "stream");
        // flag bits: 1 excludePinned, 2 folderId present, sign bit onlyBroadcastList
        int flags = (this.excludePinned ? 1 : 0) | ((this.folderId != null ? 1 : 0) != 0 ? 2 : 0) | (this.onlyBroadcastList ? Integer.MIN_VALUE : 0);
        stream.writeInt32(flags);
        if (this.folderId != null) {
            // folderId is written between the flags and offsetDate, so a reader can only tell it
            // is present from bit 2.
            Serializer.writeInt(this.folderId, stream);
        }
        stream.writeInt32(this.offsetDate);
        stream.writeInt32(this.offsetId);
        this.offsetPeer.write(stream);
        stream.writeInt32(this.limit);
        stream.writeInt64(this.hash);
    }

    @Override
    public final int getConstructorId() {
        return -1594569905;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GetDialogs)) return false;
        GetDialogs that = (GetDialogs) other;
        if (this.excludePinned != that.excludePinned) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.folderId, that.folderId)) return false;
        if (this.onlyBroadcastList != that.onlyBroadcastList) return false;
        if (this.offsetDate != that.offsetDate) return false;
        if (this.offsetId != that.offsetId) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.offsetPeer, that.offsetPeer)) return false;
        if (this.limit != that.limit) return false;
        if (this.hash != that.hash) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        int temp = (this.excludePinned ? 1231 : 1237) * 31;
        int folderIdHash = this.folderId != null ? this.folderId.hashCode() : 0;
        temp = temp + folderIdHash;
        temp = temp * 31 + (this.onlyBroadcastList ? 1231 : 1237);
        temp = ((temp * 31 + this.offsetDate) * 31 + this.offsetId) * 31;
        int offsetPeerHash = ToStringAndHash.mixHash(this.offsetPeer, temp, 31);
        offsetPeerHash = (offsetPeerHash + this.limit) * 31;
        // The long is folded to an int by XORing its high and low 32-bit halves, as Long.hashCode
        // does.
        return offsetPeerHash + (int) (this.hash ^ (this.hash >>> 32));
    }

    @Override
    public final String toString() {
        return ToStringAndHash.appendLongAndClose(new StringBuilder("GetDialogs(excludePinned=").append(this.excludePinned).append(", folderId=").append(this.folderId).append(", onlyBroadcastList=").append(this.onlyBroadcastList).append(", offsetDate=").append(this.offsetDate).append(", offsetId=").append(this.offsetId).append(", offsetPeer=").append(this.offsetPeer).append(", limit=").append(this.limit).append(", hash="), this.hash, ')');
    }

    @Override
    public final int getSize() {
        // The fixed part is constructor id, flags, offsetDate and offsetId (16 bytes), plus limit
        // and the 8-byte hash (12 bytes) after the peer. A present folderId and a 12-byte peer
        // give 4 + 16 + 12 + 12 = 44.
        int folderIdSize = this.folderId == null ? 0 : 4;
        int total = folderIdSize + 16;
        TlObject obj = this.offsetPeer;
        int offsetPeerSize = obj != null ? obj.getSize() : 0;
        return total + offsetPeerSize + 12;
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.serialize(this, stream);
    }

    @Override
    public final TlObject parseResponse(NativeByteBuffer stream) throws UnknownConstructorException {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stream, "stream");
        int arg1 = stream.readInt32(true);
        if (arg1 != -253500010) {
            if (arg1 != 364538944) {
                if (arg1 != 1910543603) {
                    throw new UnknownConstructorException(arg1, new int[0]);
                }
                return PacketFactory.readSnapshotBundle(stream);
            }
            return PacketFactory.readListBundle(stream);
        }
        // This reply carries only one int after its id, which is stored as count in a new
        // DialogsNotModified.
        int count = stream.readInt32(true);
        DialogsNotModified cls = new DialogsNotModified();
        cls.count = count;
        return cls;
    }

    public GetDialogs() {
        // Defaults: no flags set; offsets, limit and hash zero; and EmptyInputStub.INSTANCE as
        // offsetPeer, because the full constructor rejects a null peer.
        this(false, null, false, 0, 0, EmptyInputStub.INSTANCE, 0, 0L);
    }

    public GetDialogs(boolean excludePinned, Integer folderId, boolean onlyBroadcastList, int offsetDate, int offsetId, Peer3 offsetPeer, int limit, long hash) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(offsetPeer, "offsetPeer");
        this.excludePinned = excludePinned;
        this.folderId = folderId;
        this.onlyBroadcastList = onlyBroadcastList;
        this.offsetDate = offsetDate;
        this.offsetId = offsetId;
        this.offsetPeer = offsetPeer;
        this.limit = limit;
        this.hash = hash;
    }
}

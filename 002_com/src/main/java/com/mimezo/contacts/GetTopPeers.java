/*
 * Builds a request that selects peer categories through eight boolean flags and pages with offset,
 * limit and a long hash. writeBody packs the flags into one int32, then writes offset, limit and
 * hash, which gives the fixed 24 bytes that getSize reports. parseResponse reads a leading id and
 * returns one of two shared marker objects or a reply decoded by ObjectCodec.readTripleVectorsAlt.
 * equals, hashCode and toString cover all eleven fields in declaration order.
 */
package com.mimezo.contacts;

import com.mimezo.tgnet.NativeByteBuffer;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.core4.ToStringHelper;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.TlMethod;
import com.mimezo.tl2.TlObject;
import com.mimezo.tl2.UnknownConstructorException;

public final class GetTopPeers implements TlMethod {
    public static final ObjectCodec constructorId;
    public boolean correspondents;
    public boolean botsPm;
    public boolean botsInline;
    /**
     * phoneCalls, forwardUsers and forwardChats are final and set only by the constructor; the
     * other fields can be changed afterwards.
     */
    public final boolean phoneCalls;
    public final boolean forwardUsers;
    public final boolean forwardChats;
    public boolean groups;
    public boolean channels;
    public int offset;
    public int limit;
    public long hash;

    /**
     * Arguments are stored unchecked in parameter order, and writeBody maps the eight booleans to
     * flag bits.
     */
    public GetTopPeers(boolean correspondents, boolean botsPm, boolean botsInline, boolean phoneCalls, boolean forwardUsers, boolean forwardChats, boolean groups, boolean channels, int offset, int limit, long hash) {
        this.correspondents = correspondents;
        this.botsPm = botsPm;
        this.botsInline = botsInline;
        this.phoneCalls = phoneCalls;
        this.forwardUsers = forwardUsers;
        this.forwardChats = forwardChats;
        this.groups = groups;
        this.channels = channels;
        this.offset = offset;
        this.limit = limit;
        this.hash = hash;
    }

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // Bit values: correspondents 1, botsPm 2, botsInline 4, phoneCalls 8, forwardUsers 16,
        // forwardChats 32, groups 1024, channels 32768. The bits 64 through 512 are never set.
        int i = this.correspondents ? 1 : 0;
        int i2 = this.botsPm ? 2 : 0;
        int i3 = this.botsInline ? 4 : 0;
        boolean phoneCalls = this.phoneCalls;
        int i4 = 0;
        if (phoneCalls) {
            i4 = 8;
        }
        boolean forwardUsers = this.forwardUsers;
        int i5 = i4;
        if (forwardUsers) {
            i5 = i4 | 16;
        }
        boolean forwardChats = this.forwardChats;
        int i6 = i5;
        if (forwardChats) {
            i6 = i5 | 32;
        }
        boolean groups = this.groups;
        int i7 = i6;
        if (groups) {
            i7 = i6 | 1024;
        }
        boolean channels = this.channels;
        // All bits are OR-ed into one word; correspondents with groups and channels gives 1 | 1024
        // | 32768 = 33793.
        stream.writeInt32(i | i2 | i3 | (channels ? i7 | 32768 : i7));
        // After the flags come offset, limit and then the 8-byte hash, so getSize's 24 is the
        // fixed 4 + flags 4 + offset 4 + limit 4 + hash 8.
        stream.writeInt32(this.offset);
        stream.writeInt32(this.limit);
        stream.writeInt64(this.hash);
    }

    @Override
    public final int getConstructorId() {
        return -1758168906;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GetTopPeers)) {
            return false;
        }
        GetTopPeers getTopPeers = (GetTopPeers) other;
        if (this.correspondents != getTopPeers.correspondents) {
            return false;
        }
        if (this.botsPm != getTopPeers.botsPm) {
            return false;
        }
        if (this.botsInline != getTopPeers.botsInline) {
            return false;
        }
        if (this.phoneCalls != getTopPeers.phoneCalls) {
            return false;
        }
        if (this.forwardUsers != getTopPeers.forwardUsers) {
            return false;
        }
        if (this.forwardChats != getTopPeers.forwardChats) {
            return false;
        }
        if (this.groups != getTopPeers.groups) {
            return false;
        }
        if (this.channels != getTopPeers.channels) {
            return false;
        }
        if (this.offset != getTopPeers.offset) {
            return false;
        }
        if (this.limit != getTopPeers.limit) {
            return false;
        }
        if (this.hash != getTopPeers.hash) {
            return false;
        }
        return true;
    }

    @Override
    public final TlObject parseResponse(NativeByteBuffer stream) throws UnknownConstructorException {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // -1255369827 returns TopPeersDisabled and -567906571 returns TopPeersNotModified, both
        // shared instances with nothing more read. 1891070632 passes the rest of the stream to
        // readTripleVectorsAlt, and any other id throws UnknownConstructorException.
        int id = stream.readInt32(true);
        if (id == -1255369827) {
            return TopPeersDisabled.INSTANCE;
        }
        if (id == -567906571) {
            return TopPeersNotModified.INSTANCE;
        }
        if (id == 1891070632) {
            return ObjectCodec.readTripleVectorsAlt(stream);
        }
        throw new UnknownConstructorException(id, new int[0]);
    }

    static {
        ObjectCodec objectCodec = new ObjectCodec(14);
        constructorId = objectCodec;
    }

    @Override
    public final int hashCode() {
        // Each boolean maps to 1231 for true or 1237 for false, as Boolean.hashCode does.
        int i = this.correspondents ? 1231 : 1237;
        int i2 = this.botsPm ? 1231 : 1237;
        int i3 = this.botsInline ? 1231 : 1237;
        int i4 = this.phoneCalls ? 1231 : 1237;
        int i5 = this.forwardUsers ? 1231 : 1237;
        int i6 = this.forwardChats ? 1231 : 1237;
        int i7 = this.groups ? 1231 : 1237;
        int i8 = this.channels ? 1231 : 1237;
        long j = this.hash;
        // The ten int terms form a chain with multiplier 31 in field order, and the whole chain is
        // multiplied by 31 once more before the folded hash is added. So the first term, 1237 when
        // correspondents is false, is multiplied by 31 ten times, with int overflow wrapping.
        return (int) (j ^ (j >>> 32)) + ((((((((((((((((((i * 31) + i2) * 31) + i3) * 31) + i4) * 31) + i5) * 31) + i6) * 31) + i7) * 31) + i8) * 31) + this.offset) * 31) + this.limit) * 31;
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("GetTopPeers(correspondents=");
        sb.append(this.correspondents);
        sb.append(", botsPm=");
        sb.append(this.botsPm);
        sb.append(", botsInline=");
        sb.append(this.botsInline);
        sb.append(", phoneCalls=");
        sb.append(this.phoneCalls);
        sb.append(", forwardUsers=");
        sb.append(this.forwardUsers);
        sb.append(", forwardChats=");
        sb.append(this.forwardChats);
        sb.append(", groups=");
        sb.append(this.groups);
        sb.append(", channels=");
        sb.append(this.channels);
        sb.append(", offset=");
        sb.append(this.offset);
        sb.append(", limit=");
        sb.append(this.limit);
        sb.append(", hash=");
        return ToStringHelper.closeWithLong(sb, this.hash, ')');
    }

    @Override
    public final int getSize() {
        // Fixed, because every field has a fixed width and no flag adds or removes bytes.
        return 24;
    }
}

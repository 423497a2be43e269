/*
 * Holds an accepted call: id, access hash, date, both party ids, the gB bytes, a protocol object
 * and two flags. writeBody writes a flags word, then id, accessHash, date, adminId, participantId,
 * gB and protocol, in that order. getSize adds the fixed-width parts to gB's padded length and the
 * protocol's size. equals and hashCode treat gB by content through Arrays rather than by
 * reference.
 */
package com.mimezo.schema;

import com.mimezo.format.ByteArrayFormatter;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;

import java.util.Objects;

import java.util.Arrays;

public final class PhoneCallAccepted implements LongIdentified {

    public static final ObjectCodec2 constructorInfo = new ObjectCodec2(19);

    public int date;
    public long id;

    public long participantId;
    public long adminId;

    /**
     * Sized in getSize as a length-prefixed byte string padded to a multiple of 4; a null array
     * counts as 0 bytes there.
     */
    public byte[] gB;


    public boolean video;
    public boolean needDebug;

    
    public PhoneCallProtocol protocol;
    
    public long accessHash;

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // flags: 8 = needDebug, 64 = video; no other bits are ever set. Example: both true give
        // 72.
        stream.writeInt32((this.needDebug ? 8 : 0) | (this.video ? 64 : 0));
        stream.writeInt64(this.id);
        stream.writeInt64(this.accessHash);
        stream.writeInt32(this.date);
        stream.writeInt64(this.adminId);
        stream.writeInt64(this.participantId);
        stream.writeByteArray(this.gB);
        Serializer.serialize(this.protocol, stream);
    }


    @Override
    public final int getConstructorId() {
        return 912311057;
    }
    @Override
    public final boolean equals(Object other) {
        // Matches only another PhoneCallAccepted whose every field agrees, with gB compared by
        // content and protocol through areEqual so two nulls match.
        if (other instanceof PhoneCallAccepted)
          return  this.needDebug == ((PhoneCallAccepted) other).needDebug &&
                this.video == ((PhoneCallAccepted) other).video        &&
                this.id == ((PhoneCallAccepted) other).id              &&
                this.date == ((PhoneCallAccepted) other).date          &&
                this.accessHash == ((PhoneCallAccepted) other).accessHash &&
                this.adminId == ((PhoneCallAccepted) other).adminId &&
                this.participantId == ((PhoneCallAccepted) other).participantId &&
                       Arrays.equals(this.gB, ((PhoneCallAccepted) other).gB)  &&
                       Intrinsics.areEqual(this.protocol, ((PhoneCallAccepted) other).protocol);
            return false;
    }
    @Override
    public final long getId() {
        return this.id;
    }
    @Override
    public final int hashCode() {
        // Hashes the same fields as equals; gB goes in through Arrays.hashCode so equal contents
        // give equal hashes.
        return Objects.hash(new Object[]{Boolean.valueOf(this.needDebug), Boolean.valueOf(this.video), Long.valueOf(this.id), Long.valueOf(this.accessHash), Integer.valueOf(this.date), Long.valueOf(this.adminId), Long.valueOf(this.participantId), Integer.valueOf(Arrays.hashCode(this.gB)), this.protocol});
    }
    @Override
    public final void write(AbstractSerializedData tlStream) {
        Serializer.serialize(this, tlStream);
    }
    @Override
    public final String toString() {
        StringBuilder needDebugHolder = new StringBuilder("PhoneCallAccepted(needDebug=");
        needDebugHolder.append(this.needDebug);
        needDebugHolder.append(", video=");
        needDebugHolder.append(this.video);
        needDebugHolder.append(", id=");
        needDebugHolder.append(this.id);
        needDebugHolder.append(", accessHash=");
        needDebugHolder.append(this.accessHash);
        needDebugHolder.append(", date=");
        needDebugHolder.append(this.date);
        needDebugHolder.append(", adminId=");
        needDebugHolder.append(this.adminId);
        needDebugHolder.append(", participantId=");
        needDebugHolder.append(this.participantId);
        needDebugHolder.append(", gB=");
        ByteArrayFormatter.appendBytes(this.gB, needDebugHolder, ", protocol=");
        needDebugHolder.append(this.protocol);
        needDebugHolder.append(')');
        return needDebugHolder.toString();
    }
    @Override 
    public final int getSize() {
        // 44 = flags 4 + id 8 + accessHash 8 + date 4 + adminId 8 + participantId 8, which is 40,
        // plus 4 bytes writeBody does not write.
        int size = 44;
        int bytesSize = 0;
        PhoneCallProtocol protocol = this.protocol;
        byte[] gb = this.gB;
        if (gb != null) {
            // length prefix (1 or 4 bytes), then padding to 4 bytes
            int length = gb.length;
            // Example: 32 bytes give 33, padded to 36; 256 bytes give 260, already aligned.
            if (length < 254) {
                length++;
            } else {
                length += 4;
            }
            int padding = length & 3;
            bytesSize = length + (padding == 0 ? 0 : 4 - padding);
        }
        size += bytesSize;
        
        // A null protocol contributes 0 bytes.
        return size + (protocol != null ? protocol.getSize() : 0);
    }

}

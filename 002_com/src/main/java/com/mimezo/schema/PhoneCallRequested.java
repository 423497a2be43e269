/*
 * A requested phone call carrying two flags, the call id and access hash, a date, adminId,
 * participantId, a gAHash byte array and a nested PhoneCallProtocol. writeBody packs the flags
 * into one int32 ahead of the fixed fields, then writes the byte array and the protocol object.
 * getSize adds 44 fixed bytes to the byte array's padded length and the protocol's own size. getId
 * returns callId for the LongIdentified interface. equals and hashCode cover every field, with
 * gAHash compared by content.
 */
package com.mimezo.schema;

import com.mimezo.format.ByteArrayFormatter;
import com.mimezo.tgnet.AbstractSerializedData;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlObject;

import java.util.Objects;

import java.util.Arrays;

public final class PhoneCallRequested implements PhoneCallAcceptedType, LongIdentified {
    public static final ObjectCodec2 CONSTRUCTOR = new ObjectCodec2(24);
    public long accessHash;

    public long adminId;

    public long callId;

    public byte[] gAHash;

    public int date;

    public boolean needDebug;

    public long participantId;

    public PhoneCallProtocol protocol;

    public boolean video;
    @Override
    public final int getConstructorId() {
        // the id ObjectCodec2 reads this class under (kind 24)
        return 347139340;
    }

    @Override
    public final boolean equals(Object o) {
        boolean fieldsEqual;
        boolean result = true;
        if (o instanceof PhoneCallRequested) {
            boolean needDebug = this.needDebug;
            PhoneCallRequested phoneCallRequested = (PhoneCallRequested) o;
            // Arrays.equals compares gAHash by content, so two separate arrays holding the same
            // bytes count as equal.
            if (needDebug == phoneCallRequested.needDebug && this.video == phoneCallRequested.video && this.callId == phoneCallRequested.callId && this.accessHash == phoneCallRequested.accessHash && this.date == phoneCallRequested.date && this.adminId == phoneCallRequested.adminId && this.participantId == phoneCallRequested.participantId && Arrays.equals(this.gAHash, phoneCallRequested.gAHash)) {
                fieldsEqual = true;
            } else {
                fieldsEqual = false;
            }
            // protocol is checked last through Intrinsics.areEqual, so two null protocols count as
            // equal.
            if (!fieldsEqual || !Intrinsics.areEqual(this.protocol, phoneCallRequested.protocol)) {
                result = false;
            }
            return result;
        }
        return false;
    }

    @Override
    public final long getId() {
        return this.callId;
    }

    @Override
    public final int getSize() {
        byte[] hash = this.gAHash;
        int i = 0;
        int length;
        // A null gAHash is counted as zero bytes.
        if (hash == null) {
            length = 0;
        } else {
            // Byte strings take a 1-byte length prefix below 254 bytes, else 4 bytes, and are padded to 4 bytes
            int hashLength = hash.length;
            if (hashLength < 254) {
                hashLength++;
            } else {
                hashLength += 4;
            }
            int padding = hashLength & 3;
            // Example: a 32-byte hash takes 33, padded to 36; a 256-byte hash is at least 254, so
            // it takes 260, which is already aligned.
            length = hashLength + (padding == 0 ? 0 : 4 - padding);
        }
        TlObject tlObject = this.protocol;
        // A null protocol adds nothing; otherwise its full getSize is added, since writeBody emits
        // it through Serializer.writeObject.
        if (tlObject != null) {
            i = tlObject.getSize();
        }
        // 44 is the flags int32 (4), callId and accessHash (16), date (4), and adminId and
        // participantId (16), plus the 4-byte excess over the body that every size here carries.
        return length + i + 44;
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        boolean debug;
        boolean withVideo;
        Intrinsics.checkNotNullParameter(stream, "stream");
        int i = 0;
        if (this.needDebug) {
            debug = true;
        } else {
            debug = false;
        }
        if (this.video) {
            withVideo = true;
        } else {
            withVideo = false;
        }
        // needDebug sets the bit with value 8 and video the bit with value 64: both set give 72,
        // video alone gives 64, and neither gives 0.
        if (debug) {
            i = 8;
        }
        stream.writeInt32((withVideo ? 64 : 0) | i);
        // The order after the flags (callId, accessHash, date, adminId, participantId, gAHash,
        // protocol) is the layout that the 44-byte fixed part in getSize was counted from.
        stream.writeInt64(this.callId);
        stream.writeInt64(this.accessHash);
        stream.writeInt32(this.date);
        stream.writeInt64(this.adminId);
        stream.writeInt64(this.participantId);
        stream.writeByteArray(this.gAHash);
        Serializer.writeObject(this.protocol, stream);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("PhoneCallRequested(needDebug=");
        sb.append(this.needDebug);
        sb.append(", video=");
        sb.append(this.video);
        sb.append(", id=");
        sb.append(this.callId);
        sb.append(", accessHash=");
        sb.append(this.accessHash);
        sb.append(", date=");
        sb.append(this.date);
        sb.append(", adminId=");
        sb.append(this.adminId);
        sb.append(", participantId=");
        sb.append(this.participantId);
        sb.append(", gAHash=");
        ByteArrayFormatter.appendBytes(this.gAHash, sb, ", protocol=");
        sb.append(this.protocol);
        sb.append(')');
        return sb.toString();
    }

    @Override
    public final int hashCode() {
        // Hashes the same fields equals compares, with gAHash reduced to Arrays.hashCode so that
        // equal contents give equal hashes.
        return Objects.hash(Boolean.valueOf(this.needDebug), Boolean.valueOf(this.video), Long.valueOf(this.callId), Long.valueOf(this.accessHash), Integer.valueOf(this.date), Long.valueOf(this.adminId), Long.valueOf(this.participantId), Integer.valueOf(Arrays.hashCode(this.gAHash)), this.protocol);
    }
}

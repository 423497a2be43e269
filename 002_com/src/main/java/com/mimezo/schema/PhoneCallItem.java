/*
 * Serializes a phone call record made of: a flags word for three booleans; ids and timestamps; a
 * byte array; a key fingerprint; a boxed protocol; a vector of connection objects; and a start
 * date. writeBody fixes the field order, and getSize reproduces the same layout to predict the
 * byte count. equals and hashCode compare the byte array by contents through Arrays, so two
 * records whose bytes match in different arrays are equal.
 */
package com.mimezo.schema;

import com.mimezo.format.ByteArrayFormatter;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.core4.ToStringHelper;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlObject;
import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

public final class PhoneCallItem implements PhoneCallAcceptedType, LongIdentified {
    public static final ConstructorDescriptorD CODEC = new ConstructorDescriptorD(22);
    public static final int CONSTRUCTOR_ID = 0x967f7c67;
    public boolean p2pAllowed;
    public boolean needDebug;
    public boolean video;
    public long id;
    public long accessHash;
    public int date;
    public long adminId;
    public long participantId;
    public byte[] gAOrB;
    public long keyFingerprint;
    public PhoneCallProtocol protocol;
    public ArrayList connections;
    public int startDate;

    @Override
    public void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        int flags = 0;
        // The bits are 8 for needDebug, 32 for p2pAllowed and 64 for video. For example, needDebug
        // and video set together give flags 72. The booleans travel only in this word and have no
        // body fields of their own.
        flags |= needDebug ? 8 : 0;
        flags |= p2pAllowed ? 32 : 0;
        flags |= video ? 64 : 0;
        stream.writeInt32(flags);
        stream.writeInt64(id);
        stream.writeInt64(accessHash);
        stream.writeInt32(date);
        stream.writeInt64(adminId);
        stream.writeInt64(participantId);
        stream.writeByteArray(gAOrB);
        stream.writeInt64(keyFingerprint);
        // protocol is written boxed through Serializer, and getSize adds protocol.getSize() for
        // it.
        Serializer.writeBoxed(protocol, stream);
        // vector constructor id and element count, then the elements
        Iterator iterator = Serializer.writeVectorHeader(stream, 0x1cb5c415, connections);
        while (iterator.hasNext()) {
            Object element = iterator.next();
            ((TlObject) element).write(stream);
        }
        stream.writeInt32(startDate);
    }

    @Override
    public int getConstructorId() {
        return CONSTRUCTOR_ID;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PhoneCallItem)) return false;
        PhoneCallItem that = (PhoneCallItem) other;
        if (p2pAllowed != that.p2pAllowed) return false;
        if (needDebug != that.needDebug) return false;
        if (video != that.video) return false;
        if (id != that.id) return false;
        if (accessHash != that.accessHash) return false;
        if (date != that.date) return false;
        if (adminId != that.adminId) return false;
        if (participantId != that.participantId) return false;
        if (!Arrays.equals(gAOrB, that.gAOrB)) return false;
        if (keyFingerprint != that.keyFingerprint) return false;
        if (!Intrinsics.areEqual(protocol, that.protocol)) return false;
        if (!Intrinsics.areEqual(connections, that.connections)) return false;
        if (startDate != that.startDate) return false;
        return true;
    }

    @Override
    public long getId() {
        return id;
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode makes the byte array hash by content, matching Arrays.equals in equals;
        // the other fields are boxed by Objects.hash.
        return Objects.hash(p2pAllowed, needDebug, video, id, accessHash, date, adminId, participantId,
                Arrays.hashCode(gAOrB), keyFingerprint, protocol, connections, startDate
        );
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("PhoneCallItem(");
        sb.append("p2pAllowed=").append(p2pAllowed);
        sb.append(", needDebug=").append(needDebug);
        sb.append(", video=").append(video);
        sb.append(", id=").append(id);
        sb.append(", accessHash=").append(accessHash);
        sb.append(", date=").append(date);
        sb.append(", adminId=").append(adminId);
        sb.append(", participantId=").append(participantId);
        sb.append(", gAOrB=");
        // The label for keyFingerprint is passed to appendBytes, because the next append starts
        // with the value itself.
        ByteArrayFormatter.appendBytes(gAOrB, sb, ", keyFingerprint=");
        return ToStringHelper.appendIntAndClose(sb.append(keyFingerprint).append(", protocol=").append(protocol)
                .append(", connections=").append(connections).append(", startDate="), startDate, ')');
    }
    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.writeBoxed(this, stream);
    }
    @Override
    public int getSize() {
        int size = 0;
        if (gAOrB != null) {
            // length prefix (1 or 4 bytes), then padding of the whole field to 4 bytes
            int gAOrBSize = gAOrB.length;
            // Example: a 256-byte gAOrB becomes 260 with its 4-byte prefix and needs no padding. A
            // 10-byte one becomes 11 and pads by 1 to 12.
            gAOrBSize = gAOrBSize < 254 ? (gAOrBSize + 1) : (gAOrBSize + 4);
            int paddingCount = (4 - (gAOrBSize & 3)) & 3;
            size += gAOrBSize + paddingCount;
        }
        // 52 = 4 constructor id + 4 flags + 8 id + 8 accessHash + 4 date + 8 adminId + 8
        // participantId + 8 keyFingerprint.
        size += 52;
        size += (protocol != null ? protocol.getSize() : 0);
        Iterable iterable = connections;
        int iterableSize = 0;
        if (iterable != null) {
            // 8 is the vector constructor id plus the element count, so an empty list still costs
            // 8 bytes while a null list counts 0.
            iterableSize = 8;
            for (Object element : iterable) {
                iterableSize += ((TlObject) element).getSize();
            }
        }
        size += iterableSize;
        // The trailing 4-byte startDate written last by writeBody.
        size += 4;
        return size;
    }
}

/*
 * Carries a call record's flags, identifiers, date, protocol object and optional receiveDate. It
 * serializes them as a flags word, fixed-width numbers, the nested protocol, and then receiveDate
 * when present. getSize adds the same widths plus the protocol's own size, and getId exposes id
 * for LongIdentified. equals, hashCode and toString span all nine fields; there is no constructor,
 * so values go through the public fields.
 */
package com.mimezo.schema;

import com.mimezo.tgnet.AbstractSerializedData;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.tl2.TlObject;

public final class PhoneCallWaiting implements LongIdentified {
    public static final ObjectCodec2 CONSTRUCTOR = new ObjectCodec2(25);
    public boolean needDebug;
    public boolean video;
    public long id;
    public long accessHash;
    public int date;
    public long adminId;
    public long participantId;
    public PhoneCallProtocol protocol;
    /**
     * Nullable. Its presence is what sets flag bit 0 and adds 4 bytes to getSize.
     */
    public Integer receiveDate;

    @Override
    public int getConstructorId() {
        return -987599081;
    }

    @Override
    public long getId() {
        return this.id;
    }

    @Override
    public int getSize() {
        int size = 4;
        Integer receive = this.receiveDate;
        // The first 4 here is the flags word, and receiveDate adds 4 more only when non-null.
        // Without it and excluding protocol, the total is 4+4+8+8+4+8+8 = 44 bytes.
        size += 4 + (receive == null ? 0 : 4);
        size += 8;
        size += 8;
        size += 4;
        size += 8;
        size += 8;
        TlObject protocolObject = this.protocol;
        size += protocolObject != null ? protocolObject.getSize() : 0;
        return size;
    }

    @Override
    public void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // needDebug is bit 3, video is bit 6 and a present receiveDate is bit 0; all three give
        // 8|64|1 = 73.
        int flags = ((this.needDebug ? 1 : 0) << 3) | ((this.video ? 1 : 0) << 6);
        int hasReceiveDate = 0;
        if (this.receiveDate != null) {
            flags = hasReceiveDate = flags | 1 << 0;
        }
        stream.writeInt32(flags);
        stream.writeInt64(this.id);
        stream.writeInt64(this.accessHash);
        stream.writeInt32(this.date);
        stream.writeInt64(this.adminId);
        stream.writeInt64(this.participantId);
        // protocol goes through the same Serializer.writeObject helper that write uses, placed
        // between participantId and the optional receiveDate.
        Serializer.writeObject(this.protocol, stream);
        if (hasReceiveDate != 0) {
            Integer receive = this.receiveDate;
            // receiveDate comes last, after protocol, and only when bit 0 was set, so the flag and
            // the trailing field stay in step.
            Serializer.writeInteger(receive, stream);
        }
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("PhoneCallWaiting(needDebug=");
        sb.append(this.needDebug);
        sb.append(", video=");
        sb.append(this.video);
        sb.append(", id=");
        sb.append(this.id);
        sb.append(", accessHash=");
        sb.append(this.accessHash);
        sb.append(", date=");
        sb.append(this.date);
        sb.append(", adminId=");
        sb.append(this.adminId);
        sb.append(", participantId=");
        sb.append(this.participantId);
        sb.append(", protocol=");
        sb.append(this.protocol);
        sb.append(", receiveDate=");
        sb.append(this.receiveDate);
        sb.append(')');
        return sb.toString();
    }

    @Override
    public int hashCode() {
        int result = 0;
        result = result * 31 + (this.needDebug ? 1231 : 1237);
        result = result * 31 + (this.video ? 1231 : 1237);
        result = result * 31 + Long.hashCode(this.id);
        result = result * 31 + Long.hashCode(this.accessHash);
        result = result * 31 + this.date;
        result = result * 31 + Long.hashCode(this.adminId);
        result = result * 31 + Long.hashCode(this.participantId);
        // protocol is dereferenced directly, so hashing needs it non-null; a null receiveDate adds
        // 0.
        result = result * 31 + ((TlObject) this.protocol).hashCode();
        result = result * 31 + (this.receiveDate == null ? 0 : this.receiveDate.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PhoneCallWaiting)) return false;
        PhoneCallWaiting that = (PhoneCallWaiting) other;
        if (this.needDebug != that.needDebug) return false;
        if (this.video != that.video) return false;
        if (this.id != that.id) return false;
        if (this.accessHash != that.accessHash) return false;
        if (this.date != that.date) return false;
        if (this.adminId != that.adminId) return false;
        if (this.participantId != that.participantId) return false;
        if (!Intrinsics.areEqual(this.protocol, that.protocol)) return false;
        if (!Intrinsics.areEqual(this.receiveDate, that.receiveDate)) return false;
        return true;
    }

}

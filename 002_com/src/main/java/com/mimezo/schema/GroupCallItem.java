/*
 * Holds one group call's state as public mutable fields and writes it to a stream. writeBody packs
 * all twelve booleans and the presence of the six nullable fields into one 32-bit flags word. It
 * then writes the id, the access hash, the participant count, any present optional values and
 * three always-written ints. getSize mirrors that layout, adding 4 bytes per present Integer and
 * the padded title length. equals and hashCode cover all twenty-four fields in declaration order.
 */
package com.mimezo.schema;

import com.mimezo.tl.helper.Serializer;
import com.mimezo.homecountry.Utf8Utils;
import com.mimezo.tgnet.AbstractSerializedData;
import kotlin.jvm.internal.Intrinsics;

public final class GroupCallItem implements Identifiable5 {

    public static final ObjectFactory4 CONSTRUCTOR = new ObjectFactory4(21);

    /**
     * Each boolean here travels only as a flag bit in writeBody and adds no body bytes.
     */
    public boolean joinMuted;
    public boolean canChangeJoinMuted;
    public boolean joinDateAsc;
    public boolean scheduleStartSubscribed;
    public boolean canStartVideo;
    public boolean recordVideoActive;
    public boolean rtmpStream;
    public boolean listenersHidden;
    public long groupCallId;
    public long accessHash;
    public int participantsCount;
    /**
     * A null title clears flag value 8 and omits the string; otherwise the string is written with
     * a length prefix and padding.
     */
    public String title;
    /**
     * These four nullable Integers are optional on the wire: null clears their flag (16, 32, 128
     * and 1024 in field order) and skips their 4-byte value.
     */
    public Integer streamDcId;
    public Integer recordStartDate;
    public Integer scheduleDate;
    public Integer unmutedVideoCount;
    /**
     * unmutedVideoLimit, version and startDate have no flag and are always written, even when
     * zero.
     */
    public int unmutedVideoLimit;
    public int version;
    public int startDate;
    public boolean guests;
    /**
     * Flagged by 268435456 (bit 28) and written last, after startDate, rather than next to the
     * other optional ints.
     */
    public Integer pendingApprovals;
    public boolean canDiscard;
    public boolean left;
    public boolean ringing;

    /**
     * The fixed part is 40 bytes: the 36 bytes writeBody always emits (flags, two longs,
     * participant count, three trailing ints) plus 4. Example: a 9-byte title becomes 10, pads to
     * 12, and with only scheduleDate set the total is 8+12+4+32=56.
     */
    @Override
    public int getSize() {
        String str = this.title;
        int titleSize;
        if (str == null) {
            titleSize = 0;
        } else {
            // length prefix takes 1 byte below 254, else 4; the result is padded to 4 bytes
            int length = Utf8Utils.utf8Length(str);
            if (length < 254) {
                length++;
            } else {
                length += 4;
            }
            int remainder = length & 3;
            titleSize = length + (remainder == 0 ? 0 : 4 - remainder);
        }
        return 8 + titleSize + (this.streamDcId == null ? 0 : 4) + (this.recordStartDate == null ? 0 : 4)
                + (this.scheduleDate == null ? 0 : 4) + (this.unmutedVideoCount == null ? 0 : 4)
                + (this.pendingApprovals == null ? 0 : 4) + 32;
    }

    @Override
    public long getId() {
        // The record's id is groupCallId.
        return this.groupCallId;
    }

    @Override
    public int getConstructorId() {
        return -849356135;
    }

    @Override
    public void writeBody(AbstractSerializedData stream) {
        // Reads the optional fields into locals once, so the flag bits and the conditional writes
        // below test the same values.
        Integer pendingApprovalsValue = this.pendingApprovals;
        Integer unmutedVideoCountValue = this.unmutedVideoCount;
        Integer scheduleDateValue = this.scheduleDate;
        Integer recordStartDateValue = this.recordStartDate;
        Integer streamDcIdValue = this.streamDcId;
        Intrinsics.checkNotNullParameter(stream, "stream");
        String str = this.title;
        boolean hasTitle = str != null;
        boolean hasStreamDcId = streamDcIdValue != null;
        boolean hasRecordStartDate = recordStartDateValue != null;
        boolean hasScheduleDate = scheduleDateValue != null;
        boolean hasUnmutedVideoCount = unmutedVideoCountValue != null;
        boolean hasPendingApprovals = pendingApprovalsValue != null;
        // Bit 0 (value 1) and values 16384 through 67108864 are never set here; ringing takes the
        // sign bit through Integer.MIN_VALUE. Example: joinMuted with a title and a scheduleDate
        // gives 2|8|128=138.
        stream.writeInt32((this.joinMuted ? 2 : 0) | (this.canChangeJoinMuted ? 4 : 0) | (this.joinDateAsc ? 64 : 0) | (this.scheduleStartSubscribed ? 256 : 0) | (this.canStartVideo ? 512 : 0) | (this.recordVideoActive ? 2048 : 0) | (this.rtmpStream ? 4096 : 0) | (this.listenersHidden ? 8192 : 0) | (hasTitle ? 8 : 0) | (hasStreamDcId ? 16 : 0) | (hasRecordStartDate ? 32 : 0) | (hasScheduleDate ? 128 : 0) | (hasUnmutedVideoCount ? 1024 : 0) | (this.guests ? 134217728 : 0) | (hasPendingApprovals ? 268435456 : 0) | (this.canDiscard ? 536870912 : 0) | (this.left ? 1073741824 : 0) | (this.ringing ? Integer.MIN_VALUE : 0));
        // The body follows the flags in this fixed order; moving a write changes the layout even
        // though getSize would still agree.
        stream.writeInt64(this.groupCallId);
        stream.writeInt64(this.accessHash);
        stream.writeInt32(this.participantsCount);
        if (hasTitle) {
            Intrinsics.checkNotNull(str);
            stream.writeString(str);
        }
        if (hasStreamDcId) {
            Serializer.writeInteger(streamDcIdValue, stream);
        }
        if (hasRecordStartDate) {
            Serializer.writeInteger(recordStartDateValue, stream);
        }
        if (hasScheduleDate) {
            Serializer.writeInteger(scheduleDateValue, stream);
        }
        if (hasUnmutedVideoCount) {
            Serializer.writeInteger(unmutedVideoCountValue, stream);
        }
        stream.writeInt32(this.unmutedVideoLimit);
        stream.writeInt32(this.version);
        stream.writeInt32(this.startDate);
        // pendingApprovals goes after the three fixed ints, matching where getSize counts its 4
        // bytes.
        if (hasPendingApprovals) {
            Serializer.writeInteger(pendingApprovalsValue, stream);
        }
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("GroupCallItem(joinMuted=");
        sb.append(this.joinMuted);
        sb.append(", canChangeJoinMuted=");
        sb.append(this.canChangeJoinMuted);
        sb.append(", joinDateAsc=");
        sb.append(this.joinDateAsc);
        sb.append(", scheduleStartSubscribed=");
        sb.append(this.scheduleStartSubscribed);
        sb.append(", canStartVideo=");
        sb.append(this.canStartVideo);
        sb.append(", recordVideoActive=");
        sb.append(this.recordVideoActive);
        sb.append(", rtmpStream=");
        sb.append(this.rtmpStream);
        sb.append(", listenersHidden=");
        sb.append(this.listenersHidden);
        // groupCallId is printed under the label id.
        sb.append(", id=");
        sb.append(this.groupCallId);
        sb.append(", accessHash=");
        sb.append(this.accessHash);
        sb.append(", participantsCount=");
        sb.append(this.participantsCount);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", streamDcId=");
        sb.append(this.streamDcId);
        sb.append(", recordStartDate=");
        sb.append(this.recordStartDate);
        sb.append(", scheduleDate=");
        sb.append(this.scheduleDate);
        sb.append(", unmutedVideoCount=");
        sb.append(this.unmutedVideoCount);
        sb.append(", unmutedVideoLimit=");
        sb.append(this.unmutedVideoLimit);
        sb.append(", version=");
        sb.append(this.version);
        sb.append(", startDate=");
        sb.append(this.startDate);
        sb.append(", guests=");
        sb.append(this.guests);
        sb.append(", pendingApprovals=");
        sb.append(this.pendingApprovals);
        sb.append(", canDiscard=");
        sb.append(this.canDiscard);
        sb.append(", left=");
        sb.append(this.left);
        sb.append(", ringing=");
        return com.mimezo.schema.ToStringAndHash.appendAndClose(sb, this.ringing, ')');
    }

    @Override
    public boolean equals(Object other) {
        // Compares all 24 fields in declaration order and returns false at the first mismatch; the
        // String and Integer fields use null-tolerant equality.
        if (this == other) {
            return true;
        }
        if (!(other instanceof GroupCallItem)) {
            return false;
        }
        GroupCallItem groupCallItem = (GroupCallItem) other;
        if (this.joinMuted != groupCallItem.joinMuted) {
            return false;
        }
        if (this.canChangeJoinMuted != groupCallItem.canChangeJoinMuted) {
            return false;
        }
        if (this.joinDateAsc != groupCallItem.joinDateAsc) {
            return false;
        }
        if (this.scheduleStartSubscribed != groupCallItem.scheduleStartSubscribed) {
            return false;
        }
        if (this.canStartVideo != groupCallItem.canStartVideo) {
            return false;
        }
        if (this.recordVideoActive != groupCallItem.recordVideoActive) {
            return false;
        }
        if (this.rtmpStream != groupCallItem.rtmpStream) {
            return false;
        }
        if (this.listenersHidden != groupCallItem.listenersHidden) {
            return false;
        }
        if (this.groupCallId != groupCallItem.groupCallId) {
            return false;
        }
        if (this.accessHash != groupCallItem.accessHash) {
            return false;
        }
        if (this.participantsCount != groupCallItem.participantsCount) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, groupCallItem.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.streamDcId, groupCallItem.streamDcId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.recordStartDate, groupCallItem.recordStartDate)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.scheduleDate, groupCallItem.scheduleDate)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.unmutedVideoCount, groupCallItem.unmutedVideoCount)) {
            return false;
        }
        if (this.unmutedVideoLimit != groupCallItem.unmutedVideoLimit) {
            return false;
        }
        if (this.version != groupCallItem.version) {
            return false;
        }
        if (this.startDate != groupCallItem.startDate) {
            return false;
        }
        if (this.guests != groupCallItem.guests) {
            return false;
        }
        if (!Intrinsics.areEqual(this.pendingApprovals, groupCallItem.pendingApprovals)) {
            return false;
        }
        if (this.canDiscard != groupCallItem.canDiscard) {
            return false;
        }
        if (this.left != groupCallItem.left) {
            return false;
        }
        return this.ringing == groupCallItem.ringing;
    }

    @Override
    public int hashCode() {
        // Uses a 31-multiplier fold in which booleans contribute 1231 or 1237, as Boolean.hashCode
        // does, longs fold their two halves as Long.hashCode does, and null fields contribute 0.
        int result = this.joinMuted ? 1231 : 1237;
        result = result * 31 + (this.canChangeJoinMuted ? 1231 : 1237);
        result = result * 31 + (this.joinDateAsc ? 1231 : 1237);
        result = result * 31 + (this.scheduleStartSubscribed ? 1231 : 1237);
        result = result * 31 + (this.canStartVideo ? 1231 : 1237);
        result = result * 31 + (this.recordVideoActive ? 1231 : 1237);
        result = result * 31 + (this.rtmpStream ? 1231 : 1237);
        result = result * 31 + (this.listenersHidden ? 1231 : 1237);
        long id = this.groupCallId;
        long hash = this.accessHash;
        result = result * 31 + (int) (id ^ id >>> 32);
        result = result * 31 + (int) (hash ^ hash >>> 32);
        result = result * 31 + this.participantsCount;
        String str = this.title;
        result = result * 31 + (str == null ? 0 : str.hashCode());
        Integer num = this.streamDcId;
        result = result * 31 + (num == null ? 0 : num.hashCode());
        Integer num2 = this.recordStartDate;
        result = result * 31 + (num2 == null ? 0 : num2.hashCode());
        Integer num3 = this.scheduleDate;
        result = result * 31 + (num3 == null ? 0 : num3.hashCode());
        Integer num4 = this.unmutedVideoCount;
        result = result * 31 + (num4 == null ? 0 : num4.hashCode());
        result = result * 31 + this.unmutedVideoLimit;
        result = result * 31 + this.version;
        result = result * 31 + this.startDate;
        result = result * 31 + (this.guests ? 1231 : 1237);
        Integer num5 = this.pendingApprovals;
        result = result * 31 + (num5 != null ? num5.hashCode() : 0);
        result = result * 31 + (this.canDiscard ? 1231 : 1237);
        result = result * 31 + (this.left ? 1231 : 1237);
        return result * 31 + (this.ringing ? 1231 : 1237);
    }

    @Override
    public void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }
}

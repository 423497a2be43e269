/*
 * Reports a poll id together with an optional poll and a results object. writeBody emits a flags
 * int, the poll id, the poll only when present, and then the results. getSize mirrors that layout,
 * so an absent poll costs nothing. equals treats two null polls as equal.
 */
package com.mimezo.schema;

import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl.helper.Serializer;
import kotlin.jvm.internal.Intrinsics;

public final class UpdateMessagePoll implements Update2 {
    public static final UpdateConstructorHolder FACTORY = new UpdateConstructorHolder(27);
    public long pollId;
    public Poll poll;
    public PollResults results;

    @Override
    public final String toString() {
        return "UpdateMessagePoll(pollId=" + this.pollId + ", poll=" + this.poll + ", results=" + this.results + ")";
    }

    @Override
    public final int getSize() {
        Poll poll = this.poll;
        int size = 0;
        int pollSize = poll == null ? 0 : poll.getSize();
        PollResults pollResults = this.results;
        if (pollResults != null) {
            size = pollResults.getSize();
        }
        // The fixed part is 4 bytes of flags, 8 of poll id and 4 more. With no poll and 20 bytes
        // of results the size is 36.
        return pollSize + 4 + 4 + 8 + size;
    }

    @Override
    public final int getConstructorId() {
        return -1398708869;
    }

    @Override
    public final void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        Poll poll = this.poll;
        // flags: bit 0 set when a poll is present
        boolean hasPoll = poll != null;
        // One boolean drives both this int and the conditional write below, so the flag and the
        // presence of the poll cannot disagree.
        stream.writeInt32(hasPoll ? 1 : 0);
        stream.writeInt64(this.pollId);
        if (hasPoll) {
            Intrinsics.checkNotNull(poll);
            Serializer.writeObject(poll, stream);
        }
        // The results are written unconditionally, after the optional poll.
        Serializer.writeObject(this.results, stream);
    }

    @Override
    public final void write(AbstractSerializedData stream) {
        Serializer.writeObject(this, stream);
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof UpdateMessagePoll)) {
            return false;
        }
        UpdateMessagePoll updateMessagePoll = (UpdateMessagePoll) object;
        if (this.pollId != updateMessagePoll.pollId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.poll, updateMessagePoll.poll)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.results, updateMessagePoll.results)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        long pollId = this.pollId;
        int pollIdHash = ((int) (pollId ^ (pollId >>> 32))) * 31;
        Poll poll = this.poll;
        // A null poll contributes 0, but results must be non-null. With poll id 1, no poll and a
        // results hash of 7: (31 + 0) * 31 = 961, plus 7 = 968.
        return this.results.hashCode() + ((pollIdHash + (poll == null ? 0 : poll.hashCode())) * 31);
    }
}

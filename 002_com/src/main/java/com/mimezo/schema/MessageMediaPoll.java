/*
 * Pairs a poll with its results as message media and encodes both in turn after the 4-byte
 * constructor id. Besides that pair, each instance owns a separate holder object, created fresh in
 * the constructor. The holder takes no part in size, encoding, equality, hashing or toString.
 */
package com.mimezo.schema;

import com.mimezo.tl.helper.Serializer;
import com.mimezo.tgnet.AbstractSerializedData;
import com.mimezo.tl2.TlObject;
import kotlin.jvm.internal.Intrinsics;

public final class MessageMediaPoll implements TlMessageMedia, MessageTypeMarker {
    public static final TlObjectReader SERIALIZER = new TlObjectReader(21);

    /**
     * Created in the constructor with totalVotersCached set to 0; the field is final and never
     * replaced, while poll and results can be reassigned.
     */
    public final com.mimezo.model.MessageMediaPoll resultsHolder;
    public Poll poll;
    public PollResults results;

    public MessageMediaPoll(Poll poll, PollResults results) {
        Intrinsics.checkNotNullParameter(poll, "poll");
        // Both parts must be non-null at construction, though the public fields can later be set
        // to null.
        Intrinsics.checkNotNullParameter(results, "results");
        this.poll = poll;
        this.results = results;
        com.mimezo.model.MessageMediaPoll holder = new com.mimezo.model.MessageMediaPoll();
        holder.totalVotersCached = 0;
        this.resultsHolder = holder;
    }

    public MessageMediaPoll() {
        // Fresh, empty Poll and PollResults give a decoder non-null objects to fill.
        this(new Poll(), new PollResults());
    }

    @Override
    public int getConstructorId() {
        return 1272375192;
    }

    @Override
    public int getSize() {
        TlObject tlObject = this.poll;
        int size = 0;
        if (tlObject != null) {
            size = tlObject.getSize();
        }
        int i = size + 4;
        TlObject tlObject2 = this.results;
        // Poll size plus the constructor id plus results size; a null part counts 0.
        return i + (tlObject2 != null ? tlObject2.getSize() : 0);
    }

    public Poll getPoll() {
        return this.poll;
    }

    public PollResults getResults() {
        return this.results;
    }

    @Override
    public void writeBody(AbstractSerializedData stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        // Poll first, then results, each through Serializer.writeBoxed; a reader expects this
        // order.
        Serializer.writeBoxed(this.poll, stream);
        Serializer.writeBoxed(this.results, stream);
    }

    @Override
    public void write(AbstractSerializedData stream) {
        Serializer.writeBoxed(this, stream);
    }

    @Override
    public int hashCode() {
        // For example, a poll hash of 3 and a results hash of 5 give 5 + 3*31 = 98.
        return this.results.hashCode() + (this.poll.hashCode() * 31);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MessageMediaPoll)) {
            return false;
        }
        MessageMediaPoll messageMediaPoll = (MessageMediaPoll) obj;
        if (!Intrinsics.areEqual(this.poll, messageMediaPoll.poll) || !Intrinsics.areEqual(this.results, messageMediaPoll.results)) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "MessageMediaPoll(poll=" + this.poll + ", results=" + this.results + ")";
    }
}

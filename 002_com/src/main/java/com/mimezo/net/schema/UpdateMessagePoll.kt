/*
 * Models an update that carries a poll id, an optional Poll and required PollResults, and its
 * companion decoder. Whether the poll is present travels as bit 0 of a leading flag word. Encoder
 * and decoder must therefore keep the same field order: flag, pollId, poll if present, then
 * results.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

public class UpdateMessagePoll(
    public var pollId: Long,
    public var poll: Poll?,
    public var results: PollResults,
) : Update {
    override val constructor: Int get() = -0x535e9a85
    /**
     * With no poll and results of size R, this gives 4 + 4 + 8 + R = 16 + R bytes.
     */
    override val encodedSize: Int
        get() = (4 // constructor
              	+ 4 // Flag
              	+ 8 // pollId
              	+ (poll?.encodedSize ?: 0) // (optional) poll
              	+ results.encodedSize) // results

    override fun encodeBody(stream: AbstractSerializedData) {
        // Read once into a local because a mutable property cannot be smart cast; the flag and the
        // optional write then see the same value.
        val poll_ = poll
        val flag = if (poll_ != null) 1 else 0
        stream.writeInt32(flag)
        stream.writeInt64(pollId)
        poll_?.encodeFull(stream)
        results.encodeFull(stream)
    }

    override fun equals(other: Any?): Boolean {
        return other is UpdateMessagePoll && pollId == other.pollId && poll == other.poll && results == other.results
    }

    override fun hashCode(): Int {
        var result = pollId.hashCode()
        result = 31 * result + (poll?.hashCode() ?: 0)
        result = 31 * result + results.hashCode()
        return result
    }

    override fun toString(): String = "UpdateMessagePoll(pollId=$pollId, poll=$poll, results=$results)"

    public companion object : TlMessageDecoder<UpdateMessagePoll> {
        override val constructor: Int get() = -0x535e9a85

        override fun unsafeDecodeBody(stream: AbstractSerializedData): UpdateMessagePoll {
            val flag = stream.readInt32(true)
            // Only bit 0 is checked, and any other flag bits are ignored.
            val hasPoll = (flag and 1) != 0
            val pollId = stream.readInt64(true)
            val poll = if (hasPoll) Poll.unsafeDecodeFull(stream) else null
            val results = PollResults.unsafeDecodeFull(stream)
            return UpdateMessagePoll(pollId, poll, results)
        }
    }
}

/*
 * Represents poll media as a message-media value: encodeBody writes the poll and then its results,
 * and the companion decoder reads them back in that same order, so the two orders must stay in
 * step. encodedSize adds both nested sizes to 4 bytes that encodeBody itself does not write.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

class MessageMediaPoll(
    /** Poll */
    var poll: Poll,
    /** Results */
    var results: PollResults
) : MessageMedia  {

	override val encodedSize: Int
		get() {
			var size = 4
			size += poll.encodedSize
			size += results.encodedSize
			return size
		}

	override fun encodeBody(stream: AbstractSerializedData) {

		poll.encodeFull(stream)
		results.encodeFull(stream)

	}

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is MessageMediaPoll) return false

		if (poll != other.poll) return false
		if (results != other.results) return false

		return true
	}
	override val constructor: Int
		get() = MessageMediaPoll.constructor
	override fun hashCode(): Int {
		var result = poll.hashCode()
		result = 31 * result + results.hashCode()
		return result
	}
	override fun toString(): String = "MessageMediaPoll(poll=$poll, results=$results)"

	companion object : TlMessageDecoder<MessageMediaPoll> {

		override val constructor: Int = 1272375192

		/**
		 * Decoding the poll before the results mirrors encodeBody; swapping the order on either
		 * side would misread the stream.
		 */
		override fun unsafeDecodeBody(stream: AbstractSerializedData): MessageMediaPoll = MessageMediaPoll(
			poll = Poll.unsafeDecodeFull(stream),
			results = PollResults.unsafeDecodeFull(stream)
		)

	}

}

/*
 * Records one peer's reaction to a message: two boolean options packed into a flags word, the
 * reacting peer and the reaction string. encodeBody builds the flags from the booleans before
 * writing the peer and the string, and the companion decoder unpacks the same bits in the same
 * order. The no-argument constructor supplies default values.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessage
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.net.TlType
import com.mimezo.tgnet.AbstractSerializedData

class MessagePeerReaction(
    var big: Boolean,var unread: Boolean,
    /** Peer */
    var peerId: Peer,
    /** Reaction */
    var reaction: String
) : TlType,  TlMessage   {

	constructor() : this(
		big = false,
		unread = false,
		peerId = PeerNull,
		reaction = ""
	)

	override val encodedSize: Int
		get() {
			var size = 4
			// A fixed 4 bytes for the flags word, which encodeBody writes first.
			size += 4
			size += peerId.encodedSize
			// TL string size: byte length, length prefix and padding
			size += TlString.encodedSize(reaction).let { length ->
				val total = length + if (length < 254) 1 else 4
				val remainder = total and 3
				total + if (remainder == 0) 0 else 4 - remainder
			}
			return size
		}

	override fun encodeBody(stream: AbstractSerializedData) {
		// Example: big true and unread false give flags 1; both true give 3.
		var flags = 0
		if (big) flags = flags or (1 shl 0)
		if (unread) flags = flags or (1 shl 1)

		stream.writeInt32(flags)
		peerId.encodeFull(stream)
		stream.writeString(reaction)

	}

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is MessagePeerReaction) return false

		if (big != other.big) return false
		if (unread != other.unread) return false
		if (peerId != other.peerId) return false
		if (reaction != other.reaction) return false

		return true
	}
	override val constructor: Int
		get() = MessagePeerReaction.constructor
	override fun hashCode(): Int {
		var result = big.hashCode()
		result = 31 * result + unread.hashCode()
		result = 31 * result + peerId.hashCode()
		result = 31 * result + reaction.hashCode()
		return result
	}
	override fun toString(): String = "MessagePeerReaction(big=$big, unread=$unread, peerId=$peerId, reaction=$reaction)"

	companion object : TlMessageDecoder<MessagePeerReaction> {

		override val constructor: Int = 1370914559

		override fun unsafeDecodeBody(stream: AbstractSerializedData): MessagePeerReaction {
			// Only bits 0 and 1 are tested, so any other set bits in the decoded word are dropped,
			// and re-encoding yields a word with just those two bits.
			val flags = stream.readInt32(true)
			return MessagePeerReaction(
			big = (flags and (1 shl 0)) != 0,
			unread = (flags and (1 shl 1)) != 0,
			peerId = Peer.unsafeDecodeFull(stream),
			reaction = stream.readString(true)!!
			)
		}

	}

}

/*
 * Serializes a request made of a peer, a 32-bit message id and a vector of byte strings named
 * options, and decodes it back. encodeBody and the companion's unsafeDecodeBody use the same field
 * order, and encodedSize works out the padded length of each byte string. Because options holds
 * arrays, equals and hashCode compare their contents rather than their references. The reply is
 * decoded as Updates.
 */
package com.mimezo.net.schema.messages

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.UnknownConstructor
import com.mimezo.net.schema.InputPeer
import com.mimezo.net.schema.InputPeerNull
import com.mimezo.tgnet.AbstractSerializedData
import com.mimezo.net.schema.Updates

import java.util.Arrays
import java.util.Objects

class SendVote(
	// state fields
	var peer: InputPeer,
	var msgId: Int,
	val options: ArrayList<ByteArray?>
) : TlFunctionSingleton {
	override val constructor: Int get() = Companion.constructor


	@Suppress("unused")
	constructor() : this(
		peer = InputPeerNull,
		msgId = 0,
		options = ArrayList()
	)

	companion object : TlMessageDecoder<SendVote> {

		override val constructor: Int get() {
			return 283795844;
		}

		override fun unsafeDecodeBody(stream: AbstractSerializedData): SendVote {
			return SendVote(
				peer = (InputPeer.unsafeDecodeFull(stream) as InputPeer),
				msgId = stream.readInt32(true),
				// vector constructor, then element count, then the elements
				options = run {
					val l = stream.readInt32(true)
					// Any header other than the vector constructor stops decoding with
					// UnknownConstructor, and a negative element count then fails require.
					if (l != 481674261) throw UnknownConstructor(l.toUInt(), intArrayOf(), null)
					val n = stream.readInt32(true)
					require(n >= 0)
					ArrayList<ByteArray?>().apply {
						repeat(n) {
							this.add(stream.readByteArray(true))
						}
					}
				}
			)
		}
	}

	override fun equals(other: Any?): Boolean {
		if (other !is SendVote) return false
		if (peer != other.peer) return false
		if (msgId != other.msgId) return false
		if (options.size != other.options.size) return false
		for (i in options.indices) {
			// Arrays.equals compares the bytes themselves and treats two null entries as equal.
			if (!Arrays.equals(options[i], other.options[i])) return false
		}
		return true
	}

	override fun hashCode(): Int {
		// Each array is replaced by its content hash, so equal contents give equal hashes, in line
		// with equals.
		return Objects.hash(peer, msgId, options.map { Arrays.hashCode(it) })
	}

	override fun encodeBody(stream: AbstractSerializedData) {
		peer.encodeFull(stream)
		stream.writeInt32(msgId)
		// vector constructor and element count
		stream.writeInt32(481674261)
		stream.writeInt32(options.size)
		for (bytes in options) {
			stream.writeByteArray(bytes)
		}
	}

	override val encodedSize: Int get() {
		var l = 0
		l += (if(peer != null) peer.encodedSize else 0) + 4
		l += 4
		// vector header, then each byte string with its length prefix and padding
		var v = 8
		for (bytes in options) {
			var s = 0
			if (bytes != null) {
				var length = bytes.size
				// A length below 254 takes a one-byte prefix and any other length takes four, and
				// the total is then padded up to a multiple of four. A 5-byte option becomes 6,
				// padded to 8; a 300-byte option becomes 304 and needs no padding.
				length += if (length < 254) 1 else 4
				var pad = length and 3
				if (pad != 0) pad = 4 - pad
				s = length + pad
			}
			v += s
		}
		l += v
		return l
	}

	override fun decodeResponse(stream: AbstractSerializedData): Updates {
		return Updates.unsafeDecodeFull(stream)
	}

	override fun toString(): String {
		return "SendVote(peer=$peer, msgId=$msgId, options=$options)"
	}
}

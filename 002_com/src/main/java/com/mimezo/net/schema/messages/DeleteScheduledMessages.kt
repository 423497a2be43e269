/*
 * Serializes and deserializes a request that carries an input peer and a list of integer ids, and
 * reads its reply back as Updates. The size, the encoding and the decoding all keep one field
 * order: the peer with its own constructor, then a vector constructor, a count and each id as a
 * 32-bit value.
 */
package com.mimezo.net.schema.messages

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.UnknownConstructor
import com.mimezo.net.schema.InputPeer
import com.mimezo.net.schema.InputPeerNull
import com.mimezo.tgnet.AbstractSerializedData
import com.mimezo.net.schema.Updates

data class DeleteScheduledMessages(
	var peer: InputPeer = InputPeerNull,
	var id: ArrayList<Int> = arrayListOf()
) : TlFunctionSingleton {
	override val constructor: Int
			get() = (1504586518).toInt()
	override val encodedSize: Int
		get() {
			var result = 0
			result += peer?.encodedSize ?: 0
			// Four bytes for this request's own constructor id, just as the peer's size counts its
			// own. With three ids, the vector part is 8 + 12 = 20 bytes.
			result += 4
			// vector constructor and count, then 4 bytes per id
			result += 8 + id.size * 4
			return result
		}

	override fun encodeBody(stream: AbstractSerializedData) {
		peer.encodeFull(stream);
		// vector constructor
		stream.writeInt32(481674261);
		stream.writeInt32(id.size);
		for (item in id) {
			stream.writeInt32(item);
		}
	}

	override fun decodeResponse(stream: AbstractSerializedData) : Updates {
		return Updates.unsafeDecodeFull(stream);
	}

	companion object : TlMessageDecoder<DeleteScheduledMessages> {
		override val constructor: Int
				get() = (1504586518).toInt()

		override fun unsafeDecodeBody(stream: AbstractSerializedData): DeleteScheduledMessages {
			val peer = InputPeer.unsafeDecodeFull(stream);
			// A wrong vector id throws UnknownConstructor before the count is read. A zero count
			// gives an empty list.
			val _vectorConstructor = stream.readInt32(true);
			// vector constructor
			if (_vectorConstructor != 481674261) {
				throw UnknownConstructor(_vectorConstructor.toUInt());
			}
			val _size = stream.readInt32(true);
			val _vector = ArrayList<Int>(_size);
			for (i in 0 until _size) {
				_vector.add(stream.readInt32(true));
			}
			return DeleteScheduledMessages(peer, _vector);
		}
	}
}

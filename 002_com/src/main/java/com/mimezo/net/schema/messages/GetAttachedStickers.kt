/*
 * Describes a request that carries one InputStickeredMedia and decodes its reply into a TlVector
 * of StickerSetCovered. encodeBody writes only the media's full encoding, and the companion
 * decoder reads that single field back. Both sides must therefore stay in step with
 * InputStickeredMedia's own layout.
 */
package com.mimezo.net.schema.messages

import com.mimezo.net.Tl
import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.UnknownConstructor
import com.mimezo.net.schema.InputStickeredMedia
import com.mimezo.net.schema.StickerSetCovered
import com.mimezo.net.vector.TlVector
import com.mimezo.tgnet.AbstractSerializedData

class GetAttachedStickers(
	var media: InputStickeredMedia
) : TlFunctionSingleton {
	override val constructor = -0x33a49834

	/**
	 * The result is the media's encoded size plus 4 more bytes.
	 */
	override val encodedSize : Int get() {
		val tlConfig = Tl
		return 0 +
			media.encodedSize +
			4
	}

	override fun encodeBody(stream: AbstractSerializedData) {
		media.encodeFull(stream)
	}

	override fun decodeResponse(stream: AbstractSerializedData): TlVector<StickerSetCovered> {
		// Response is a boxed vector: vector constructor, element count, then the elements
		val vectorConstructor = stream.readInt32(true)
		// Any leading value other than this one stops decoding with UnknownConstructor before the
		// element count is read.
		if (vectorConstructor != 481674261) {
			throw UnknownConstructor(vectorConstructor.toUInt(), intArrayOf())
		}
		val size = stream.readInt32(true)
		val vector = TlVector<StickerSetCovered>(size)
		// Elements are decoded one after another from the same stream, so each decoder must
		// consume exactly its own bytes for the next one to start in the right place.
		for (i in 0 until size) vector.add(StickerSetCovered.unsafeDecodeFull(stream))
		return vector
	}

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is GetAttachedStickers) return false
		if (media != other.media) return false
		return true
	}
	
	override fun hashCode(): Int {
		return media.hashCode()
	}

	override fun toString(): String {
		return "GetAttachedStickers(media=$media)"
	}

	companion object : TlMessageDecoder<GetAttachedStickers> {
		override val constructor = -0x33a49834

		override fun unsafeDecodeBody(stream: AbstractSerializedData) : GetAttachedStickers {
			return GetAttachedStickers(
				InputStickeredMedia.unsafeDecodeFull(stream)
			)
		}
	}
}

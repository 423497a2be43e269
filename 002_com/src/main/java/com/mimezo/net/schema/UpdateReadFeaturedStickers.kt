/*
 * A field-less update kept as one shared object that is also its own decoder, so encoding writes
 * no body and decoding consumes nothing and returns that same instance.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

public object UpdateReadFeaturedStickers : Update, TlMessageDecoder<UpdateReadFeaturedStickers> {
	override val constructor: Int = 1461528386

	// only the constructor id
	override val encodedSize: Int = 4

	override fun encodeBody(stream: AbstractSerializedData) {}

	override fun unsafeDecodeBody(stream: AbstractSerializedData): UpdateReadFeaturedStickers =
			UpdateReadFeaturedStickers

	override fun toString(): String = "UpdateReadFeaturedStickers"
}

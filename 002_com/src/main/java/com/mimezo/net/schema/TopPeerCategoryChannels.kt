/*
 * A category singleton with an empty body, so its encoded size is only the 4-byte constructor id,
 * and unsafeDecodeBody returns this without reading from the stream.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

object TopPeerCategoryChannels : TopPeerCategory, TlMessageDecoder<TopPeerCategoryChannels> {
	override val constructor: Int get() {
		return 371037736
	}

	override fun encodeBody(stream: AbstractSerializedData) {
	}

	override fun toString(): String {
		return "TopPeerCategoryChannels"
	}

	override val encodedSize: Int
		get() = 4

	override fun unsafeDecodeBody(stream: AbstractSerializedData) = this
}

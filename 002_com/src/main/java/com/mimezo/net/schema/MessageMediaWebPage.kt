/*
 * Wraps a single web page preview as message media. Encoding, equality and hashing all delegate to
 * the nested WebPage, and encodedSize adds 4 bytes that encodeBody does not write.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

class MessageMediaWebPage(
    /** Webpage preview */
    var webpage: WebPage
) : MessageMedia  {

	override val encodedSize: Int
		get() {
			var size = 4
			size += webpage.encodedSize
			return size
		}

	override fun encodeBody(stream: AbstractSerializedData) {

		webpage.encodeFull(stream)

	}

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is MessageMediaWebPage) return false

		if (webpage != other.webpage) return false

		return true
	}
	override val constructor: Int
		get() = MessageMediaWebPage.constructor
	override fun hashCode(): Int {
		var result = webpage.hashCode()
		return result
	}
	override fun toString(): String = "MessageMediaWebPage(webpage=$webpage)"

	companion object : TlMessageDecoder<MessageMediaWebPage> {

		override val constructor: Int = -1557277184

		/**
		 * Decoding reads exactly one full WebPage from the stream, mirroring the single encodeFull
		 * call in encodeBody.
		 */
		override fun unsafeDecodeBody(stream: AbstractSerializedData): MessageMediaWebPage = MessageMediaWebPage(
			webpage = WebPage.unsafeDecodeFull(stream)
		)

	}

}

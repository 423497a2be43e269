/*
 * Singleton media value with no fields: encoding writes an empty body, and decoding reads nothing
 * and returns the same shared instance.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

object MessageMediaUnsupported : MessageMedia, TlMessageDecoder<MessageMediaUnsupported> {

	override val encodedSize: Int = 4

	override fun encodeBody(stream: AbstractSerializedData) {}

	override fun toString(): String = "MessageMediaUnsupported"

	override val constructor: Int = -1618676578

	override fun unsafeDecodeBody(stream: AbstractSerializedData): MessageMediaUnsupported = MessageMediaUnsupported

}

/*
 * Chooses which DH config variant to decode from a constructor id already read from the stream,
 * and throws UnknownConstructor for any other id. Both variants expose random, so callers can read
 * it without checking which one came back.
 */
package com.mimezo.net.schema.messages

import com.mimezo.net.TlDecoder
import com.mimezo.net.TlMessage
import com.mimezo.net.TlType
import com.mimezo.net.UnknownConstructor
import com.mimezo.tgnet.AbstractSerializedData

sealed interface DhConfig : TlType, TlMessage {
	companion object : TlDecoder<DhConfig> {
		override fun unsafeDecodeFull(constructor: UInt, stream: AbstractSerializedData): DhConfig {
			return when (constructor) {
				(-1058912715).toUInt() -> DhConfigNotModified.unsafeDecodeBody(stream)
				(740433629).toUInt() -> DhConfigItem.unsafeDecodeBody(stream)
				else -> throw UnknownConstructor(constructor)
			}
		}
	}

	val random: ByteArray
}

/*
 * Decodes any Document from an already-read constructor ID by routing the rest of the stream to
 * the empty or the full variant's body decoder. Any other ID throws UnknownConstructor.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlDecoder
import com.mimezo.net.TlMessage
import com.mimezo.net.TlType
import com.mimezo.net.UnknownConstructor
import com.mimezo.tgnet.AbstractSerializedData

sealed interface Document : TlType, TlMessage {

	companion object : TlDecoder<Document> {
		override fun unsafeDecodeFull(constructor: UInt, stream: AbstractSerializedData): Document {
			return when (constructor.toInt()) {
				922273905 -> DocumentEmpty.unsafeDecodeBody(stream)
				512177195 -> DocumentItem.unsafeDecodeBody(stream)
				else -> throw UnknownConstructor(constructor)
			}
		}
	}
}

/*
 * Defines the shared shape of dialog variants and decodes them: unsafeDecodeFull picks a variant's
 * body decoder by constructor ID and throws UnknownConstructor for any other ID.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlDecoder
import com.mimezo.net.TlMessage
import com.mimezo.net.TlType
import com.mimezo.net.UnknownConstructor
import com.mimezo.net.custom.DialogCustom
import com.mimezo.tgnet.AbstractSerializedData


public sealed interface Dialog : TlType, TlMessage {

	var pinned: Boolean

	var topMessage: Int

	val peer: Peer

	val custom: DialogCustom

    companion object: TlDecoder<Dialog> {
		override fun unsafeDecodeFull(constructor: UInt, stream: AbstractSerializedData): Dialog {
			val decoded: Dialog

			when (constructor.toInt()) {
				// 0xa8edd0f5 is above Int's maximum, so the literal is a Long and needs toInt to
				// match.
				0xa8edd0f5.toInt() -> { decoded = DialogItem.unsafeDecodeBody(stream) }
				0x71bd134c -> { decoded = DialogFolder.unsafeDecodeBody(stream) }
				else -> throw UnknownConstructor(constructor)
			}

			return decoded
		}
	}
}

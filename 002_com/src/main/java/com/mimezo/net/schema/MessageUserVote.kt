/*
 * Declares the vote variants, which share a user id, and decodes any of them by matching the
 * constructor id read before the body to that variant's body decoder. An unrecognized id throws
 * UnknownConstructor.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlDecoder
import com.mimezo.net.TlMessage
import com.mimezo.net.TlType
import com.mimezo.net.UnknownConstructor
import com.mimezo.tgnet.AbstractSerializedData

sealed interface MessageUserVote : TlType, TlMessage {
	val userId: Long

	companion object : TlDecoder<MessageUserVote> {
		override fun unsafeDecodeFull(
			constructor: UInt,
			stream: AbstractSerializedData
		): MessageUserVote {
			val result = when (constructor.toInt()) {
				-1973033641 -> MessageUserVoteMultiple.unsafeDecodeBody(stream)
				1017491692 -> MessageUserVoteInputOption.unsafeDecodeBody(stream)
				886196148 -> MessageUserVoteItem.unsafeDecodeBody(stream)
				else -> throw UnknownConstructor(constructor)
			}
			return result
		}
	}
}

/*
 * Decodes a top-peer category by taking a constructor id, passed in apart from the stream, and
 * handing the stream to the unsafeDecodeBody of the matching category object.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlDecoder
import com.mimezo.net.TlMessage
import com.mimezo.net.TlType
import com.mimezo.net.UnknownConstructor
import com.mimezo.tgnet.AbstractSerializedData

sealed interface TopPeerCategory : TlType, TlMessage {
	companion object : TlDecoder<TopPeerCategory> {
		override fun unsafeDecodeFull(constructor: UInt, stream: AbstractSerializedData): TopPeerCategory {
			// The id arrives as a UInt and is matched as a signed Int. For example, 2875595611u
			// becomes -1419371685 and selects TopPeerCategoryBotsPM. An id with no case here
			// throws UnknownConstructor.
			return when (constructor.toInt()) {
				-1419371685 -> TopPeerCategoryBotsPM.unsafeDecodeBody(stream)
				344356834 -> TopPeerCategoryBotsInline.unsafeDecodeBody(stream)
				104314861 -> TopPeerCategoryCorrespondents.unsafeDecodeBody(stream)
				-68239120 -> TopPeerCategoryForwardChats.unsafeDecodeBody(stream)
				-1472172887 -> TopPeerCategoryForwardUsers.unsafeDecodeBody(stream)
				371037736 -> TopPeerCategoryChannels.unsafeDecodeBody(stream)
				-1122524854 -> TopPeerCategoryGroups.unsafeDecodeBody(stream)
				511092620 -> TopPeerCategoryPhoneCalls.unsafeDecodeBody(stream)
				else -> throw UnknownConstructor(constructor)
			}
		}
	}
}

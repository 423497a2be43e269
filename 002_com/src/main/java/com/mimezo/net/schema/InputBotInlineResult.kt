/*
 * Declares the sealed family of inline-result inputs. Its companion decodes any of them from a
 * constructor id already read from the stream, passing the rest of the stream to the matching
 * class's unsafeDecodeBody.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlDecoder
import com.mimezo.net.TlMessage
import com.mimezo.net.TlType
import com.mimezo.net.UnknownConstructor
import com.mimezo.tgnet.AbstractSerializedData

sealed interface InputBotInlineResult : TlType, TlMessage {

    companion object : TlDecoder<InputBotInlineResult> {
        override fun unsafeDecodeFull(constructorId: UInt, stream: AbstractSerializedData): InputBotInlineResult {
            // Any id outside the four listed cases throws UnknownConstructor with an empty
            // expected-id list.
            return when (constructorId.toInt()) {
                // InputBotInlineResultItem
                -2000710887 -> InputBotInlineResultItem.unsafeDecodeBody(stream)
                // InputBotInlineResultPhoto
                -1462213465 -> InputBotInlineResultPhoto.unsafeDecodeBody(stream)
                // InputBotInlineResultDocument
                -459324 -> InputBotInlineResultDocument.unsafeDecodeBody(stream)
                // InputBotInlineResultGame
                1336154098 -> InputBotInlineResultGame.unsafeDecodeBody(stream)
                else -> throw UnknownConstructor(constructorId, intArrayOf())
            }
        }
    }
}

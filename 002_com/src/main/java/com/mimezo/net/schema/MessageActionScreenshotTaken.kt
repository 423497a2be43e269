/*
 * Represents the screenshot-taken action as a single object with no body fields. Decoding returns
 * that object, and only the 4-byte constructor id counts toward its size.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

object MessageActionScreenshotTaken : MessageAction, TlMessageDecoder<MessageActionScreenshotTaken> {
    private const val ENCODED_SIZE = 4

    /**
     * Nothing is read, because the constructor id alone identifies the action.
     */
    override fun unsafeDecodeBody(stream: AbstractSerializedData) = this

    override fun encodeBody(stream: AbstractSerializedData) {}

    override val encodedSize = ENCODED_SIZE

    override val constructor = 1200788123

    override fun toString() = "MessageActionScreenshotTaken"
}

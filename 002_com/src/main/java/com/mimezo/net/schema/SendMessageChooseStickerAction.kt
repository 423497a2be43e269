/*
 * Represents a send-message action with no fields as one shared object, which serves as both the
 * value and its own decoder.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

object SendMessageChooseStickerAction : SendMessageAction, TlMessageDecoder<SendMessageChooseStickerAction> {
    override val constructor: Int = 0xb05ac6b1.toInt()

    override val encodedSize: Int = Int.SIZE_BYTES

    /**
     * Consumes no bytes and returns this same object, so every decode yields one instance.
     */
    override fun unsafeDecodeBody(stream: AbstractSerializedData): SendMessageChooseStickerAction = SendMessageChooseStickerAction

    override fun encodeBody(stream: AbstractSerializedData) = Unit

    override fun toString(): String = "SendMessageChooseStickerAction"
}

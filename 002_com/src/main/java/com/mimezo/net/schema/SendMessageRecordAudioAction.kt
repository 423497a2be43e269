/*
 * Represents a send-message action without fields as a single object that is both value and
 * decoder.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

object SendMessageRecordAudioAction : SendMessageAction, TlMessageDecoder<SendMessageRecordAudioAction> {
    override val constructor: Int = -718310409

    override val encodedSize: Int = Int.SIZE_BYTES

    override fun unsafeDecodeBody(stream: AbstractSerializedData): SendMessageRecordAudioAction = SendMessageRecordAudioAction

    /**
     * Writes nothing, which matches a decode that consumes no bytes.
     */
    override fun encodeBody(stream: AbstractSerializedData) = Unit

    override fun toString(): String = "SendMessageRecordAudioAction"
}

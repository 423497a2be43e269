/*
 * Represents a send-message action with no fields as a singleton acting as both value and decoder.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

object SendMessageRecordVideoAction : SendMessageAction, TlMessageDecoder<SendMessageRecordVideoAction> {
    override val constructor: Int = -1584933265

    /**
     * Only the constructor ID's four bytes, since there is no body.
     */
    override val encodedSize: Int = Int.SIZE_BYTES

    override fun unsafeDecodeBody(stream: AbstractSerializedData): SendMessageRecordVideoAction = SendMessageRecordVideoAction

    override fun encodeBody(stream: AbstractSerializedData) = Unit

    override fun toString(): String = "SendMessageRecordVideoAction"
}

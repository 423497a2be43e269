/*
 * Represents a field-less send-message action as one object that encodes an empty body and decodes
 * to itself.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

object SendMessageRecordRoundAction : SendMessageAction, TlMessageDecoder<SendMessageRecordRoundAction> {
    override val constructor: Int = -1997373508

    override val encodedSize: Int = Int.SIZE_BYTES

    /**
     * Returns the singleton without reading from the stream.
     */
    override fun unsafeDecodeBody(stream: AbstractSerializedData): SendMessageRecordRoundAction = SendMessageRecordRoundAction

    override fun encodeBody(stream: AbstractSerializedData) = Unit

    override fun toString(): String = "SendMessageRecordRoundAction"
}

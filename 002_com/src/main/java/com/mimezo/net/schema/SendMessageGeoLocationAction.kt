/*
 * Represents a field-less send-message action as a singleton, which encodes an empty body and
 * decodes to itself.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

object SendMessageGeoLocationAction : SendMessageAction, TlMessageDecoder<SendMessageGeoLocationAction> {
    override val constructor: Int = 0x176f8ba1

    /**
     * Only the four-byte constructor ID is counted, because the body adds nothing.
     */
    override val encodedSize: Int = Int.SIZE_BYTES

    override fun unsafeDecodeBody(stream: AbstractSerializedData): SendMessageGeoLocationAction = SendMessageGeoLocationAction

    override fun encodeBody(stream: AbstractSerializedData) = Unit

    override fun toString(): String = "SendMessageGeoLocationAction"
}

/*
 * A fieldless singleton chat action: encoding writes nothing beyond its id, and decoding consumes
 * no bytes and returns this instance.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

object MessageActionContactSignUp : MessageAction, TlMessageDecoder<MessageActionContactSignUp> {
    override val constructor: Int = 0xf3f2_5f76.toInt()

    /**
     * Only the 4-byte constructor id, because there is no body.
     */
    override val encodedSize: Int = 4

    override fun encodeBody(stream: AbstractSerializedData) {
        // No fields to encode
    }

    override fun unsafeDecodeBody(stream: AbstractSerializedData) = MessageActionContactSignUp

    override fun toString() = "MessageActionContactSignUp"
}

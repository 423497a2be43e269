/*
 * A fieldless PushKind variant held as a single object; both encoding and decoding leave the body
 * empty.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

object PushKindChannelMessageContact : PushKind, TlMessageDecoder<PushKindChannelMessageContact> {
    override val encodedSize: Int = 4

    /**
     * This value must match the -809105495 branch in PushKind's decoder, or decoding will select
     * another variant.
     */
    override val constructor: Int = -809105495

    override fun encodeBody(stream: AbstractSerializedData) {
        // No fields to write.
    }

    override fun unsafeDecodeBody(stream: AbstractSerializedData): PushKindChannelMessageContact =
            this

    override fun toString(): String = "PushKindChannelMessageContact"
}

/*
 * Missed disconnect reason as a fieldless singleton: encodeBody writes nothing, unsafeDecodeBody
 * hands back this instance unchanged, and encodedSize is 4 because the body is empty.
 */
package com.mimezo.net.schema.call

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

object DisconnectReasonMissed : DisconnectReason, TlMessageDecoder<DisconnectReasonMissed> {
    override val constructor: Int = 331006469

    override val encodedSize: Int = 4

    override fun unsafeDecodeBody(stream: AbstractSerializedData): DisconnectReasonMissed {
        return this
    }

    override fun encodeBody(stream: AbstractSerializedData) {

    }

    override fun toString(): String {
        return "DisconnectReasonMissed"
    }
}

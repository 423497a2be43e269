/*
 * Fieldless SendMessageAction singleton that acts as its own decoder; its encoding carries no body
 * bytes beyond the constructor value.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

object SendMessageGamePlayAction : SendMessageAction, TlMessageDecoder<SendMessageGamePlayAction> {
    override val constructor: Int = -580219064
    override val encodedSize: Int = 4

    override fun encodeBody(stream: AbstractSerializedData) {}

    /**
     * Returns the shared instance unchanged.
     */
    override fun unsafeDecodeBody(stream: AbstractSerializedData): SendMessageGamePlayAction = this

    override fun toString() = "SendMessageGamePlayAction"

}

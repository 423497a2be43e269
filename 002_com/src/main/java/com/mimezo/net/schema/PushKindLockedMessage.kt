/*
 * Push kind with no state: nothing follows the constructor on the wire, so decode reads no bytes
 * and returns this singleton.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

object PushKindLockedMessage : PushKind, TlMessageDecoder<PushKindLockedMessage> {
    override val constructor: Int = 0x672cac4f.toInt()

    override val encodedSize: Int = 4

    override fun unsafeDecodeBody(stream: AbstractSerializedData): PushKindLockedMessage = this

    /**
     * The name is fixed because there are no fields to print.
     */
    override fun toString(): String = "PushKindLockedMessage"

    override fun encodeBody(stream: AbstractSerializedData) {
    }
}

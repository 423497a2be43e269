/*
 * Carries no data, so encoding writes no body and decoding reads nothing from the stream.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

object PushKindChatMessageContact : PushKind, TlMessageDecoder<PushKindChatMessageContact> {
    override val encodedSize: Int = 4

    /**
     * Every decode hands back this single object, so equality checks against it hold.
     */
    override fun unsafeDecodeBody(stream: AbstractSerializedData): PushKindChatMessageContact = this
    override fun encodeBody(stream: AbstractSerializedData) = Unit

    override fun toString(): String = "PushKindChatMessageContact"

    override val constructor: Int = -612550215
}

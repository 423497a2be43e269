/*
 * Singleton send-message action with an empty body: encoding writes nothing, decoding returns this
 * same instance, and the size counts only the four bytes outside the body.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

object SpeakingInGroupCallAction : SendMessageAction, TlMessageDecoder<SpeakingInGroupCallAction> {

    override fun unsafeDecodeBody(stream: AbstractSerializedData): SpeakingInGroupCallAction {
        return this
    }

    override fun encodeBody(stream: AbstractSerializedData) {
    }

    override val constructor: Int
        get() = -651419003
    override val encodedSize: Int
        get() = 4

    override fun toString(): String = "SpeakingInGroupCallAction"
}

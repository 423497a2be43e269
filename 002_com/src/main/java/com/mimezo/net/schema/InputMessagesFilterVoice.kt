/*
 * Fieldless voice message filter acting as its own decoder; its body is empty, so decoding reads
 * no bytes and hands back this one instance.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

public object InputMessagesFilterVoice : MessagesFilter, TlMessageDecoder<InputMessagesFilterVoice> {
    override val constructor: Int
        get() = 1358283666

    /**
     * Left empty: the constructor id alone identifies this value.
     */
    override fun encodeBody(stream: AbstractSerializedData) {
    }

    override val encodedSize: Int
        get() = 4

    override fun unsafeDecodeBody(stream: AbstractSerializedData): InputMessagesFilterVoice {
        return InputMessagesFilterVoice
    }

    override fun toString(): String {
        return "InputMessagesFilterVoice"
    }
}

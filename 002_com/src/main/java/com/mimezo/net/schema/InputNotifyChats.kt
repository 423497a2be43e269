/*
 * Fieldless notify-peer singleton, also its own decoder, reached from the InputNotifyPeer
 * dispatcher when the id matches its constructor.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

public object InputNotifyChats : InputNotifyPeer, TlMessageDecoder<InputNotifyChats> {
    override val constructor: Int
        get() = 1251338318

    override fun encodeBody(stream: AbstractSerializedData) {
    }

    override val encodedSize: Int
        get() = 4

    /**
     * Reads nothing and returns the shared instance whatever the stream holds.
     */
    override fun unsafeDecodeBody(stream: AbstractSerializedData): InputNotifyChats {
        return InputNotifyChats
    }

    override fun toString(): String {
        return "InputNotifyChats"
    }
}

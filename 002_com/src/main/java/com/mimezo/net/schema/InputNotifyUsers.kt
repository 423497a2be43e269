/*
 * Fieldless notify-peer singleton for users that serves as its own decoder; encoding adds nothing
 * after the constructor id.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

public object InputNotifyUsers : InputNotifyPeer, TlMessageDecoder<InputNotifyUsers> {
    override val constructor: Int
        get() = 423314455

    override fun encodeBody(stream: AbstractSerializedData) {
    }

    override val encodedSize: Int
        get() = 4

    /**
     * No bytes are consumed; the same object is returned every time.
     */
    override fun unsafeDecodeBody(stream: AbstractSerializedData): InputNotifyUsers {
        return InputNotifyUsers
    }

    override fun toString(): String {
        return "InputNotifyUsers"
    }
}

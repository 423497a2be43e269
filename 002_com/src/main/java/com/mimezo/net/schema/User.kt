/*
 * Decodes any of three User variants from an already-read constructor id. Every variant exposes a
 * Long id, and any other id throws UnknownConstructor.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlDecoder
import com.mimezo.net.TlMessage
import com.mimezo.net.TlType
import com.mimezo.net.UnknownConstructor
import com.mimezo.net.schema.fallback.UserItemL139
import com.mimezo.tgnet.AbstractSerializedData

public sealed interface User : TlType, TlMessage {
    public val id: Long

    public companion object: TlDecoder<User> {
        override fun unsafeDecodeFull(constructor: UInt, stream: AbstractSerializedData): User =
            when (constructor.toInt()) {
                -742634630 -> UserEmpty.unsafeDecodeBody(stream)
                -526645546 -> UserItem.unsafeDecodeBody(stream)
                // UserItemL139 comes from the fallback package but still decodes into this same
                // User type.
                1073147056 -> UserItemL139.unsafeDecodeBody(stream)
                else -> throw UnknownConstructor(constructor)
            }
    }
}

/*
 * Groups the login identifiers by username, email or phone, and decodes any of them by choosing
 * the variant from the constructor id read ahead of its body.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlDecoder
import com.mimezo.net.TlMessage
import com.mimezo.net.TlType
import com.mimezo.net.UnknownConstructor
import com.mimezo.tgnet.AbstractSerializedData

sealed interface InputLogin : TlType, TlMessage {
    companion object : TlDecoder<InputLogin> {
        override fun unsafeDecodeFull(constructorId: UInt, stream: AbstractSerializedData): InputLogin =
            when (constructorId.toInt()) {
                // Ids outside these three throw UnknownConstructor instead of returning a value.
                958076895 -> InputLoginUsername.unsafeDecodeBody(stream)
                -1852583304 -> InputLoginEmail.unsafeDecodeBody(stream)
                -867380383 -> InputLoginPhone.unsafeDecodeBody(stream)
                else -> throw UnknownConstructor(constructorId, intArrayOf())
            }
    }
}

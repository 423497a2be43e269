/*
 * Declares a sealed family of terms-of-service updates, each exposing expires, and decodes one by
 * choosing the body reader that matches an already-read constructor value, throwing
 * UnknownConstructor for any other value.
 */
package com.mimezo.net.schema.help

import com.mimezo.net.TlDecoder
import com.mimezo.net.TlMessage
import com.mimezo.net.TlType
import com.mimezo.net.UnknownConstructor
import com.mimezo.tgnet.AbstractSerializedData

sealed interface  TermsOfServiceUpdate : TlType, TlMessage {
    val expires: Int


    companion object : TlDecoder<TermsOfServiceUpdate> {
        override fun unsafeDecodeFull(constructor: UInt, stream: AbstractSerializedData): TermsOfServiceUpdate = when (constructor) {
            686618977u -> TermsOfServiceUpdateItem.unsafeDecodeBody(stream)
            3811614591u -> TermsOfServiceUpdateEmpty.unsafeDecodeBody(stream)
            else -> throw UnknownConstructor(constructor, intArrayOf())
        }
    }
}

/*
 * Chooses which PasswordKdfAlgo variant to decode from a given constructor id, then lets that
 * variant's object or companion read the body from the stream.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlDecoder
import com.mimezo.net.TlMessage
import com.mimezo.net.TlType
import com.mimezo.net.UnknownConstructor
import com.mimezo.tgnet.AbstractSerializedData

public sealed interface PasswordKdfAlgo : TlType, TlMessage {
    public companion object : TlDecoder<PasswordKdfAlgo> {
        override fun unsafeDecodeFull(constructorId: UInt, stream: AbstractSerializedData): PasswordKdfAlgo =
            when (constructorId) {
            0xd45ab096u -> PasswordKdfAlgoUnknown.unsafeDecodeBody(stream)
            0x50c3f32au -> PasswordKdfAlgoSHA256PBKDF2HMACSHA512.unsafeDecodeBody(stream)
            0x28ff25c3u -> PasswordKdfAlgoSHA512PBKDF2HMACSHA512.unsafeDecodeBody(stream)
            0x3a912d4au -> PasswordKdfAlgoSHA256SHA256PBKDF2HMACSHA512iter100000SHA256ModPow.unsafeDecodeBody(stream)
            else -> throw UnknownConstructor(constructorId, intArrayOf())
        }
    }
}

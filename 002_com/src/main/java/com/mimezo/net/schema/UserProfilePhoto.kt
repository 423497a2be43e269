/*
 * Declares the closed family of profile-photo types and decodes one from a stream once its
 * constructor number is known. The number is converted from UInt to Int, so the negative Item id
 * matches, and it selects the Empty or Item body decoder. Any other number throws
 * UnknownConstructor.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlDecoder
import com.mimezo.net.TlMessage
import com.mimezo.net.TlType
import com.mimezo.net.UnknownConstructor
import com.mimezo.tgnet.AbstractSerializedData

public sealed interface UserProfilePhoto : TlType, TlMessage {
    public companion object : TlDecoder<UserProfilePhoto> {
        override fun unsafeDecodeFull(constructor: UInt, stream: AbstractSerializedData): UserProfilePhoto {
            return when (constructor.toInt()) {
                1326562017 -> UserProfilePhotoEmpty.unsafeDecodeBody(stream)
                -2100168954 -> UserProfilePhotoItem.unsafeDecodeBody(stream)
                else -> throw UnknownConstructor(constructor)
            }
        }
    }
}

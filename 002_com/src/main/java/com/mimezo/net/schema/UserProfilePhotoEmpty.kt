/*
 * A single object serves as both the empty profile photo and its own decoder. Its body is empty,
 * so encoding writes nothing, decoding consumes nothing and returns the same instance, and
 * encodedSize reports 4.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

public object UserProfilePhotoEmpty : UserProfilePhoto, TlMessageDecoder<UserProfilePhotoEmpty> {
    override val constructor: Int
        get() = 1326562017

    override val encodedSize: Int
        get() = 4

    override fun encodeBody(stream: AbstractSerializedData) {
    }

    override fun unsafeDecodeBody(stream: AbstractSerializedData): UserProfilePhotoEmpty = this

    override fun toString(): String = "UserProfilePhotoEmpty"
}

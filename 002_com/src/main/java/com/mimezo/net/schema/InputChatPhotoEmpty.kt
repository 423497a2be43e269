/*
 * Represents no chat photo as one shared object that writes an empty body and acts as its own
 * decoder.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

/**
 * No chat photo.
 */
public object InputChatPhotoEmpty : InputChatPhoto, TlMessageDecoder<InputChatPhotoEmpty> {

    override val constructor: Int = 480546647

    override val encodedSize: Int
        get(): Int = 4

    override fun encodeBody(stream: AbstractSerializedData) {
    }

    override fun toString(): String = "InputChatPhotoEmpty"

    override fun unsafeDecodeBody(stream: AbstractSerializedData): InputChatPhotoEmpty {
        // No bytes are read; the shared instance is returned.
        return InputChatPhotoEmpty
    }
}

/*
 * Wraps one InputPhoto as a chat photo and converts it to and from the stream by writing and
 * reading the nested photo in full.
 */
package com.mimezo.net.schema

import com.mimezo.net.Tl
import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

/**
 * Defines a photo for use as a chat profile picture.
 */
public class InputChatPhotoItem() : InputChatPhoto {
    /**
     * Input photo.
     */
    public var id: InputPhoto = InputPhotoNull

    public constructor(id: InputPhoto) : this() {
        this.id = id
    }

    override val constructor: Int = -1991004873

    override val encodedSize: Int
        get(): Int = Tl.sizeOf(id) + 4

    override fun encodeBody(stream: AbstractSerializedData) {
        id.encodeFull(stream)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is InputChatPhotoItem) {
            return false
        }

        if (id != other.id) {
            return false
        }

        return true
    }

    override fun hashCode(): Int {
        val hashCode = id.hashCode()

        return hashCode
    }

    override fun toString(): String = "InputChatPhotoItem(id=$id)"

    public companion object : TlMessageDecoder<InputChatPhotoItem> {
        override val constructor: Int = -1991004873

        override fun unsafeDecodeBody(stream: AbstractSerializedData): InputChatPhotoItem {
            // The nested value carries its own constructor id, so InputPhoto's dispatcher picks
            // the concrete type.
            val id = InputPhoto.unsafeDecodeFull(stream)

            return InputChatPhotoItem(
                id = id,
            )
        }
    }
}

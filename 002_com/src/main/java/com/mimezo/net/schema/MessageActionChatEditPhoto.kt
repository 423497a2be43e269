/*
 * A chat action wrapping a Photo: size, encoding and decoding all delegate to Photo, so the wire
 * form is this action's id followed by the photo's full encoding.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

data class MessageActionChatEditPhoto(var photo: Photo) : MessageAction {
    override val constructor: Int
        get() = 0x7fcb_13a8

    override val encodedSize: Int
        get() {
            // The photo's own size plus 4 bytes for this action's constructor id.
            return this.photo.encodedSize + 4
        }

    override fun encodeBody(stream: AbstractSerializedData) {
        this.photo.encodeFull(stream)
    }

    companion object : TlMessageDecoder<MessageActionChatEditPhoto> {
        override val constructor: Int = 0x7fcb_13a8

        override fun unsafeDecodeBody(stream: AbstractSerializedData): MessageActionChatEditPhoto {
            // Mirrors encodeFull, so the photo is read in the same form it was written.
            return MessageActionChatEditPhoto(photo = Photo.unsafeDecodeFull(stream))
        }
    }
}

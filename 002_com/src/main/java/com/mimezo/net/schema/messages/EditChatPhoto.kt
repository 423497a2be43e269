/*
 * Builds and parses a request that carries a 64-bit chat id and an InputChatPhoto, answered with
 * Updates. encodeBody writes the id first and then the nested photo. The companion's
 * unsafeDecodeBody reads them back in that order, so the two must change together.
 */
package com.mimezo.net.schema.messages

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessage
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.schema.InputChatPhoto
import com.mimezo.net.schema.InputChatPhotoNull
import com.mimezo.tgnet.AbstractSerializedData
import com.mimezo.net.schema.Updates

data class EditChatPhoto(
    var chatId: Long,
    var photo: InputChatPhoto) : TlFunctionSingleton {
    /**
     * The no-argument form uses a zero id and InputChatPhotoNull as starting values.
     */
    constructor() : this(0L, InputChatPhotoNull)
    override val constructor: Int
        get() = 903730804

    override val encodedSize: Int get() {
        var size = 0
        // The 12 bytes are the 8-byte chatId plus 4 more; the photo's own size comes next.
        size += 12
        size += photo?.encodedSize ?: 0
        return size
    }

    override fun decodeResponseRaw(data: AbstractSerializedData): TlMessage {
        return super<TlFunctionSingleton>.decodeResponseRaw(data)
    }

    override fun encodeBody(stream: AbstractSerializedData) {
        stream.writeInt64(chatId)
        photo.encodeFull(stream)
    }

    override fun decodeResponse(stream: AbstractSerializedData): Updates {
        return Updates.unsafeDecodeFull(stream)
    }

    companion object : TlMessageDecoder<EditChatPhoto> {
        override val constructor: Int
            get() = 903730804

        override fun unsafeDecodeBody(stream: AbstractSerializedData): EditChatPhoto {
            // The id is read before the photo, matching the order encodeBody writes.
            var chatId = stream.readInt64(true)
            var photo = InputChatPhoto.unsafeDecodeFull(stream)
            return EditChatPhoto(chatId, photo)
        }
    }
}

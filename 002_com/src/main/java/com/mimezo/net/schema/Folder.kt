/*
 * Holds a folder record and moves it to and from an AbstractSerializedData stream. The companion
 * decodes the body after the constructor id has been read, encodeBody writes the same fields back,
 * and encodedSize predicts the byte count including the constructor id. A leading flags word
 * carries the three booleans and whether a photo follows, so the decode and encode field orders
 * must stay in step.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessage
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.net.TlType
import com.mimezo.tgnet.AbstractSerializedData

data class Folder(
    val autofillNewBroadcasts: Boolean,
    val autofillPublicGroups: Boolean,
    val autofillNewCorrespondents: Boolean,
    var id: Int,
    var title: String,
    val photo: ChatPhoto?
) : TlType, TlMessage {
    constructor() : this(
        false,
        false,
        false,
        0,
        "",
        null
    )

    override val constructor: Int get() = Companion.constructor

    companion object : TlMessageDecoder<Folder> {
        override val constructor: Int = -11252123

        override fun unsafeDecodeBody(stream: AbstractSerializedData): Folder =
            run {
                // Bits 1, 2 and 4 map to the three autofill booleans and bit 8 marks a trailing
                // photo; this mapping must match the one built in encodeBody.
                val flags = stream.readInt32(true)
                val autofillNewBroadcasts = ((flags and 1) != 0)
                val autofillPublicGroups = ((flags and 2) != 0)
                val autofillNewCorrespondents = ((flags and 4) != 0)
                val hasPhoto = ((flags and 8) != 0)
                val id = stream.readInt32(true)
                val title = stream.readString(true)
                val photo = if (hasPhoto) (ChatPhoto.unsafeDecodeFull(stream) as ChatPhoto?) else null
                Folder(
                    autofillNewBroadcasts,
                    autofillPublicGroups,
                    autofillNewCorrespondents,
                    id,
                    title!!,
                    photo,
                )
            }
    }

    override fun encodeBody(stream: AbstractSerializedData) {
        val localFields = (if (autofillNewBroadcasts) 1 else 0) or (if (autofillPublicGroups) 2 else 0) or (if (autofillNewCorrespondents) 4 else 0) or (if (photo != null) 8 else 0)
        stream.writeInt32(localFields)
        stream.writeInt32(id)
        stream.writeString(title)
        if (photo != null) {
            photo.encodeFull(stream)
        }
    }

    override val encodedSize: Int get() {
        // One length byte for short strings, four otherwise; then padded to a 4-byte boundary
        val titleSize = TlString.encodedSize(title).let { if (it < 254) it + 1 else it + 4 }
        // Example: if TlString.encodedSize gives 5, titleSize is 6, misalignment 2 and padding 2,
        // so with no photo the total is 12 + 6 + 2 = 20, where the 12 covers the constructor id,
        // flags and id.
        val misalignment = titleSize and 3
        val padding = if (misalignment != 0) 4 - misalignment else 0
        return (photo?.encodedSize ?: 0) + 12 + titleSize + padding
    }
}

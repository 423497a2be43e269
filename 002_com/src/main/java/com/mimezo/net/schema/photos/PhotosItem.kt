/*
 * Holds a list of photos and the users they reference, and converts it to and from the TL binary
 * stream. encodeBody writes two vectors in a fixed order, photos then users. Each vector is the id
 * 481674261, a count and every element encoded in full. The companion's unsafeDecodeBody reads
 * them back in the same order, so the two methods and encodedSize must change together.
 */
package com.mimezo.net.schema.photos

import com.mimezo.net.TlMessage
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.UnknownConstructor
import com.mimezo.net.schema.User
import com.mimezo.tgnet.AbstractSerializedData

data class PhotosItem(
    override val photos: ArrayList<TlMessage> = ArrayList(),
    override val users: ArrayList<TlMessage> = ArrayList()
) : Photos {
    
    override fun encodeBody(stream: AbstractSerializedData) {
        // TL vector: constructor id, element count, then each element in full
        stream.writeInt32(481674261)
        stream.writeInt32(photos.size)
        for (it in photos) {
            it.encodeFull(stream)
        }
        
        stream.writeInt32(481674261)
        stream.writeInt32(users.size)
        for (it in users) {
            it.encodeFull(stream)
        }
    }
    
    override val encodedSize: Int get() {
        // Each vector costs 8 bytes (id plus count) before its elements, and 4 more bytes sit
        // outside what encodeBody writes; with both lists empty this gives 4 + 8 + 8 = 20.
        return 4 + (8 + photos.sumOf { it.encodedSize }) + (8 + users.sumOf { it.encodedSize })
    }
    
    override val constructor: Int get() = -1916114267
    
    companion object : TlMessageDecoder<PhotosItem> {
        override val constructor: Int get() = -1916114267
        
        override fun unsafeDecodeBody(stream: AbstractSerializedData): PhotosItem {
            // A header other than the vector id stops decoding with UnknownConstructor, which
            // reports the value read as unsigned together with the single expected id.
            val photosHeader = stream.readInt32(true)
            if (photosHeader != 481674261) {
                throw UnknownConstructor(photosHeader.toUInt(), intArrayOf(481674261))
            }
            val photosCount = stream.readInt32(true)
            val photos = ArrayList<TlMessage>()
            for (i in 0 until photosCount) {
                // Elements have no per-item length, so each decoder must consume exactly its own
                // bytes or the users vector that follows is read from the wrong position.
                photos.add(com.mimezo.net.schema.Photo.unsafeDecodeFull(stream))
            }
            
            val usersHeader = stream.readInt32(true)
            if (usersHeader != 481674261) {
                throw UnknownConstructor(usersHeader.toUInt(), intArrayOf(481674261))
            }
            val usersCount = stream.readInt32(true)
            val users = ArrayList<TlMessage>()
            for (i in 0 until usersCount) {
                users.add(User.unsafeDecodeFull(stream))
            }
            
            return PhotosItem(
                photos = photos,
                users = users
            )
        }
    }
}

/*
 * Carries a page of photos plus the users they reference, along with a count value that is sent
 * first and is not derived from either list's size. The wire layout is count, then the photos
 * vector, then the users vector. Each vector is id 481674261, its length and its elements in full.
 * Decoding mirrors that order exactly, building photos with the Photo decoder and users with the
 * User decoder.
 */
package com.mimezo.net.schema.photos

import com.mimezo.net.TlMessage
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.UnknownConstructor
import com.mimezo.net.schema.User
import com.mimezo.tgnet.AbstractSerializedData

data class PhotosSlice(
    val count: Int,
    override val photos: ArrayList<TlMessage>,
    override val users: ArrayList<TlMessage>
) : Photos {
    
    override fun encodeBody(stream: AbstractSerializedData) {
        stream.writeInt32(count)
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
        // Compared with PhotosItem, the base is 8 instead of 4, and the extra 4 bytes are the
        // count field; an empty slice therefore measures 8 + 8 + 8 = 24.
        return 8 + (8 + photos.sumOf { it.encodedSize }) + (8 + users.sumOf { it.encodedSize })
    }
    
    override val constructor: Int get() = 352657236
    
    companion object : TlMessageDecoder<PhotosSlice> {
        override val constructor: Int get() = 352657236
        
        override fun unsafeDecodeBody(stream: AbstractSerializedData): PhotosSlice {
            // count is taken as read, and nothing checks it against the number of photos that
            // follow.
            val count = stream.readInt32(true)
            
            val photosHeader = stream.readInt32(true)
            if (photosHeader != 481674261) {
                throw UnknownConstructor(photosHeader.toUInt(), intArrayOf(481674261))
            }
            val photosCount = stream.readInt32(true)
            val photos = ArrayList<TlMessage>()
            // A negative length read from the stream makes this range empty, so the list stays
            // empty and no error is raised.
            for (i in 0 until photosCount) {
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
            
            return PhotosSlice(
                count = count,
                photos = photos,
                users = users
            )
        }
    }
}

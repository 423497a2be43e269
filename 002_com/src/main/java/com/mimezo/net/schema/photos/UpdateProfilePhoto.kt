/*
 * Builds a request whose only body field is one InputPhoto, serialized in full, and parses the
 * reply as a Photo.
 */
package com.mimezo.net.schema.photos

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.schema.InputPhoto
import com.mimezo.net.schema.InputPhotoNull
import com.mimezo.tgnet.AbstractSerializedData

data class UpdateProfilePhoto(
    var id: InputPhoto = InputPhotoNull,
) : TlFunctionSingleton {
    override val encodedSize: Int get() {
        // The body is nothing but id.encodeFull, so the size is 4 bytes on top of the photo's own
        // size.
        return 4 + id.encodedSize
    }
    
    override fun encodeBody(stream: AbstractSerializedData) {
        id.encodeFull(stream)
    }
    
    override fun decodeResponse(stream: AbstractSerializedData): Photo {
        return Photo.unsafeDecodeFull(stream)
    }
    
    override val constructor: Int get() = 1926525996
    
    companion object : TlMessageDecoder<UpdateProfilePhoto> {
        
        override val constructor: Int get() = 1926525996
        
        override fun unsafeDecodeBody(stream: AbstractSerializedData): UpdateProfilePhoto {
            val id = InputPhoto.unsafeDecodeFull(stream)
            
            return UpdateProfilePhoto(id = id)
        }
    }
}

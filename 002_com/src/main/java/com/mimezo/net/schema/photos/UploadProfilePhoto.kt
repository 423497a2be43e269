/*
 * Builds a request with three optional fields, announced by a leading flags word, and parses the
 * reply as a Photo. encodeBody sets bit 0 for file, bit 1 for video and bit 2 for videoStartTs,
 * then writes only the present fields in that order. unsafeDecodeBody reads the flags first and
 * decodes each field only when its bit is set. Bit positions and field order must therefore stay
 * aligned on both sides.
 */
package com.mimezo.net.schema.photos

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.schema.InputFile
import com.mimezo.tgnet.AbstractSerializedData

data class UploadProfilePhoto(
    var file: InputFile? = null,
    var video: InputFile? = null,
    var videoStartTs: Double? = null,
) : TlFunctionSingleton {
    
    override val encodedSize: Int get() {
        // Example: with a file, no video and a start time, the size is 4 + 4 + file.encodedSize +
        // 0 + 8; the second 4 is the flags word and the double takes 8.
        return 4 + 4 + (file?.encodedSize ?: 0) + (video?.encodedSize ?: 0) +
                if (videoStartTs != null) 8 else 0
    }
    
    override fun encodeBody(stream: AbstractSerializedData) {
        // With file and videoStartTs set, the flags are 1 or 4 = 5.
        stream.writeInt32(
            (if (file != null) 1 else 0) or
                    (if (video != null) 1 shl 1 else 0) or
                    (if (videoStartTs != null) 1 shl 2 else 0)
        )
        file?.encodeFull(stream)
        video?.encodeFull(stream)
        
        videoStartTs?.let { stream.writeDouble(it) }
    }
    
    override fun decodeResponse(stream: AbstractSerializedData): Photo {
        return Photo.unsafeDecodeFull(stream)
    }
    
    override val constructor: Int get() = -1980559511
    
    companion object : TlMessageDecoder<UploadProfilePhoto> {
        
        override val constructor: Int get() = -1980559511
        
        override fun unsafeDecodeBody(stream: AbstractSerializedData): UploadProfilePhoto {
            val flags = stream.readInt32(true)
            val hasFile = (flags and (1 shl 0)) != 0
            val hasVideo = (flags and (1 shl 1)) != 0
            val hasVideoStartTs = (flags and (1 shl 2)) != 0
            val file = if (hasFile) InputFile.unsafeDecodeFull(stream) else null
            val video = if (hasVideo) InputFile.unsafeDecodeFull(stream) else null
            // Flag bits above bit 2 are read but ignored.
            val videoStartTs = if (hasVideoStartTs) stream.readDouble(true) else null
            
            return UploadProfilePhoto(file = file, video = video, videoStartTs = videoStartTs)
        }
    }
}

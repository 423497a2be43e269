/*
 * Describes an uploaded chat photo whose three parts are each optional, and converts it to and
 * from the stream behind a 32-bit flags word. encodeBody sets one bit per present field, writes
 * the flags, then writes only the present fields in a fixed order. The decoder reads the flags
 * first and reads each field only when its bit is set, so the bit positions and the field order
 * must stay the same on both sides.
 */
package com.mimezo.net.schema

import com.mimezo.net.Tl
import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

/**
 * Defines a chat photo.
 */
public class InputChatUploadedPhoto(
    /**
     * Uploaded photo file
     */
    public var `file`: InputFile? = null,
    /**
     * Animated profile picture video
     */
    public var video: InputFile? = null,
    /**
     * Timestamp that should be shown as static preview to the user (seconds)
     */
    public var videoStartTs: Double? = null,
) : InputChatPhoto {

    override val constructor: Int = -968723890

    override val encodedSize: Int
        get(): Int = Tl.sizeOf(file) + 8 + Tl.sizeOf(video) + if (videoStartTs == null) 0 else 8

    override fun encodeBody(stream: AbstractSerializedData) {
        // Bit 0 marks file, bit 1 marks video and bit 2 marks videoStartTs; for example, file and
        // videoStartTs without video give 1 or 4 = 5.
        val flags = run {
            var flags = 0

            if (file != null) {
                flags = flags or (1 shl 0)
            }

            if (video != null) {
                flags = flags or (1 shl 1)
            }

            if (videoStartTs != null) {
                flags = flags or (1 shl 2)
            }

            flags
        }

        stream.writeInt32(flags)

        // Absent fields write nothing, so the flags alone tell the reader which values follow.
        file?.encodeFull(stream)
        video?.encodeFull(stream)
        videoStartTs?.let { stream.writeDouble(it) }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is InputChatUploadedPhoto) {
            return false
        }

        if (file != other.file) {
            return false
        }

        if (video != other.video) {
            return false
        }

        if (videoStartTs != other.videoStartTs) {
            return false
        }

        return true
    }

    override fun hashCode(): Int {
        var hashCode = file?.hashCode() ?: 0
        hashCode = hashCode * 31 + (video?.hashCode() ?: 0)
        hashCode = hashCode * 31 + (videoStartTs?.hashCode() ?: 0)

        return hashCode
    }

    override fun toString(): String = "InputChatUploadedPhoto(file=$file, video=$video, videoStartTs=$videoStartTs)"

    public companion object : TlMessageDecoder<InputChatUploadedPhoto> {
        override val constructor: Int = -968723890

        override fun unsafeDecodeBody(stream: AbstractSerializedData): InputChatUploadedPhoto {
            val flags = stream.readInt32(true)

            val file = if (flags and (1 shl 0) != 0) {
                InputFile.unsafeDecodeFull(stream)
            } else {
                null
            }

            val video = if (flags and (1 shl 1) != 0) {
                InputFile.unsafeDecodeFull(stream)
            } else {
                null
            }

            // With flags 5, bit 1 is clear, so video stays null and the next bytes are read as the
            // double.
            val videoStartTs = if (flags and (1 shl 2) != 0) {
                stream.readDouble(true)
            } else {
                null
            }

            return InputChatUploadedPhoto(
                file = file,
                video = video,
                videoStartTs = videoStartTs,
            )
        }
    }
}

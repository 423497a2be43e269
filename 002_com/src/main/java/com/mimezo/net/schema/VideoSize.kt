/*
 * Represents one video size record and moves it to and from a binary stream. encodeBody writes a
 * flags word and then the fields in a fixed order, and the companion's unsafeDecodeBody reads them
 * back in that same order. encodedSize predicts the byte count. Bit 0x1 of the flags word says
 * whether the optional videoStartTs double follows the three Int fields, so the encoder, decoder
 * and size must agree on that bit.
 */
package com.mimezo.net.schema

import com.mimezo.net.Tl
import com.mimezo.net.TlMessage
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.net.TlType
import com.mimezo.tgnet.AbstractSerializedData

class VideoSize(
    val type: String,
    val w: Int,
    val h: Int,
    val size: Int,
    val videoStartTs: Double?
) : TlType, TlMessage {
    override val constructor: Int = -567037804

    override val encodedSize: Int get() {
        val tl = Tl
        // The fixed part is 8 bytes, which includes the flags word; a present videoStartTs adds
        // its 8-byte double.
        val l0 = 8 + /*flags*/
                (if (videoStartTs == null) 0 else 8)
        val l1 = /*type*/
                (type?.let {
                    val s = TlString.encodedSize(it)
                    (s + (if (s < 254) 1 else 4)).let {
                        it + ((if(it.and(3) == 0) 0 else 4 - it.and(3)))
                    }
                } ?: 0)
        val l2 =
                12
        return l0 + l1 + l2
    }

    override fun encodeBody(stream: AbstractSerializedData) {
        val flags = (
                (if (videoStartTs != null) 1 else 0)
                ).also { stream.writeInt32(it) }

        stream.writeString(type)
        stream.writeInt32(w)
        stream.writeInt32(h)
        stream.writeInt32(size)
        // Checks the flags just written rather than the field, so the double appears exactly when
        // bit 0x1 went out.
        if (0 != (flags.and(0x1))) stream.writeDouble(videoStartTs!!)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VideoSize) return false

        if (type != other.type) return false
        if (w != other.w) return false
        if (h != other.h) return false
        if (size != other.size) return false
        if (videoStartTs != other.videoStartTs) return false
        return true
    }

    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + w.hashCode()
        result = 31 * result + h.hashCode()
        result = 31 * result + size.hashCode()
        result = 31 * result + (videoStartTs?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String = "VideoSize" +
            "(" +
            "${"type" + "=" + type}" + ", " +
            "${"w" + "=" + w}" + ", " +
            "${"h" + "=" + h}" + ", " +
            "${"size" + "=" + size}" + ", " +
            "${"videoStartTs" + "=" + videoStartTs}" +
            ")"

    companion object : TlMessageDecoder<VideoSize> {
        override val constructor: Int = -567037804

        override fun unsafeDecodeBody(stream: AbstractSerializedData): VideoSize {
            val flags = stream.readInt32(true)
            val type: String?
            val w: Int
            val h: Int
            val size: Int
            val videoStartTs: Double?
            val tl =
                Tl
            type = stream.readString(true)
            w = stream.readInt32(true)
            h = stream.readInt32(true)
            size = stream.readInt32(true)
            // Without bit 0x1 no double follows, so the field becomes null and no bytes are
            // consumed.
            if (0 != (flags.and(0x1))) videoStartTs = stream.readDouble(true)
            else videoStartTs = null
            return VideoSize(
                type!!, w, h, size, videoStartTs
            )
        }
    }
}

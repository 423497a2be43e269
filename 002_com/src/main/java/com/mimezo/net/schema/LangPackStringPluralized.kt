/*
 * Holds one pluralized language-pack entry and converts it to and from a binary wire form. On the
 * wire, a 32-bit flags word marks which of the five optional plural forms are present. It is
 * followed by the key, then the forms that are present in fixed order, then the mandatory
 * otherValue. encodedSize predicts the byte count of that layout, encodeBody writes it, and the
 * companion reads it back in the same order.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.tgnet.AbstractSerializedData

data class LangPackStringPluralized(
    override val key: String,
    var zeroValue: String?,
    var oneValue: String?,
    var twoValue: String?,
    var fewValue: String?,
    var manyValue: String?,
    var otherValue: String,
) : LangPackString {

    /**
     * Adds a fixed 8 bytes to the padded size of each string; key and otherValue are non-null, so
     * they always contribute.
     */
    override val encodedSize: Int
        get() {
            // Length prefix (1 byte below 254, otherwise 4) plus alignment; absent strings take no space
            fun stringSize(value: String?): Int {
                if (value == null) return 0
                // Example: a 5-byte string becomes 6 with its prefix, and 6 and 3 = 2 pads it to
                // 8; a 300-byte string becomes 304, already a multiple of 4.
                var size = TlString.encodedSize(value)
                size += if (size < 254) 1 else 4
                val rem = size and 3
                return size + if (rem == 0) 0 else 4 - rem
            }
            return 8 +
                stringSize(zeroValue) +
                stringSize(oneValue) +
                stringSize(twoValue) +
                stringSize(fewValue) +
                stringSize(manyValue) +
                stringSize(key) +
                stringSize(otherValue)
        }

    override fun encodeBody(stream: AbstractSerializedData) {
        // Presence is taken once from nullity so that the flag bits and the strings written below
        // agree; bits 1, 2, 4, 8 and 16 must match the decoder's shifts 0 to 4.
        val zeroValueP = zeroValue != null
        val oneValueP = oneValue != null
        val twoValueP = twoValue != null
        val fewValueP = fewValue != null
        val manyValueP = manyValue != null
        stream.writeInt32(
            (if (zeroValueP) 1 else 0) or
                (if (oneValueP) 2 else 0) or
                (if (twoValueP) 4 else 0) or
                (if (fewValueP) 8 else 0) or
                (if (manyValueP) 16 else 0)
        )
        // The write order must mirror unsafeDecodeBody exactly, since absent forms leave no
        // placeholder on the wire.
        stream.writeString(key)
        if (zeroValueP) stream.writeString(zeroValue!!)
        if (oneValueP) stream.writeString(oneValue!!)
        if (twoValueP) stream.writeString(twoValue!!)
        if (fewValueP) stream.writeString(fewValue!!)
        if (manyValueP) stream.writeString(manyValue!!)
        stream.writeString(otherValue)
    }

    override val constructor: Int get() = LangPackStringPluralized.constructor

    companion object : TlMessageDecoder<LangPackStringPluralized> {
        override fun unsafeDecodeBody(stream: AbstractSerializedData): LangPackStringPluralized {
            // Bits above 4 are read but ignored.
            val flags = stream.readInt32(true)
            val zeroValueP = (flags and (1 shl 0)) != 0
            val oneValueP = (flags and (1 shl 1)) != 0
            val twoValueP = (flags and (1 shl 2)) != 0
            val fewValueP = (flags and (1 shl 3)) != 0
            val manyValueP = (flags and (1 shl 4)) != 0
            val key = stream.readString(true)
            val zeroValue = if (zeroValueP) stream.readString(true) else null
            val oneValue = if (oneValueP) stream.readString(true) else null
            val twoValue = if (twoValueP) stream.readString(true) else null
            val fewValue = if (fewValueP) stream.readString(true) else null
            val manyValue = if (manyValueP) stream.readString(true) else null
            val otherValue = stream.readString(true)
            // If either mandatory read yields null, the !! throws NullPointerException instead of
            // building an entry with a null key or otherValue.
            return LangPackStringPluralized(key!!, zeroValue, oneValue, twoValue, fewValue, manyValue, otherValue!!)
        }

        override val constructor: Int get() = 0x6c47ac9f
    }
}

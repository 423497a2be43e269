/*
 * Holds optional notification settings as a flagged record: each of the four fields may be null,
 * and a 32-bit flags word records which ones are present. encodeBody writes the flags, then only
 * the present fields in a fixed order. encodedSize predicts that byte count plus the constructor
 * word. The companion decoder reads the flags and pulls the fields back in the same order.
 * Encoder, size and decoder must agree on bit positions and field order, because absent fields
 * take no bytes and any mismatch shifts every later read.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessage
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.net.TlType
import com.mimezo.tgnet.AbstractSerializedData

class InputPeerNotifySettings(
    var showPreviews: Bool?,
    var silent: Bool?,
    var muteUntil: Int?,
    var sound: String?,
) : TlType, TlMessage  {
    override val constructor: Int
        get() = 0x9C3D198E.toInt()
    
    override val encodedSize: Int
        get() = 8/* constructor, flags */ + (showPreviews?.encodedSize ?: 0) +
                (silent?.encodedSize ?: 0) +
                (if (muteUntil == null) 0 else 4) +
                sound.let {
                    if (it == null) 0
                    else {
                        // length prefix and alignment around the string bytes
                        var length = TlString.encodedSize(it)
                        // Strings under 254 bytes get a one-byte length prefix and longer ones get
                        // four; taking TlString.encodedSize as n, n=5 gives 6.
                        length += if (length < 254) 1 else 4
                        // Pads the total to a multiple of 4: 6 has remainder 2, so 2 bytes are
                        // added for 8, while n=300 gives 304, which is already aligned.
                        val remainder = length and 3
                        length + (if (remainder != 0) 4 - remainder else 0)
                    }
                }
    
    constructor(): this(null, null, null, null)
    
    override fun encodeBody(stream: AbstractSerializedData) {
        val showPreviewsFlag = if (showPreviews != null) 1 else 0
        val silentFlag = if (silent != null) 1 else 0
        val muteUntilFlag = if (muteUntil != null) 1 else 0
        val soundFlag = if (sound != null) 1 else 0
        
        // Bit 0 marks showPreviews, bit 1 silent, bit 2 muteUntil and bit 3 sound; with only
        // silent and sound set, the word is 2 or 8 = 10.
        stream.writeInt32(showPreviewsFlag or (silentFlag.shl(1)) or (muteUntilFlag.shl(2)) or (soundFlag.shl(3)))
        // Fields go out in bit order and each only when non-null, so the decoder can tell from the
        // flags which ones to read.
        showPreviews?.encodeFull(stream)
        silent?.encodeFull(stream)
        muteUntil?.let { stream.writeInt32(it) }
        sound?.let { stream.writeString(it) }
    }
    
    override fun equals(other: Any?): Boolean =
        if (this === other) true
        else if (other !is InputPeerNotifySettings) false
        else if (showPreviews != other.showPreviews) false
        else if (silent != other.silent) false
        else if (muteUntil != other.muteUntil) false
        else sound == other.sound
    
    override fun hashCode(): Int {
        // Null fields hash as 0 through Kotlin's nullable hashCode, which fits equals treating two
        // nulls as equal.
        var result = showPreviews.hashCode()
        result = 31 * result + silent.hashCode()
        result = 31 * result + muteUntil.hashCode()
        return (31 * result + sound.hashCode())
    }
    
    override fun toString(): String = "InputPeerNotifySettings(showPreviews=$showPreviews, silent=$silent, muteUntil=$muteUntil, sound=$sound)"
    
    companion object: TlMessageDecoder<InputPeerNotifySettings> {
        override val constructor: Int
            get() = 0x9C3D198E.toInt()
        
        override fun unsafeDecodeBody(stream: AbstractSerializedData): InputPeerNotifySettings {
            val flags = stream.readInt32(true)
            // Bits above 3 are ignored when decoding.
            val showPreviewsFlag = flags and 1 != 0
            val silentFlag = flags and (1.shl(1)) != 0
            val muteUntilFlag = flags and (1.shl(2)) != 0
            val soundFlag = flags and (1.shl(3)) != 0
            // Reads follow the encoder's order exactly, since a field whose flag is clear takes no
            // bytes.
            val showPreviews = if (showPreviewsFlag) Bool.unsafeDecodeFull(stream) else null
            val silent = if (silentFlag) Bool.unsafeDecodeFull(stream) else null
            val muteUntil = if (muteUntilFlag) stream.readInt32(true) else null
            val sound = if (soundFlag) stream.readString(true) else null
            
            return InputPeerNotifySettings(showPreviews, silent, muteUntil, sound)
        }
    }
}

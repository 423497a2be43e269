/*
 * Pairs an optional current key-derivation algorithm with a required new one and serializes them
 * in TL layout. The body starts with a 32-bit flags word whose bit 0 says whether current follows,
 * and new is always written after it. The decoder reads the fields in the same order, so the flags
 * word must come first for the optional field to be skipped correctly.
 */
package com.mimezo.net.schema.auth

import com.mimezo.net.Tl
import com.mimezo.net.TlMessage
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlType
import com.mimezo.net.schema.PasswordKdfAlgo
import com.mimezo.tgnet.AbstractSerializedData

public class PasswordSalts(
    public var current: PasswordKdfAlgo?,
    public var new: PasswordKdfAlgo,
) : TlType,
    TlMessage {
    override public val constructor: Int
        get() = PasswordSalts.constructor

    override public fun encodeBody(stream: AbstractSerializedData) {
        val tl = Tl
        // Bit 0 comes from nullness alone: with current null the mask is 0, and only new follows
        // the mask.
        val mask = (if (current != null) (1 shl 0) else 0)
        stream.writeInt32(mask)
        if (mask and (1 shl 0) != 0) {
            current!!.encodeFull(stream)
        }
        new.encodeFull(stream)
    }

    override public val encodedSize: Int
        get() {
            val tl = Tl
            // The 8 covers the flags word plus the constructor id; a null current adds 0.
            return 0 + (current?.encodedSize ?: 0) +
                (new?.encodedSize ?: 0) + 8
        }

    override public fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is PasswordSalts) {
            return false
        }
        if (current != other.current) {
            return false
        }
        if (new != other.new) {
            return false
        }
        return true
    }

    override public fun hashCode(): Int {
        var result = 0
        result = 31 * result + (current?.hashCode() ?: 0)
        result = 31 * result + (new?.hashCode() ?: 0)
        return result
    }

    override public fun toString(): String {
        return "PasswordSalts(current=$current, new=$new)"
    }

    public companion object : TlMessageDecoder<PasswordSalts> {
        override public val constructor: Int = 1833332381

        override public fun unsafeDecodeBody(stream: AbstractSerializedData): PasswordSalts {
            val mask = stream.readInt32(true)
            val tl = Tl
            // When bit 0 is clear no bytes are consumed here, so the next read starts directly on
            // new.
            val current: PasswordKdfAlgo? = if ((mask and (1 shl 0)) != 0) {
                PasswordKdfAlgo.unsafeDecodeFull(stream)
            } else {
                null
            }
            val new = PasswordKdfAlgo.unsafeDecodeFull(stream)
            return PasswordSalts(
                current,
                new!!,
            )
        }
    }
}

/*
 * Holds a push notification's fields and serializes them in a fixed order: a flags int, the
 * optional badge, a vector of locArgs strings, the nested locKey kind, the optional userId, the
 * nested custom body and the optional sound. Flag bits 1, 2 and 4 mark whether badge, userId and
 * sound are present, so null fields take no bytes. The companion decoder reads the fields in the
 * same sequence. encodeBody, encodedSize and unsafeDecodeBody must change together.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessage
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.net.TlType
import com.mimezo.net.UnknownConstructor
import com.mimezo.tgnet.AbstractSerializedData

class PushNotification(
    @JvmField var badge: Int?,
    @JvmField var locArgs: ArrayList<String>,
    @JvmField var locKey: PushKind,
    @JvmField var userId: Int?,
    @JvmField var custom: PushBody,
    @JvmField var sound: String?
        ) : TlType, TlMessage {

    override val constructor: Int
        get() = -767265312

    override val encodedSize: Int
        get() {
            // length prefix, bytes and padding to a multiple of 4
            fun stringSize(value: String?): Int {
                // A null string adds nothing, which matches an absent sound being skipped on the
                // wire.
                if (value == null) {
                    return 0
                }
                var length = TlString.encodedSize(value)
                // Strings under 254 bytes get a one-byte length prefix, and longer ones get a
                // four-byte prefix.
                length += if (length < 254) 1 else 4
                // Pads up to a multiple of 4. If the encoded size is 5, then 5+1=6 and the
                // remainder is 2, so 2 padding bytes give 8.
                val remainder = length and 3
                return length + if (remainder == 0) 0 else 4 - remainder
            }

            // constructor and flags
            var size = 2 * Int.SIZE_BYTES

            if (badge != null) {
                size += Int.SIZE_BYTES
            }

            if (userId != null) {
                size += Int.SIZE_BYTES
            }

            size += stringSize(sound)

            // vector constructor and count
            size += 2 * Int.SIZE_BYTES
            for (arg in locArgs) {
                size += stringSize(arg)
            }

            // The nested kind and body add their own full sizes. For the field-less kinds this is
            // 4 bytes.
            size += locKey.encodedSize
            size += custom.encodedSize

            return size
        }

    override fun encodeBody(stream: AbstractSerializedData) {
        val hasBadge = badge != null
        val hasUserId = userId != null
        val hasSound = sound != null
        // These bits must match the decoder. For example, with badge and sound set, 1 or 4 gives
        // flags 5.
        val flags = (if (hasBadge) 1 else 0) or (if (hasUserId) 2 else 0) or (if (hasSound) 4 else 0)

        stream.writeInt32(flags)

        if (hasBadge) {
            stream.writeInt32(badge!!)
        }

        // vector of strings
        val args = locArgs
        // The string-vector constructor id comes before the element count, and the decoder rejects
        // any other id.
        stream.writeInt32(481674261)
        stream.writeInt32(args.size)
        for (arg in args) {
            stream.writeString(arg)
        }

        // This write order is the wire order. Moving any step breaks decoding, because the decoder
        // reads the fields in exactly this sequence.
        locKey.encodeFull(stream)

        if (hasUserId) {
            stream.writeInt32(userId!!)
        }

        custom.encodeFull(stream)

        if (hasSound) {
            stream.writeString(sound!!)
        }

    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PushNotification) return false

        if (badge != other.badge) return false
        if (locArgs != other.locArgs) return false
        if (locKey != other.locKey) return false
        if (userId != other.userId) return false
        if (custom != other.custom) return false
        if (sound != other.sound) return false

        return true
    }

    /**
     * Combines the same six fields that equals compares, with null optional fields hashing as 0,
     * so equal notifications get equal hashes.
     */
    override fun hashCode(): Int {
        var result = badge?.hashCode() ?: 0
        result = 31 * result + locArgs.hashCode()
        result = 31 * result + locKey.hashCode()
        result = 31 * result + (userId?.hashCode() ?: 0)
        result = 31 * result + custom.hashCode()
        result = 31 * result + (sound?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "PushNotification(badge=$badge, locArgs=$locArgs, locKey=$locKey, userId=$userId, custom=$custom, sound=$sound)"
    }

    companion object : TlMessageDecoder<PushNotification> {
        override val constructor: Int
            get() = -767265312


        override fun unsafeDecodeBody(stream: AbstractSerializedData): PushNotification {
            // The flags come first, and their bits decide which optional fields follow in the
            // stream.
            val flags: Int = stream.readInt32(true)

            val hasBadge: Boolean = (flags and 1) != 0
            val hasUserId: Boolean = (flags and 2) != 0
            val hasSound: Boolean = (flags and 4) != 0

            val _badge: Int? = if (hasBadge) stream.readInt32(true) else null

            // vector of strings
            val vectorConstructor = stream.readInt32(true)
            // Any id other than the string-vector id throws UnknownConstructor before the count is
            // read.
            if (vectorConstructor != 481674261) {
                throw UnknownConstructor(vectorConstructor.toUInt(), intArrayOf())
            }
            val count = stream.readInt32(true)
            // A negative count throws IllegalArgumentException, and a zero count yields an empty
            // list.
            require(count >= 0) { "Negative vector size: $count" }
            val _locArgs: ArrayList<String> = ArrayList()
            for (index in 0 until count) {
                _locArgs.add(stream.readString(true))
            }

            // The nested kind and body are decoded in full here, between the vector and the
            // optional userId, which mirrors encodeBody.
            val _locKey: PushKind = PushKind.unsafeDecodeFull(stream)
            val _userId: Int? = if (hasUserId) stream.readInt32(true) else null
            val _custom: PushBody = PushBody.unsafeDecodeFull(stream)
            val _sound: String? = if (hasSound) stream.readString(true) else null

            return PushNotification(badge = _badge, locArgs = _locArgs, locKey = _locKey, userId = _userId, custom = _custom, sound = _sound)
        }
    }
}

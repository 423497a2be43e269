/*
 * Serializes a new-authorization update as a flags word and a 64-bit hash, followed by date,
 * device and location only when bit 1 is set. Encoding sets bit 1 only when unconfirmed is true
 * and date, device and location are all non-null. Decoding treats bit 1 as unconfirmed and then
 * reads all three fields. encodedSize uses the same condition, so its count matches the bytes that
 * encodeBody writes.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.tgnet.AbstractSerializedData

data class UpdateNewAuthorization(
    var unconfirmed: Boolean,
    var hash: Long,
    val date: Int?,
    var device: String?,
    var location: String?,
) : Update {
    override val constructor: Int
        get() = -1991136273

    override val encodedSize: Int
        get() = run {
            // The mutable device and location properties are copied into locals so the null checks
            // below apply to stable values.
            val device = device
            val location = location
            val hasDetails = unconfirmed && date != null && device != null && location != null
            val dateSize = if (hasDetails) 4 else 0
            val deviceSize = if (hasDetails) device?.let { stringSize(it) } ?: 0 else 0
            val locationSize = if (hasDetails) location?.let { stringSize(it) } ?: 0 else 0

            // The 16 is the 4-byte constructor, the 4-byte flags word and the 8-byte hash. The
            // date adds 4 more only when details are present.
            16 +
            dateSize +
            deviceSize +
            locationSize
        }

    /**
     * Gives a confirmed entry with a zero hash and no details, which encodes as flags 0 followed
     * by the hash.
     */
    constructor() : this(false, 0L, null, null, null)

    // Encoded string bytes plus length prefix and alignment
    private fun stringSize(value: String): Int {
        var size = TlString.encodedSize(value)
        // The padding matches the other updates: an 11-byte value becomes 12 with its prefix and
        // is already aligned.
        size += if (size < 254) 1 else 4
        val rest = size and 3
        return size + if (rest == 0) 0 else 4 - rest
    }

    override fun encodeBody(stream: AbstractSerializedData) {
        val hasDetails = unconfirmed && date != null && device != null && location != null
        // Bit 1 is the only flag written. When it is clear, the body ends after the hash.
        stream.writeInt32(if (hasDetails) 1 else 0)
        stream.writeInt64(hash)
        if (hasDetails) {
            stream.writeInt32(date!!)
        }
        if (hasDetails) {
            stream.writeString(device!!)
        }
        if (hasDetails) {
            stream.writeString(location!!)
        }
    }

    companion object : TlMessageDecoder<UpdateNewAuthorization> {
        override val constructor: Int = -1991136273

        override fun unsafeDecodeBody(stream: AbstractSerializedData): UpdateNewAuthorization {
            // Bit 1 controls all three trailing fields together, in the same way as the single
            // hasDetails check in encodeBody.
            val flags = stream.readInt32(true)
            val unconfirmed = (flags and 1) != 0
            return UpdateNewAuthorization(
                unconfirmed = unconfirmed,
                hash = stream.readInt64(true),
                date = if (unconfirmed) stream.readInt32(true) else null,
                device = if (unconfirmed) stream.readString(true) else null,
                location = if (unconfirmed) stream.readString(true) else null,
            )
        }
    }
}

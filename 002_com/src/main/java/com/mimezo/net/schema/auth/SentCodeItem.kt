/*
 * Encodes and decodes a sent-code result that holds a code type, a hash string and two optional
 * fields. A flags word marks which optional fields are present. encodeBody, encodedSize and the
 * companion decoder must all walk the fields in the same order: flags, type, hash, nextType,
 * timeout. Equality and hashing cover all four fields, and null optionals count as 0 in the hash.
 */
package com.mimezo.net.schema.auth

import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.tgnet.AbstractSerializedData

public class SentCodeItem(
    `type`: SentCodeType,
    phoneCodeHash: String,
    nextType: CodeType?,
    timeout: Int?,
) : SentCode {
    public var `type`: SentCodeType = `type`

    public var phoneCodeHash: String = phoneCodeHash

    public var nextType: CodeType? = nextType

    public var timeout: Int? = timeout

    override val constructor: Int get() = 1577067778

    override fun encodeBody(stream: AbstractSerializedData) {
        // Bit value 2 marks nextType and 4 marks timeout. The decoder tests the same bits as 1 shl
        // 1 and 1 shl 2, so the two sides must change together.
        var flags: Int = if (nextType == null) 0 else 2
        flags = flags or (if (timeout == null) 0 else 4)
        stream.writeInt32(flags)
        `type`.encodeFull(stream)
        stream.writeString(phoneCodeHash)
        // Optional fields are written only when non-null. A missing value costs no bytes, and the
        // reader learns of it only through flags.
        nextType?.encodeFull(stream)
        timeout?.let { stream.writeInt32(it) }
    }

    override val encodedSize: Int get() {
        // 8 is the flags word plus the four bytes of overhead every sibling getter adds beyond its
        // body, as in SentCodeTypeApp, whose single int32 body reports 8.
        var size = 8
        size += nextType?.encodedSize ?: 0
        size += `type`.encodedSize
        // string length prefix and padding
        var stringSize = TlString.encodedSize(phoneCodeHash)
        // Example: a string size of 10 gets a 1-byte prefix and becomes 11; 11 and 3 is 3, so one
        // padding byte brings it to 12. A size of 300 gets 4 bytes to reach 304 and needs no
        // padding.
        stringSize += if (stringSize < 254) 1 else 4
        val padding = stringSize and 3
        size += stringSize + (if (padding != 0) 4 - padding else 0)
        if (timeout != null) size += 4
        return size
    }

    public override fun equals(other: Any?): Boolean = when {
        this === other -> true
        other !is SentCodeItem -> false
        this.`type` != other.`type` -> false
        this.phoneCodeHash != other.phoneCodeHash -> false
        this.nextType != other.nextType -> false
        this.timeout != other.timeout -> false
        else -> true
    }

    public override fun hashCode(): Int {
        var result: Int = `type`.hashCode()
        result = 31 * result + phoneCodeHash.hashCode()
        result = 31 * result + (nextType?.hashCode() ?: 0)
        result = 31 * result + (timeout?.hashCode() ?: 0)
        return result
    }

    public override fun toString(): String = "SentCodeItem(" +
            "type=${`type`}, " +
            "phoneCodeHash=$phoneCodeHash, " +
            "nextType=$nextType, " +
            "timeout=$timeout)"

    public companion object : TlMessageDecoder<SentCodeItem> {
        override fun unsafeDecodeBody(stream: AbstractSerializedData): SentCodeItem {
            val `flags` = stream.readInt32(true)
            val `_type` = SentCodeType.unsafeDecodeFull(stream)
            // !! throws NullPointerException if readString returns null, so no instance is built
            // without a hash.
            val `_phoneCodeHash` = stream.readString(true)!!
            val `_nextType` = if ((`flags` and (1 shl 1)) != 0) CodeType.unsafeDecodeFull(stream) else
                null
            // Fields are read in encode order, so timeout comes after nextType even when only bit
            // 2 is set.
            val `_timeout` = if ((`flags` and (1 shl 2)) != 0) stream.readInt32(true) else null
            return SentCodeItem(_type, _phoneCodeHash, _nextType, _timeout)
        }

        override val constructor: Int get() = 1577067778
    }
}

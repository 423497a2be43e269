/*
 * Models one authorization as a TL message. Six booleans and businessUser are packed into a single
 * Int32 of flag bits, which is written first, followed by the hash, strings and integers in a
 * fixed order. The companion decoder reads the flags first and then the fields in that same order,
 * so both sides must change together. encodedSize mirrors that layout to predict the byte count,
 * padding each string to four bytes.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessage
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.net.TlType
import com.mimezo.tgnet.AbstractSerializedData

data class Authorization(
    val current: Boolean,
    val officialApp: Boolean,
    val passwordPending: Boolean,
    val encryptedRequestsDisabled: Boolean,
    val callRequestsDisabled: Boolean,
    val unconfirmed: Boolean,
    val hash: Long,
    val deviceModel: String,
    val platform: String,
    val systemVersion: String,
    val apiId: Int,
    val appName: String,
    val appVersion: String,
    val dateCreated: Int,
    val dateActive: Int,
    val ip: String,
    val country: String,
    val region: String,
    val businessUser: Boolean
) : TlType, TlMessage {
    override fun encodeBody(stream: AbstractSerializedData) {
        // Each true boolean sets its own bit: current 1, officialApp 2, passwordPending 4,
        // encryptedRequestsDisabled 8, callRequestsDisabled 16, unconfirmed 32, businessUser the
        // sign bit; for example, current and unconfirmed alone give 33.
        val flags = 0.let { flags ->
            if (current) flags or 1 else flags
        }.let { flags ->
            if (officialApp) flags or 2 else flags
        }.let { flags ->
            if (passwordPending) flags or 4 else flags
        }.let { flags ->
            if (encryptedRequestsDisabled) flags or 8 else flags
        }.let { flags ->
            if (callRequestsDisabled) flags or 16 else flags
        }.let { flags ->
            if (unconfirmed) flags or 32 else flags
        }.let { flags ->
            if (businessUser) flags or Int.MIN_VALUE else flags
        }

        // The write order here must match the read order in unsafeDecodeBody; no flag makes any
        // field optional, so every field is always written.
        stream.writeInt32(flags)
        stream.writeInt64(hash)
        stream.writeString(deviceModel)
        stream.writeString(platform)
        stream.writeString(systemVersion)
        stream.writeInt32(apiId)
        stream.writeString(appName)
        stream.writeString(appVersion)
        stream.writeInt32(dateCreated)
        stream.writeInt32(dateActive)
        stream.writeString(ip)
        stream.writeString(country)
        stream.writeString(region)
    }

    companion object : TlMessageDecoder<Authorization> {
        override val constructor: Int = 0xAD01D61D.toInt()

        override fun unsafeDecodeBody(stream: AbstractSerializedData): Authorization {
            val flags = stream.readInt32(true)
            
            // Each flag is tested with its own mask, and businessUser uses Int.MIN_VALUE, so a
            // negative flags word means a business user; the !! on each string makes decoding
            // throw if readString returns null.
            return Authorization(
                current = (flags and 1) != 0,
                officialApp = (flags and 2) != 0,
                passwordPending = (flags and 4) != 0,
                encryptedRequestsDisabled = (flags and 8) != 0,
                callRequestsDisabled = (flags and 16) != 0,
                unconfirmed = (flags and 32) != 0,
                hash = stream.readInt64(true),
                deviceModel = stream.readString(true)!!,
                platform = stream.readString(true)!!,
                systemVersion = stream.readString(true)!!,
                apiId = stream.readInt32(true),
                appName = stream.readString(true)!!,
                appVersion = stream.readString(true)!!,
                dateCreated = stream.readInt32(true),
                dateActive = stream.readInt32(true),
                ip = stream.readString(true)!!,
                country = stream.readString(true)!!,
                region = stream.readString(true)!!,
                businessUser = (flags and Int.MIN_VALUE) != 0
            )
        }
    }

    override val constructor: Int
        get() = Authorization.constructor

    override val encodedSize: Int get() {
        // Size of a string: length prefix (1 byte below 254, otherwise 4) plus padding
        fun stringSize(value: String): Int {
            // Example: a value measuring 10 gets a 1-byte prefix to reach 11, remainder 3, then
            // one padding byte to reach 12; one measuring 300 gets 4 to reach 304, which is
            // already aligned.
            var size = TlString.encodedSize(value)
            size += if (size < 254) 1 else 4
            val remainder = size and 3
            return size + if (remainder == 0) 0 else 4 - remainder
        }

        // The constructor word, flags and hash come first, then each field in the order encodeBody
        // writes it.
        return 4 + 4 + Long.SIZE_BYTES + stringSize(deviceModel) + 
            stringSize(platform) + stringSize(systemVersion) +
            Int.SIZE_BYTES + stringSize(appName) + stringSize(appVersion) +
            Int.SIZE_BYTES + Int.SIZE_BYTES + stringSize(ip) +
            stringSize(country) + stringSize(region)
    }
}

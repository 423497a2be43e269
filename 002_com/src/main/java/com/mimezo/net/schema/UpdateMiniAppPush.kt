/*
 * Carries a mini app push notification as a serialized update whose fields are written and read in
 * one fixed binary order. A flags word comes first. Bit 1 marks a subtitle, bit 2 an action URL
 * and bit 4 silent mode. Optional strings are written only when their bit is set, and silent is
 * carried by the flags word alone. encodedSize adds the padded size of each present string to a
 * fixed 8 bytes, so it must change whenever encodeBody changes.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.tgnet.AbstractSerializedData

data class UpdateMiniAppPush(
    val appId: String,
    val appName: String,
    val title: String,
    val subtitle: String?,
    val body: String,
    val actionUrl: String?,
    val silent: Boolean
) : Update {
    /**
     * Must stay equal to the companion's constructor so that encoded and decoded messages share
     * one id.
     */
    override val constructor: Int
        get() = -2022103423

    override val encodedSize: Int
        get() = run {
            val subtitle = subtitle?.let { stringSize(it) } ?: 0
            val actionUrl = actionUrl?.let { stringSize(it) } ?: 0
            val appId = stringSize(appId)
            val appName = stringSize(appName)
            val title = stringSize(title)
            val body = stringSize(body)

            // The 8 is the 4-byte constructor plus the 4-byte flags word. Absent optional strings
            // add 0, matching encodeBody, which skips them.
            8 +
            subtitle +
            actionUrl +
            appId +
            appName +
            title +
            body
        }

    // Encoded string bytes plus length prefix and alignment
    private fun stringSize(value: String): Int {
        var size = TlString.encodedSize(value)
        // Lengths below 254 get a one-byte prefix and longer ones get four bytes. For example, 5
        // encoded bytes become 6 and are padded to 8, while 300 bytes become 304, which is already
        // a multiple of 4.
        size += if (size < 254) 1 else 4
        val rest = size and 3
        return size + if (rest == 0) 0 else 4 - rest
    }

    override fun encodeBody(stream: AbstractSerializedData) {
        val hasSubtitle = subtitle != null
        val hasActionUrl = actionUrl != null
        val flags = (if (hasSubtitle) 1 else 0) or
            (if (hasActionUrl) 2 else 0) or
            (if (silent) 4 else 0)
        stream.writeInt32(flags)
        // This order must match unsafeDecodeBody exactly, because the stream carries no field
        // names.
        stream.writeString(appId)
        stream.writeString(appName)
        stream.writeString(title)
        if (hasSubtitle) {
            stream.writeString(subtitle!!)
        }
        stream.writeString(body)
        if (hasActionUrl) {
            stream.writeString(actionUrl!!)
        }
    }

    companion object : TlMessageDecoder<UpdateMiniAppPush> {
        override val constructor: Int = -2022103423

        override fun unsafeDecodeBody(stream: AbstractSerializedData): UpdateMiniAppPush {
            // The flags word decides which optional strings follow. Each one is read only when its
            // bit is set, at the same position where encodeBody writes it.
            val flags = stream.readInt32(true)
            val hasSubtitle = (flags and 1) != 0
            val hasActionUrl = (flags and 2) != 0
            val silent = (flags and 4) != 0
            return UpdateMiniAppPush(
                appId = stream.readString(true)!!,
                appName = stream.readString(true)!!,
                title = stream.readString(true)!!,
                subtitle = if (hasSubtitle) stream.readString(true) else null,
                body = stream.readString(true)!!,
                actionUrl = if (hasActionUrl) stream.readString(true) else null,
                silent = silent,
            )
        }
    }
}

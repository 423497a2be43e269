/*
 * Builds, sizes and parses a request with two boolean switches and three optional values, each
 * announced by one of bits 0 to 4 of a leading flags word. encodeBody writes the flags, then the
 * peer, then the expire date, usage limit and title, each only when non-null. The companion
 * decoder reads them back in that order. encodedSize counts the same parts but adds the peer's
 * size last, since only the total matters.
 */
package com.mimezo.net.schema.messages

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.net.schema.InputPeer
import com.mimezo.net.schema.InputPeerNull
import com.mimezo.tgnet.AbstractSerializedData

/**
 * Request with flag-gated optional fields. The reply decodes as
 * com.mimezo.net.schema.ExportedChatInvite, not the type of the same name in this package.
 */
data class ExportChatInvite(
    var legacyRevokePermanent: Boolean,
    var requestNeeded: Boolean,
    var peer: InputPeer,
    var expireDate: Int?,
    var usageLimit: Int?,
    var title: String?
) : TlFunctionSingleton {
    /**
     * Empty instance: with both switches false and every optional value null, it encodes as flags
     * 0 followed by InputPeerNull.
     */
    constructor() : this(false, false, InputPeerNull, null, null, null)

    /**
     * The literal exceeds Int.MAX_VALUE, so Kotlin types it as a Long; toInt keeps its low 32
     * bits, which gives a negative Int.
     */
    override val constructor: Int
        get() = 0xa02ce5d5.toInt()

    override fun encodeBody(stream: AbstractSerializedData) {
        var flags = 0
        if (legacyRevokePermanent) flags = flags or (1 shl 2)
        if (requestNeeded) flags = flags or (1 shl 3)
        if (expireDate != null) flags = flags or (1 shl 0)
        if (usageLimit != null) flags = flags or (1 shl 1)
        // For example, requestNeeded set with usageLimit 10 gives flags 0x8 or 0x2 = 0xA, and the
        // body is the flags, the peer, then 10.
        if (title != null) flags = flags or (1 shl 4)
        stream.writeInt32(flags)
        peer.encodeFull(stream)
        if (expireDate != null) stream.writeInt32(expireDate!!)
        if (usageLimit != null) stream.writeInt32(usageLimit!!)
        if (title != null) stream.writeString(title!!)
    }

    override val encodedSize: Int
        get() {
            var _size = 0
            _size += 4
            _size += 4
            if (expireDate != null) {
                _size += 4
            }
            if (usageLimit != null) {
                _size += 4
            }
            val title = title
            if (title != null) {
                // length prefix (1 byte below 254, else 4) plus padding
                var stringSize = TlString.encodedSize(title)
                stringSize += if (stringSize < 254) 1 else 4
                val rem = stringSize and 3
                // If TlString.encodedSize reports 20 for the title, the prefix makes 21 and
                // padding brings it to 24.
                _size += stringSize + (if (rem == 0) 0 else 4 - rem)
            }
            _size += peer?.encodedSize ?: 0
            return _size
        }

    override fun decodeResponse(stream: AbstractSerializedData): com.mimezo.net.schema.ExportedChatInvite =
        com.mimezo.net.schema.ExportedChatInvite.unsafeDecodeFull(stream)

    companion object : TlMessageDecoder<ExportChatInvite> {
        override val constructor: Int
            get() = 0xa02ce5d5.toInt()

        override fun unsafeDecodeBody(stream: AbstractSerializedData): ExportChatInvite {
            val flags = stream.readInt32(true)
            val legacyRevokePermanent = flags and 0x4 != 0
            val requestNeeded = flags and 0x8 != 0
            val hasExpireDate = flags and 0x1 != 0
            val hasUsageLimit = flags and 0x2 != 0
            val hasTitle = flags and 0x10 != 0
            val peer = InputPeer.unsafeDecodeFull(stream)
            // These reads must follow the write order in encodeBody; a value whose flag bit is
            // clear stays null.
            val expireDate = if (hasExpireDate) stream.readInt32(true) else null
            val usageLimit = if (hasUsageLimit) stream.readInt32(true) else null
            val title = if (hasTitle) stream.readString(true) else null
            return ExportChatInvite(legacyRevokePermanent, requestNeeded, peer, expireDate, usageLimit, title)
        }
    }
}

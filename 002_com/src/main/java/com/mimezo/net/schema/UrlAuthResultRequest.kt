/*
 * Carries a write-access flag, the bot User and a domain. encodeBody writes them as a flags int,
 * then the bot together with its own constructor id, then the domain string. The companion reads
 * the same three items in the same order, so encodeBody and unsafeDecodeBody must change together.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.tgnet.AbstractSerializedData

public class UrlAuthResultRequest(
    public val requestWriteAccess: Boolean,
    public val bot: User,
    public val domain: String,
) : UrlAuthResult {
    override val constructor: Int
        get() = UrlAuthResultRequest.constructor

    /**
     * 8 covers the 4-byte flags int plus 4 more bytes outside the body. The bot's own size and the
     * padded domain follow; for example, a TlString size of 10 plus a 1-byte prefix gives 11,
     * which pads to 12.
     */
    override val encodedSize: Int
        get() = 8 + bot.encodedSize +
            (domain?.let {
                // string bytes plus length prefix (1 or 4 bytes) and padding
                var size = TlString.encodedSize(it)
                size += if (size < 254) 1 else 4
                val remainder = size and 3
                size + (if (remainder != 0) 4 - remainder else 0)
            } ?: 0)

    override fun encodeBody(stream: AbstractSerializedData) {
        stream.writeInt32(if (requestWriteAccess) 0x1 else 0x0)
        bot.encodeFull(stream)
        stream.writeString(domain)
    }

    override fun toString(): String = buildString {
        append("UrlAuthResultRequest(")
        append("requestWriteAccess=").append(requestWriteAccess).append(", ")
        append("bot=").append(bot).append(", ")
        append("domain=").append(domain).append(')')
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UrlAuthResultRequest) return false
        if (requestWriteAccess != other.requestWriteAccess) return false
        if (bot != other.bot) return false
        if (domain != other.domain) return false
        return true
    }

    override fun hashCode(): Int {
        var result = requestWriteAccess.hashCode()
        result = 31 * result + (bot.hashCode())
        result = 31 * result + (domain.hashCode())
        return result
    }

    public companion object: TlMessageDecoder<UrlAuthResultRequest> {
        override val constructor: Int
            get() = -1831650802

        override fun unsafeDecodeBody(stream: AbstractSerializedData) = UrlAuthResultRequest(
            requestWriteAccess = stream.readInt32(true) and 0x1 != 0,
            bot = User.unsafeDecodeFull(stream),
            domain = stream.readString(true)!!,
        )
    }
}

/*
 * Holds a bank card reply made of a title and a list of open URLs, and converts it to and from the
 * byte stream. encodedSize predicts how many bytes are written, so it must change together with
 * encodeBody. The companion's unsafeDecodeBody reads the same fields back in the same order: the
 * string, the vector constructor, the count, then each element through its own full decoder.
 * GetBankCardData uses this companion to decode its response.
 */
package com.mimezo.net.schema.payments

import com.mimezo.net.TlDecoder
import com.mimezo.net.TlMessage
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.net.TlType
import com.mimezo.net.UnknownConstructor
import com.mimezo.net.schema.BankCardOpenUrl
import com.mimezo.tgnet.AbstractSerializedData

/**
 * Used by [GetBankCardData]
 */
data class BankCardData(
    @JvmField var title: String,
    @JvmField var openUrls: ArrayList<BankCardOpenUrl>,
) : TlType, TlMessage {
    override val constructor: Int
        get() = 0x3e24e573

    override val encodedSize: Int
        get() {
            // Length prefix takes 1 byte below 254, otherwise 4
            var titleSize = TlString.encodedSize(title)
            // Example: a title measured at 5 bytes becomes 6 here and is padded to 8 below; one
            // measured at 300 becomes 304 and needs no padding.
            titleSize += if (titleSize < 254) 1 else 4
            val remainder = titleSize and 3
            if (remainder != 0) {
                titleSize += 4 - remainder
            }
            // Vector constructor and element count
            var openUrlsSize = 8
            for (openUrl in openUrls) {
                openUrlsSize += openUrl.encodedSize
            }
            // The size is 4 bytes on top of the padded title and the vector, which covers its
            // 8-byte header plus each element's own encodedSize.
            return 4 + titleSize + openUrlsSize
        }

    override fun encodeBody(stream: AbstractSerializedData) {
        stream.writeString(title)
        // Vector constructor
        stream.writeInt32(0x1cb5c415)
        stream.writeInt32(openUrls.size)
        for (openUrl in openUrls) {
            openUrl.encodeFull(stream)
        }
    }

    companion object : TlMessageDecoder<BankCardData> {
        override val constructor: Int
            get() = 0x3e24e573

        override fun unsafeDecodeBody(stream: AbstractSerializedData): BankCardData {
            val title = stream.readString(true)
            val decoder: TlDecoder<BankCardOpenUrl> = BankCardOpenUrl
            val vectorConstructor = stream.readInt32(true)
            // A wrong vector constructor throws UnknownConstructor before any element is read.
            if (vectorConstructor != 0x1cb5c415) {
                throw UnknownConstructor(vectorConstructor.toUInt(), intArrayOf(0x1cb5c415))
            }
            val count = stream.readInt32(true)
            // A negative count fails with IllegalArgumentException, and a count of zero gives an
            // empty list.
            require(count >= 0) { "Invalid vector size: $count" }
            val openUrls = ArrayList<BankCardOpenUrl>()
            for (i in 0 until count) {
                openUrls.add(decoder.unsafeDecodeFull(stream))
            }
            // The title!! throws if readString returns null, so a reply with no title cannot be
            // decoded.
            return BankCardData(
                title = title!!,
                openUrls = openUrls,
            )
        }
    }
}

/*
 * Holds a day count as a TL message: encodeBody writes it as one Int32, and the companion, keyed
 * by the constructor ID, reads it back in the same order.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessage
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlType
import com.mimezo.tgnet.AbstractSerializedData

data class AccountDaysTTL(
    val days: Int
) : TlType, TlMessage {
    override fun encodeBody(stream: AbstractSerializedData) {
        stream.writeInt32(days)
    }

    companion object : TlMessageDecoder<AccountDaysTTL> {
        override val constructor: Int = 0xB8D0AFDF.toInt()

        override fun unsafeDecodeBody(stream: AbstractSerializedData): AccountDaysTTL {
            return AccountDaysTTL(
                days = stream.readInt32(true)
            )
        }
    }

    override val constructor: Int
        get() = AccountDaysTTL.constructor

    /**
     * Four bytes for the constructor word plus four for days.
     */
    override val encodedSize: Int get() = 8
}

/*
 * Serializes and parses a function call whose reply is decoded as a Bool, carrying success,
 * queryId and an optional error string. Bit 2 of the flags word carries success, and bit 1 marks
 * that an error string follows queryId. The decoder and encodeBody walk the same order, and
 * encodedSize mirrors them.
 */
package com.mimezo.net.schema.messages

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.net.schema.Bool
import com.mimezo.tgnet.AbstractSerializedData

data class SetBotPrecheckoutResults(
    var success: Boolean,
    var queryId: Long,
    var error: String?
) : TlFunctionSingleton {
    companion object : TlMessageDecoder<SetBotPrecheckoutResults> {
        override val constructor: Int
            get() = 163765653

        override fun unsafeDecodeBody(stream: AbstractSerializedData): SetBotPrecheckoutResults {
            val bitMask = stream.readInt32(true)
            val flagSuccess = (bitMask and 2) != 0
            val flagHasError = (bitMask and 1) != 0
            val queryId = stream.readInt64(true)
            val error = if (flagHasError) stream.readString(true) else null
            return SetBotPrecheckoutResults(flagSuccess, queryId, error)
        }
    }

    override fun decodeResponse(stream: AbstractSerializedData): Bool {
        return Bool.unsafeDecodeFull(stream)
    }

    override val constructor: Int get() = 163765653
    override val encodedSize: Int
        get() = 4 + 4 + 8 + (error?.let { stringSize(it) } ?: 0)

    // Encoded size of a TL string: length prefix plus padding
    private fun stringSize(value: String): Int {
        var size = TlString.encodedSize(value)
        size += if (size < 254) 1 else 4
        val rest = size and 3
        return size + if (rest == 0) 0 else 4 - rest
    }

    override fun encodeBody(stream: AbstractSerializedData) {
        val hasError = error != null
        // Success and error are independent bits, so a null error with success false still encodes
        // as flags 0.
        val flags = (if (success) 2 else 0) or
            (if (hasError) 1 else 0)
        stream.writeInt32(flags)
        stream.writeInt64(queryId)
        if (hasError) stream.writeString(error!!)
    }
}

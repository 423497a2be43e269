/*
 * Builds a request whose only field is a call id string and reads a CallDescription as the reply.
 * encodedSize works out the string's padded length separately from writeString, so both must
 * produce the same byte count.
 */
package com.mimezo.net.schema.call

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.tgnet.AbstractSerializedData

class Join(
    private var callId: String,
) : TlFunctionSingleton {

    override val encodedSize: Int get() {
        var size = 4
        callId.let {
            var stringSize = TlString.encodedSize(it)
            // length prefix and padding
            stringSize += if (stringSize < 254) 1 else 4
            val remainder = stringSize and 3
            if (remainder != 0) {
                stringSize += 4 - remainder
            }
            size += stringSize
        }
        return size
    }

    override fun encodeBody(stream: AbstractSerializedData): Unit {
        stream.writeString(callId)
    }

    override fun decodeResponse(stream: AbstractSerializedData): CallDescription {
        return CallDescription.unsafeDecodeFull(stream) as CallDescription
    }

    override val constructor: Int get() {
        return CONSTRUCTOR
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Join) return false
        if (callId != other.callId) return false
        return true
    }

    /**
     * Hashing uses only callId, the same field equals compares.
     */
    override fun hashCode(): Int {
        return callId.hashCode()
    }

    override fun toString(): String {
        val sb = StringBuilder(1024)
        sb.append("Join(")
        sb.append("callId=").append(callId)
        sb.append(")")
        return sb.toString()
    }

    companion object : TlMessageDecoder<Join> {
        override val constructor: Int get() {
            return CONSTRUCTOR
        }

        /**
         * If readString returns null, the !! throws NullPointerException, so a decoded Join never
         * holds a null callId.
         */
        override fun unsafeDecodeBody(stream: AbstractSerializedData): Join {
            return Join(
                callId = stream.readString(true)!!,
            )
        }

        public const val CONSTRUCTOR: Int = -44313999
    }
}

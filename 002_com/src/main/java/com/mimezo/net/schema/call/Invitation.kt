/*
 * Wraps one CallDescription as an Event. It encodes the call as a complete nested object and
 * decodes it back through CallDescription's own decoder. Equality and hashing depend only on the
 * wrapped call.
 */
package com.mimezo.net.schema.call

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

class Invitation(
    val call: CallDescription,
) : Event {

    override val encodedSize: Int get() {
        var size = 4
        // The call is written with encodeFull, so its whole encodedSize is added, not just its
        // body.
        size += call.encodedSize
        return size
    }

    override fun encodeBody(stream: AbstractSerializedData): Unit {
        call.encodeFull(stream)
    }

    override val constructor: Int get() {
        return CONSTRUCTOR
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Invitation) return false
        if (call != other.call) return false
        return true
    }

    override fun hashCode(): Int {
        return call.hashCode()
    }

    override fun toString(): String {
        val sb = StringBuilder(1024)
        sb.append("Invitation(")
        sb.append("call=").append(call)
        sb.append(")")
        return sb.toString()
    }

    companion object : TlMessageDecoder<Invitation> {
        override val constructor: Int get() {
            return CONSTRUCTOR
        }

        /**
         * Any decoded object other than a CallDescription makes the cast throw ClassCastException.
         */
        override fun unsafeDecodeBody(stream: AbstractSerializedData): Invitation {
            return Invitation(
                call = CallDescription.unsafeDecodeFull(stream) as CallDescription,
            )
        }

        public const val CONSTRUCTOR: Int = 323896101
    }
}

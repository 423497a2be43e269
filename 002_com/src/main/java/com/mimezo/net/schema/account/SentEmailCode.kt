/*
 * Holds a reply made of an email pattern string and an Int length. encodeBody writes the string
 * and then the Int. The companion's unsafeDecodeBody reads them back in that same order, so the
 * two must change together. encodedSize has to stay in step with encodeBody: a fixed 8 bytes plus
 * the padded string.
 */
package com.mimezo.net.schema.account

import com.mimezo.net.TlMessage
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.net.TlType
import com.mimezo.tgnet.AbstractSerializedData

public class SentEmailCode(
    private var emailPattern: String,
    private var length: Int,
) : TlType, TlMessage {
    /** @default account.sentEmailCode#811f854f */
    override val constructor: Int get() = SentEmailCode.CONSTRUCTOR_ID

    public override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if(other !is SentEmailCode) {
            return false
        }
        if(this.emailPattern != other.emailPattern) {
            return false
        }
        if(this.length != other.length) {
            return false
        }
        return true
    }

    public override fun encodeBody(stream: AbstractSerializedData) {
        stream.writeString(this.emailPattern)
        stream.writeInt32(this.length)
    }

    public override val encodedSize: Int get() {
        // constructor id and length
        var sum: Int = 8
        // string bytes plus length prefix and padding
        var size = TlString.encodedSize(this.emailPattern)
        // A string of 254 bytes or more takes a 4-byte prefix; for example, 254 bytes become 258,
        // rest 2, padded to 260, so the sum is 268.
        size += if (size < 254) 1 else 4
        val rest = size and 3
        sum += size + (if (rest != 0) 4 - rest else 0)
        return sum
    }

    public override fun hashCode(): Int {
        var result = this.emailPattern.hashCode()
        // Combines both fields with the 31 multiplier, so objects that equals treats as the same
        // (same pattern and length) hash alike.
        result = 31 * result + this.length.hashCode()
        return result
    }

    public override fun toString(): String =
            "SentEmailCode(emailPattern=${this.emailPattern}, length=${this.length})"

    public companion object : TlMessageDecoder<SentEmailCode> {
        /** @default account.sentEmailCode#811f854f */
        private const val CONSTRUCTOR_ID: Int = -2128640689

        override val constructor: Int get() = CONSTRUCTOR_ID

        /** @return SentEmailCode */
        public override fun unsafeDecodeBody(stream: AbstractSerializedData): SentEmailCode {
            val string = stream.readString(true)
            val int = stream.readInt32(true)
            // A null from readString makes !! throw NullPointerException; the Int has already been
            // read by then.
            return SentEmailCode(string!!, int)
        }
    }
}

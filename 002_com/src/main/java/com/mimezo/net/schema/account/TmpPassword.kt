/*
 * Carries a byte array and an Int validUntil, serialized as the array and then the Int and decoded
 * by the companion in that order. Because the field is an array, equals, hashCode and toString all
 * use content-based helpers rather than array identity. encodedSize pads the array the same way
 * strings are padded elsewhere in this package.
 */
package com.mimezo.net.schema.account

import com.mimezo.net.TlMessage
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlType
import com.mimezo.tgnet.AbstractSerializedData
import java.util.Objects

/**
 * Temporary password
 *
 * @param tmpPassword Temporary password
 * @param validUntil Validity period
 */
public class TmpPassword(
        private var tmpPassword: ByteArray,
        private var validUntil: Int,
) : TlType, TlMessage  {
    /**
     * @default account.tmpPassword#db64fd34
     */
    override val constructor: Int get() = TmpPassword.CONSTRUCTOR_ID

    public override fun equals(other: Any?): Boolean {
        if (other !is TmpPassword) return false
        // contentEquals compares byte by byte, so two distinct arrays holding the same bytes count
        // as equal.
        if (!this.tmpPassword.contentEquals(other.tmpPassword)) return false
        if (this.validUntil != other.validUntil) return false
        return true
    }

    public override fun encodeBody(stream: AbstractSerializedData) {
        stream.writeByteArray(this.tmpPassword)
        stream.writeInt32(this.validUntil)
    }

    public override val encodedSize: Int get() {
        // bytes plus length prefix and padding
        var size = this.tmpPassword.size
        // For example, 16 bytes take a 1-byte prefix, giving 17, rest 1, padded to 20; adding 8
        // below gives 28.
        size += if (size < 254) 1 else 4
        val rest = size and 3
        var sum = size + (if (rest != 0) 4 - rest else 0)
        // constructor id and validUntil
        sum += 8
        return sum
    }

    public override fun hashCode(): Int {
        // contentHashCode keeps hashing in line with contentEquals in equals, so equal objects get
        // the same hash even when their arrays are distinct.
        return Objects.hash(tmpPassword.contentHashCode(), validUntil)
    }

    public override fun toString(): String = "TmpPassword(tmpPassword=${this.tmpPassword.contentToString()}, validUntil=${this.validUntil})"

    public companion object : TlMessageDecoder<TmpPassword> {

        /**
         * @default account.tmpPassword#db64fd34
         */
        private const val CONSTRUCTOR_ID: Int = -614138572

        override val constructor: Int get() = CONSTRUCTOR_ID

        public override fun unsafeDecodeBody(stream: AbstractSerializedData): TmpPassword {
            // If readByteArray returns null, the !! below throws NullPointerException.
            val tmpPassword = stream.readByteArray(true)
            val validUntil = stream.readInt32(true)
            return TmpPassword(
                    tmpPassword!!,
                    validUntil)
        }
    }
}

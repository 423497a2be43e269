/*
 * A payment credential variant that refers to a saved credential. It carries an id string and a
 * temporary password, and each is written with a length prefix and padded to a multiple of 4
 * bytes. The size calculation must follow the same prefix and padding rules that the stream
 * applies when it writes these fields.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.tgnet.AbstractSerializedData
import java.util.Arrays
import java.util.Objects

// Type: InputPaymentCredentials
data class InputPaymentCredentialsSaved(
    // ID of saved payment credential
    var id: String,
    // Temporary password
    var tmpPassword: ByteArray,

) : InputPaymentCredentials {

    override fun encodeBody(stream: AbstractSerializedData) {
        stream.writeString(id)
        stream.writeByteArray(tmpPassword)
    }

    override val constructor: Int
        get() = -1056001329

    /**
     * The password is compared by content, so two separate arrays with equal bytes count as equal.
     */
    override fun equals(other: Any?): Boolean {
        return (other is InputPaymentCredentialsSaved) &&
            id == other.id &&
            Arrays.equals(tmpPassword, other.tmpPassword)
    }

    override fun hashCode(): Int = Objects.hash(id, Arrays.hashCode(tmpPassword))

    override val encodedSize: Int get() {
        // Length prefix and alignment padding of the string
        var idSize = TlString.encodedSize(id)
        // Lengths below 254 take a 1-byte prefix; longer ones take 4 bytes.
        idSize += if (idSize < 254) 1 else 4
        val idPadding = idSize and 3
        // Pads up to the next multiple of 4. For example, a 10-byte string becomes 11 with its
        // prefix, and 1 byte of padding makes it 12.
        if (idPadding != 0) idSize += 4 - idPadding
        // Length prefix and alignment padding of the byte array
        var tmpPasswordSize = tmpPassword.size
        // A 300-byte password becomes 304 with its 4-byte prefix. Since 304 and 3 is 0, no padding
        // is added.
        tmpPasswordSize += if (tmpPasswordSize < 254) 1 else 4
        val tmpPasswordPadding = tmpPasswordSize and 3
        if (tmpPasswordPadding != 0) tmpPasswordSize += 4 - tmpPasswordPadding
        return 4 +
            (idSize) +
            (tmpPasswordSize)
    }

    companion object : TlMessageDecoder<InputPaymentCredentialsSaved> {
        override val constructor: Int
            get() = -1056001329

        /**
         * The id is read before the password, matching the write order. The !! throws if either
         * read returns null.
         */
        override fun unsafeDecodeBody(stream: AbstractSerializedData): InputPaymentCredentialsSaved = InputPaymentCredentialsSaved(
            stream.readString(true)!!,
            stream.readByteArray(true)!!,
        )

    }
}

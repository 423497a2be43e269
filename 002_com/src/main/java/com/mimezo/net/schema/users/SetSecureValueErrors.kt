/*
 * Serializes and parses the users.setSecureValueErrors request, which carries a target user
 * followed by a boxed vector of secure value errors. The companion decodes a body in the same
 * order that encodeBody writes it, and encodedSize predicts the byte count of that layout.
 * decodeResponse reads the reply as a Bool.
 */
package com.mimezo.net.schema.users

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.UnknownConstructor
import com.mimezo.net.schema.Bool
import com.mimezo.net.schema.InputUser
import com.mimezo.net.schema.SecureValueError
import com.mimezo.tgnet.AbstractSerializedData

/**
 * users.setSecureValueErrors
 *
 */
data class SetSecureValueErrors(
    var id: InputUser,
    var errors: ArrayList<SecureValueError>
) : TlFunctionSingleton {
    companion object : TlMessageDecoder<SetSecureValueErrors> {
        override val constructor: Int
            get() = -1865902923

        override fun unsafeDecodeBody(stream: AbstractSerializedData): SetSecureValueErrors {
            val id = InputUser.unsafeDecodeFull(stream)
            // Vector header: constructor followed by the element count
            val vectorConstructor = stream.readInt32(true)
            // A mismatched vector header stops decoding with UnknownConstructor, which is given
            // the single expected value.
            if (vectorConstructor != 481674261) {
                throw UnknownConstructor(vectorConstructor.toUInt(), intArrayOf(481674261))
            }
            val count = stream.readInt32(true)
            val errors = ArrayList<SecureValueError>()
            // A count of zero or less runs no iterations and leaves the list empty.
            for (i in 0 until count) {
                errors.add(SecureValueError.unsafeDecodeFull(stream))
            }
            return SetSecureValueErrors(id, errors)
        }
    }
    override val constructor: Int
        get() = -1865902923

    override fun encodeBody(stream: AbstractSerializedData) {
        id.encodeFull(stream)
        // Vector header: constructor followed by the element count
        stream.writeInt32(481674261)
        stream.writeInt32(errors.size)
        for (error in errors) {
            error.encodeFull(stream)
        }
    }

    override val encodedSize: Int
        get() {
            // Four bytes are counted beyond what encodeBody writes. The vector starts at 8 bytes
            // for its header and count, so two 12-byte errors give a vector of 32 bytes.
            var size = id.encodedSize + 4
            var vectorSize = 8
            for (error in errors) {
                vectorSize += error.encodedSize
            }
            size += vectorSize
            return size
        }

    override fun decodeResponse(stream: AbstractSerializedData): Bool {
        return Bool.unsafeDecodeFull(stream)
    }

}

/*
 * Serializes a request naming a company and a user with two boolean options, and decodes the reply
 * as Updates. The booleans travel only as bits 0 and 1 of the flags word and add no other bytes.
 * encodeBody writes the flags, the company and the user, and unsafeDecodeBody reads the flags
 * first to recover the booleans.
 */
package com.mimezo.net.schema.companies

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.schema.InputCompany
import com.mimezo.net.schema.InputUser
import com.mimezo.tgnet.AbstractSerializedData
import com.mimezo.net.schema.Updates

data class EditBanned(
    @JvmField var company: InputCompany,
    @JvmField var user: InputUser,
    @JvmField var inactive: Boolean,
    @JvmField var leave: Boolean,
) : TlFunctionSingleton {
    // constructor: companies.editBanned flags:# inactive:flags.0?true leave:flags.1?true company:InputCompany user:InputUser = Updates
    override val constructor
        get() = Companion.constructor

    override fun encodeBody(stream: AbstractSerializedData) {
        // inactive sets bit 0 and leave sets bit 1, so inactive alone gives 1 and both give 3.
        val flags = (if (!inactive) 0 else
            (1 shl 0)) or (if (!leave) 0 else
            (1 shl 1))
        stream.writeInt32(flags)
        company.encodeFull(stream)
        user.encodeFull(stream)
    }

    override fun decodeResponse(stream: AbstractSerializedData): Updates =
        Updates.unsafeDecodeFull(stream)

    override val encodedSize: Int get() {
        // This is a base of 4 bytes plus 4 for the flags word; the booleans need no further space.
        var size = 8
        size += company.encodedSize
        size += user.encodedSize
        return size
    }

    companion object : TlMessageDecoder<EditBanned> {
        override val constructor = -565416806
        override fun unsafeDecodeBody(stream: AbstractSerializedData): EditBanned {
            val flags = stream.readInt32(true)
            // Both booleans are taken from the flags here because the constructor call below reads
            // company and user from the stream before it reaches them.
            val inactive = flags and (1 shl 0) != 0
            val leave = flags and (1 shl 1) != 0
            return EditBanned(
                company = InputCompany.unsafeDecodeFull(stream),
                user = InputUser.unsafeDecodeFull(stream),
                inactive = inactive,
                leave = leave,
            )
        }

    }
}

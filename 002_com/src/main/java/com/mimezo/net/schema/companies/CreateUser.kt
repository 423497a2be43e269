/*
 * Builds, serializes and reads back a request that carries a company reference, a required first
 * name and up to five optional strings, with the reply decoded as Updates. encodeBody writes a
 * flags word whose bits record which optional strings are non-null, then the company, the first
 * name and each present string in bit order. unsafeDecodeBody reads the same layout back and uses
 * the flags to decide which strings follow. encodedSize must add up exactly what encodeBody
 * writes, so the three members have to change together.
 */
package com.mimezo.net.schema.companies

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.net.schema.InputCompany
import com.mimezo.tgnet.AbstractSerializedData
import com.mimezo.net.schema.Updates

data class CreateUser(
    @JvmField var company: InputCompany,
    @JvmField var firstName: String,
    @JvmField var lastName: String?,
    @JvmField var username: String?,
    @JvmField var phoneNumber: String?,
    @JvmField var email: String?,
    @JvmField var tmpPassword: String?,
) : TlFunctionSingleton {
    // constructor: companies.createUser flags:# company:InputCompany first_name:string last_name:flags.0?string username:flags.1?string phone_number:flags.2?string email:flags.3?string tmp_password:flags.4?string = Updates
    override val constructor
        get() = Companion.constructor

    override fun encodeBody(stream: AbstractSerializedData) {
        // Bit 0 is lastName and bit 4 is tmpPassword, with the others in between; only null clears
        // a bit, so with lastName and email set the flags are 1 or 8 = 9.
        val flags = (if (lastName == null) 0 else
            (1 shl 0)) or (if (username == null) 0 else
            (1 shl 1)) or (if (phoneNumber == null) 0 else
            (1 shl 2)) or (if (email == null) 0 else
            (1 shl 3)) or (if (tmpPassword == null) 0 else
            (1 shl 4))
        // The flags go first because the decoder needs them before it can know which optional
        // strings are present.
        stream.writeInt32(flags)
        company.encodeFull(stream)
        stream.writeString(firstName)
        // Optional strings are written in bit order, the same order unsafeDecodeBody reads them
        // in.
        if (lastName != null) stream.writeString(lastName!!)
        if (username != null) stream.writeString(username!!)
        if (phoneNumber != null) stream.writeString(phoneNumber!!)
        if (email != null) stream.writeString(email!!)
        if (tmpPassword != null) stream.writeString(tmpPassword!!)
    }

    override fun decodeResponse(stream: AbstractSerializedData): Updates =
        Updates.unsafeDecodeFull(stream)

    override val encodedSize: Int get() {
        // This is a base of 4 bytes, the same base Edit starts from, plus 4 for the flags word
        // written by encodeBody.
        var size = 8
        size += company.encodedSize
        size += stringSize(firstName)
        // Each conditional add mirrors a conditional write in encodeBody, so a field skipped there
        // is skipped here too.
        if (lastName != null) size += stringSize(lastName!!)
        if (username != null) size += stringSize(username!!)
        if (phoneNumber != null) size += stringSize(phoneNumber!!)
        if (email != null) size += stringSize(email!!)
        if (tmpPassword != null) size += stringSize(tmpPassword!!)
        return size
    }

    // Encoded string size including the length prefix and padding
    private fun stringSize(value: String): Int {
        // Adds a 1-byte length prefix below 254 and a 4-byte prefix otherwise, then rounds up to a
        // multiple of 4: a measure of 5 becomes 6 and pads to 8, while 254 becomes 258 and pads to
        // 260.
        var size = TlString.encodedSize(value)
        size += if (size < 254) 1 else 4
        val padding = size and 3
        return size + if (padding == 0) 0 else 4 - padding
    }

    companion object : TlMessageDecoder<CreateUser> {
        override val constructor = -1592202030
        override fun unsafeDecodeBody(stream: AbstractSerializedData): CreateUser {
            // The flags are read first, and each bit tells whether its string follows in the
            // stream.
            val flags = stream.readInt32(true)
            val hasLastName = flags and (1 shl 0) != 0
            val hasUsername = flags and (1 shl 1) != 0
            val hasPhoneNumber = flags and (1 shl 2) != 0
            val hasEmail = flags and (1 shl 3) != 0
            val hasTmpPassword = flags and (1 shl 4) != 0
            // Kotlin evaluates named arguments in the order written, so this order must match the
            // encoding: company, firstName, then the optional strings by bit.
            return CreateUser(
                company = InputCompany.unsafeDecodeFull(stream),
                firstName = stream.readString(true)!!,
                lastName = if (hasLastName) stream.readString(true) else null,
                username = if (hasUsername) stream.readString(true) else null,
                phoneNumber = if (hasPhoneNumber) stream.readString(true) else null,
                email = if (hasEmail) stream.readString(true) else null,
                tmpPassword = if (hasTmpPassword) stream.readString(true) else null,
            )
        }

    }
}

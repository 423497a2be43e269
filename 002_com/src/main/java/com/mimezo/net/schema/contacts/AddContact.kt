/*
 * Builds a request that adds a user as a contact with a first name, last name and phone, and reads
 * the reply as Updates. One boolean travels in bit 0 of a leading flags word. After it come the
 * user's full encoding and three length-prefixed strings, each padded to a multiple of 4 bytes.
 * encodedSize must add up exactly what encodeBody writes. The decoder reads the fields back in the
 * same order.
 */
package com.mimezo.net.schema.contacts

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.net.schema.InputUser
import com.mimezo.net.schema.InputUserNull
import com.mimezo.tgnet.AbstractSerializedData
import com.mimezo.net.schema.Updates

data class AddContact(
    var addPhonePrivacyException: Boolean,
    var id: InputUser,
    var firstName: String,
    var lastName: String,
    var phone: String
): TlFunctionSingleton {
    override val constructor: Int = -386636848

    override val encodedSize: Int get() {
        // 8 covers the constructor and the flags word.
        var result = 8
        result += id.encodedSize
        // Strings get a 1-byte length prefix below 254 bytes, otherwise a 4-byte one, plus padding
        var firstNameSize = TlString.encodedSize(firstName)
        firstNameSize += if (firstNameSize < 254) 1 else 4
        // Masking with 3 gives the remainder modulo 4. For example, a 3-byte name plus its 1-byte
        // prefix is 4 with no padding. A 5-byte name becomes 6, leaves remainder 2 and gets 2
        // padding bytes, for 8 in total. A 300-byte value takes a 4-byte prefix, reaching 304 with
        // no padding.
        var firstNamePadding = firstNameSize and 3
        if (firstNamePadding != 0) {
            firstNamePadding = 4 - firstNamePadding
        }
        result += firstNameSize + firstNamePadding
        var lastNameSize = TlString.encodedSize(lastName)
        lastNameSize += if (lastNameSize < 254) 1 else 4
        var lastNamePadding = lastNameSize and 3
        if (lastNamePadding != 0) {
            lastNamePadding = 4 - lastNamePadding
        }
        result += lastNameSize + lastNamePadding
        var phoneSize = TlString.encodedSize(phone)
        phoneSize += if (phoneSize < 254) 1 else 4
        var phonePadding = phoneSize and 3
        if (phonePadding != 0) {
            phonePadding = 4 - phonePadding
        }
        result += phoneSize + phonePadding
        return result
    }

    override fun encodeBody(stream: AbstractSerializedData) {
        // Only bit 0 is used. A false flag writes a zero word, which is still present in the
        // stream.
        val flags: Int = if (addPhonePrivacyException) 1 else 0
        stream.writeInt32(flags)
        id.encodeFull(stream)
        stream.writeString(firstName)
        stream.writeString(lastName)
        stream.writeString(phone)
    }

    override fun decodeResponse(stream: AbstractSerializedData): Updates {
        return Updates.unsafeDecodeFull(stream)
    }

    constructor() : this(
            false,
            InputUserNull,
            "",
            "",
            ""
    )

    @Suppress("MemberVisibilityCanBePrivate", "UNCHECKED_CAST", "LocalVariableName")
    companion object : TlMessageDecoder<AddContact> {
        override val constructor: Int = -386636848

        override fun unsafeDecodeBody(stream: AbstractSerializedData): AddContact {
            val flags = stream.readInt32(true)
            // Bits other than 0 are ignored when decoding.
            val _addPhonePrivacyException = (flags and 1) != 0
            val _id = InputUser.unsafeDecodeFull(stream)
            // The !! turns a null string into an exception instead of storing null in a non-null
            // field. The strings are read in the same order encodeBody wrote them.
            val _firstName = stream.readString(true)!!
            val _lastName = stream.readString(true)!!
            val _phone = stream.readString(true)!!
            return AddContact(
                    addPhonePrivacyException = _addPhonePrivacyException,
                    id = _id,
                    firstName = _firstName,
                    lastName = _lastName,
                    phone = _phone
            )
        }
    }
}

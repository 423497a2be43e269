/*
 * Holds a form made of four vectors (required types, values, errors, users) and an optional
 * privacy policy URL, and converts it to and from a stream. A flags word comes first: encodeBody
 * sets bit 0 when the URL is present, and unsafeDecodeBody uses that bit to decide whether to read
 * a string after the last vector. encodedSize must equal what encodeBody writes plus the 4-byte
 * constructor id. The decoder must keep the write order: flags, the four vectors, then the URL.
 */
package com.mimezo.net.schema.account

import com.mimezo.net.TlMessage
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.net.UnknownConstructor
import com.mimezo.net.schema.SecureRequiredType
import com.mimezo.net.schema.SecureValue
import com.mimezo.net.schema.SecureValueError
import com.mimezo.net.schema.User
import com.mimezo.tgnet.AbstractSerializedData
import java.util.ArrayList

/**
 * @param requiredTypes System type: [Vector]<[SecureRequiredType]>
 * @param values System type: [Vector]<[SecureValue]>
 * @param errors System type: [Vector]<[SecureValueError]>
 * @param users System type: [Vector]<[User]>
 * @param privacyPolicyUrl System type: **String?**
 */
public class AuthorizationForm(
    private var requiredTypes: ArrayList<TlMessage>,
    private var values: ArrayList<TlMessage>,
    private var errors: ArrayList<TlMessage>,
    private var users: ArrayList<TlMessage>,
    private var privacyPolicyUrl: String?,
) : TlMessage {
    /**
     * Only the body is written. The URL comes last, although its presence is announced in the
     * first word.
     */
    public override fun encodeBody(stream: AbstractSerializedData) {
        // bit 0 of the flags marks a present privacyPolicyUrl
        val flags = if (this.privacyPolicyUrl != null) 1 else 0
        stream.writeInt32(flags)
        // Each vector: constructor id, element count, then every element in full
        stream.writeInt32(481674261)
        stream.writeInt32(this.requiredTypes.size)
        for (requiredType in this.requiredTypes) {
            requiredType.encodeFull(stream)
        }
        stream.writeInt32(481674261)
        stream.writeInt32(this.values.size)
        for (value in this.values) {
            value.encodeFull(stream)
        }
        stream.writeInt32(481674261)
        stream.writeInt32(this.errors.size)
        for (error in this.errors) {
            error.encodeFull(stream)
        }
        stream.writeInt32(481674261)
        stream.writeInt32(this.users.size)
        for (user in this.users) {
            user.encodeFull(stream)
        }
        // Tested on flags instead of the field; flags was derived from the field just above, so
        // both give the same answer here.
        if (flags != 0) {
            stream.writeString(this.privacyPolicyUrl!!)
        }
    }

    public override val encodedSize: Int get() {
        // constructor id and flags
        var size = 8
        // Copied to a local so the null check smart-casts. A null URL adds nothing. Otherwise the
        // URL adds its length plus a 1- or 4-byte prefix, rounded up to 4; for example, 20 becomes
        // 21, 21 and 3 is 1, and 3 padding bytes give 24.
        val privacyPolicyUrl = this.privacyPolicyUrl
        if (privacyPolicyUrl != null) {
            var urlSize = TlString.encodedSize(privacyPolicyUrl)
            urlSize += if (urlSize < 254) 1 else 4
            val urlPadding = urlSize and 3
            size += urlSize + (if (urlPadding == 0) 0 else 4 - urlPadding)
        }
        // every vector header: constructor id and element count
        size += 8
        for (requiredType in this.requiredTypes) {
            size += requiredType.encodedSize
        }
        // Each of the four vectors adds its own 8-byte header even when empty, so an empty form
        // with no URL measures 8 + 4 × 8 = 40 bytes.
        size += 8
        for (value in this.values) {
            size += value.encodedSize
        }
        size += 8
        for (error in this.errors) {
            size += error.encodedSize
        }
        size += 8
        for (user in this.users) {
            size += user.encodedSize
        }
        return size
    }

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AuthorizationForm) return false
        // Lists compare element by element in order. A null URL equals only another null URL.
        if (this.requiredTypes != other.requiredTypes) return false
        if (this.values != other.values) return false
        if (this.errors != other.errors) return false
        if (this.users != other.users) return false
        if (this.privacyPolicyUrl != other.privacyPolicyUrl) return false
        return true
    }

    public override val constructor: Int get() = -1389486888

    public override fun hashCode(): Int {
        var result = this.requiredTypes.hashCode()
        result = 31 * result + this.values.hashCode()
        result = 31 * result + this.errors.hashCode()
        result = 31 * result + this.users.hashCode()
        // A null URL contributes 0 to the hash, which keeps hashCode consistent with equals.
        result = 31 * result + (this.privacyPolicyUrl?.hashCode() ?: 0)
        return result
    }

    public override fun toString(): String =
        "AuthorizationForm(requiredTypes=${this.requiredTypes}, values=${this.values}, errors=${this.errors}, users=${this.users}, privacyPolicyUrl=${this.privacyPolicyUrl})"

    public companion object : TlMessageDecoder<AuthorizationForm> {
        public override fun unsafeDecodeBody(stream: AbstractSerializedData): AuthorizationForm {
            val flags = stream.readInt32(true)
            // Only bit 0 is examined; any other flag bits are read and then dropped, so they are
            // not written again on encode.
            val hasPrivacyPolicyUrl = flags and 1 != 0
            val requiredTypesConstructor = stream.readInt32(true)
            // All four vectors are checked the same way. A wrong id throws UnknownConstructor, a
            // negative count fails require, and a count of zero gives an empty list. A failure in
            // a later vector discards the vectors already read.
            if (requiredTypesConstructor != 481674261) {
                throw UnknownConstructor(requiredTypesConstructor.toUInt(), intArrayOf(481674261))
            }
            val requiredTypesCount = stream.readInt32(true)
            require(requiredTypesCount >= 0)
            val requiredTypes = ArrayList<TlMessage>()
            for (i in 0 until requiredTypesCount) {
                requiredTypes.add(SecureRequiredType.unsafeDecodeFull(stream))
            }
            val valuesConstructor = stream.readInt32(true)
            if (valuesConstructor != 481674261) {
                throw UnknownConstructor(valuesConstructor.toUInt(), intArrayOf(481674261))
            }
            val valuesCount = stream.readInt32(true)
            require(valuesCount >= 0)
            val values = ArrayList<TlMessage>()
            for (i in 0 until valuesCount) {
                values.add(SecureValue.unsafeDecodeFull(stream))
            }
            val errorsConstructor = stream.readInt32(true)
            if (errorsConstructor != 481674261) {
                throw UnknownConstructor(errorsConstructor.toUInt(), intArrayOf(481674261))
            }
            val errorsCount = stream.readInt32(true)
            require(errorsCount >= 0)
            val errors = ArrayList<TlMessage>()
            for (i in 0 until errorsCount) {
                errors.add(SecureValueError.unsafeDecodeFull(stream))
            }
            val usersConstructor = stream.readInt32(true)
            if (usersConstructor != 481674261) {
                throw UnknownConstructor(usersConstructor.toUInt(), intArrayOf(481674261))
            }
            val usersCount = stream.readInt32(true)
            require(usersCount >= 0)
            val users = ArrayList<TlMessage>()
            for (i in 0 until usersCount) {
                users.add(User.unsafeDecodeFull(stream))
            }
            // Read only when bit 0 was set, which matches the write after the users vector. There
            // is no !! here, because the field accepts null.
            val privacyPolicyUrl = if (hasPrivacyPolicyUrl) stream.readString(true) else null
            return AuthorizationForm(requiredTypes = requiredTypes, values = values,
                    errors = errors, users = users, privacyPolicyUrl = privacyPolicyUrl)
        }

        public override val constructor: Int get() = -1389486888
    }
}

/*
 * Holds a successful authorization result with its user and optional session counters, and
 * converts it to and from the binary stream. Encoding packs the booleans and the presence of the
 * optional integers into one flags word. That word is written before those integers and the full
 * user object. The companion decoder reads them back in the same order, so encodeBody, encodedSize
 * and unsafeDecodeBody must stay in step. equals and hashCode are written out over all seven
 * properties.
 */
package com.mimezo.net.schema.auth

import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.schema.User
import com.mimezo.tgnet.AbstractSerializedData

data class AuthorizationItem(
    var setupPasswordRequired: Boolean,
    var otherwiseReloginDays: Int?,
    var tmpSessions: Int?,
    var user: User,
    var accountRestored: Boolean,
    var passwordUpdate: Boolean,
    var phoneRequire: Boolean,
) : Authorization {

    override fun encodeBody(stream: AbstractSerializedData) {
        var flags = 0
        // The relogin days value is only written when the password setup flag is set
        val setupPasswordRequired = setupPasswordRequired && otherwiseReloginDays != null
        // Bit 0x2 is set only when the flag is true and a relogin value exists. For example, true
        // with 30 days and accountRestored true gives flags 0x2 or 0x4 = 6. True with a null value
        // writes no bit, so it decodes back as false.
        if (setupPasswordRequired) flags = flags or 0x2
        val tmpSessions = tmpSessions != null
        if (tmpSessions) flags = flags or 0x1
        if (accountRestored) flags = flags or 0x4
        if (passwordUpdate) flags = flags or 0x8
        if (phoneRequire) flags = flags or 0x10
        stream.writeInt32(flags)
        if (setupPasswordRequired) stream.writeInt32(otherwiseReloginDays!!)
        if (tmpSessions) stream.writeInt32(this.tmpSessions!!)
        user.encodeFull(stream)
    }

    override val encodedSize: Int
        get() {
            // Starts at 8 for the four-byte constructor plus the four-byte flags word; each
            // optional integer adds 4 under the same conditions encodeBody uses to write it.
            var size = 8
            size += if (setupPasswordRequired && otherwiseReloginDays != null) 4 else 0
            size += if (tmpSessions != null) 4 else 0
            size += 0 + user.encodedSize
            return size
        }

    override val constructor: Int
        get() = 872119224

    companion object : TlMessageDecoder<AuthorizationItem> {
        override fun unsafeDecodeBody(stream: AbstractSerializedData): AuthorizationItem {
            val flags = stream.readInt32(true)
            val setupPasswordRequired = flags and 0x2 != 0
            val tmpSessions = flags and 0x1 != 0;
            val accountRestored = flags and 0x4 != 0;
            val passwordUpdate = flags and 0x8 != 0;
            val phoneRequire = flags and 0x10 != 0;
            // Arguments are evaluated in order, so the relogin days and the session count are read
            // before the user, matching the write order.
            return AuthorizationItem(
                setupPasswordRequired,
                if (setupPasswordRequired) stream.readInt32(true) else null,
                if (tmpSessions) stream.readInt32(true) else null,
                User.unsafeDecodeFull(stream),
                accountRestored,
                passwordUpdate,
                phoneRequire
            );
        }

        override val constructor: Int
            get() = 872119224
    }

    override fun hashCode(): Int {
        var result = setupPasswordRequired.hashCode()
        // A null count hashes the same as 0, so those two values collide here while equals still
        // tells them apart.
        result = 31 * result + (otherwiseReloginDays ?: 0)
        result = 31 * result + (tmpSessions ?: 0)
        result = 31 * result + user.hashCode()
        result = 31 * result + accountRestored.hashCode()
        result = 31 * result + passwordUpdate.hashCode()
        result = 31 * result + phoneRequire.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AuthorizationItem) return false
        return setupPasswordRequired == other.setupPasswordRequired &&
                otherwiseReloginDays == other.otherwiseReloginDays &&
                tmpSessions == other.tmpSessions &&
                user == other.user &&
                accountRestored == other.accountRestored &&
                passwordUpdate == other.passwordUpdate &&
                phoneRequire == other.phoneRequire
    }
}

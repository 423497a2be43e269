/*
 * Builds a request from an InputCheckPasswordSRP and a PasswordInputSettings and reads the reply
 * as a Bool. encodeBody writes each nested object whole through encodeFull, the password first.
 * unsafeDecodeBody reads them back in that same order with each type's own unsafeDecodeFull;
 * changing the order on one side only would misread the stream. encodedSize adds each nested
 * encodedSize to 4, so it is right only while each nested size counts exactly what its encodeFull
 * writes.
 */
package com.mimezo.net.schema.account

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.schema.Bool
import com.mimezo.net.schema.InputCheckPasswordSRP
import com.mimezo.tgnet.AbstractSerializedData

public class UpdatePasswordSettings(
    private var password: InputCheckPasswordSRP,
    private var newSettings: PasswordInputSettings,
) : TlFunctionSingleton {
    /** @default account.updatePasswordSettings#a59b102f */
    override val constructor: Int get() = UpdatePasswordSettings.CONSTRUCTOR_ID

    public override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if(other !is UpdatePasswordSettings) {
            return false
        }
        // Equality goes through the nested types' own equals, so it is only as deep as theirs.
        if(this.password != other.password) {
            return false
        }
        if(this.newSettings != other.newSettings) {
            return false
        }
        return true
    }

    public override fun encodeBody(stream: AbstractSerializedData) {
        // The password must go first, because unsafeDecodeBody reads the InputCheckPasswordSRP
        // before the settings.
        this.password.encodeFull(stream)
        this.newSettings.encodeFull(stream)
    }

    public override val encodedSize: Int get() {
        var sum: Int = 4
        // No padding is added here; the nested sizes are used as they report them.
        sum += this.password.encodedSize
        sum += this.newSettings.encodedSize
        return sum
    }

    /** @return Bool.Companion.unsafeDecodeFull(stream) */
    public override fun decodeResponse(stream: AbstractSerializedData): Bool =
            Bool.unsafeDecodeFull(stream) as Bool

    public override fun hashCode(): Int {
        var result = this.password.hashCode()
        // Built from the nested hashCode values, mirroring the two fields that equals compares.
        result = 31 * result + this.newSettings.hashCode()
        return result
    }

    public override fun toString(): String =
            "UpdatePasswordSettings(password=${this.password}, newSettings=${this.newSettings})"

    public companion object : TlMessageDecoder<UpdatePasswordSettings> {
        /** @default account.updatePasswordSettings#a59b102f */
        private const val CONSTRUCTOR_ID: Int = -1516564433

        override val constructor: Int get() = CONSTRUCTOR_ID

        /** @return UpdatePasswordSettings */
        public override fun unsafeDecodeBody(stream: AbstractSerializedData): UpdatePasswordSettings
                {
            // The cast throws ClassCastException if the stream decodes to some type other than
            // InputCheckPasswordSRP; the same holds for PasswordInputSettings below.
            val inputCheckPasswordSRP =
                    InputCheckPasswordSRP.unsafeDecodeFull(stream) as InputCheckPasswordSRP
            val passwordInputSettings =
                    PasswordInputSettings.unsafeDecodeFull(stream) as PasswordInputSettings
            return UpdatePasswordSettings(inputCheckPasswordSRP, passwordInputSettings)
        }
    }
}

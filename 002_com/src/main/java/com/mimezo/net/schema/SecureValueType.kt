/*
 * Groups the kinds of secure values under one sealed type. The companion picks the variant from a
 * constructor number and hands the stream to that variant's body decoder.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlDecoder
import com.mimezo.net.TlMessage
import com.mimezo.net.UnknownConstructor
import com.mimezo.tgnet.AbstractSerializedData

/**
 * Secure value type
 */
sealed interface SecureValueType : TlMessage {
    companion object : TlDecoder<SecureValueType> {
        /**
         * The constructor number has already been read from the stream when this is called; only
         * the variant's body is read here.
         */
        override fun unsafeDecodeFull(constructor: UInt, stream: AbstractSerializedData): SecureValueType {
            val constructor = constructor.toInt().toUInt()
            // Each case must equal the constructor property of its variant; any other number
            // throws UnknownConstructor carrying the unsigned value.
            return when (constructor.toInt()) {
                -1658158621 -> SecureValueTypePersonalDetails.unsafeDecodeBody(stream)
                1034709504 -> SecureValueTypePassport.unsafeDecodeBody(stream)
                115615172 -> SecureValueTypeDriverLicense.unsafeDecodeBody(stream)
                -1596951477 -> SecureValueTypeIdentityCard.unsafeDecodeBody(stream)
                -1717268701 -> SecureValueTypeInternalPassport.unsafeDecodeBody(stream)
                -874308058 -> SecureValueTypeAddress.unsafeDecodeBody(stream)
                -63531698 -> SecureValueTypeUtilityBill.unsafeDecodeBody(stream)
                -1995211763 -> SecureValueTypeBankStatement.unsafeDecodeBody(stream)
                -1954007928 -> SecureValueTypeRentalAgreement.unsafeDecodeBody(stream)
                -1713143702 -> SecureValueTypePassportRegistration.unsafeDecodeBody(stream)
                -368907213 -> SecureValueTypeTemporaryRegistration.unsafeDecodeBody(stream)
                -1289704741 -> SecureValueTypePhone.unsafeDecodeBody(stream)
                -1908627474 -> SecureValueTypeEmail.unsafeDecodeBody(stream)
                else -> throw UnknownConstructor(constructor, intArrayOf())
            }
        }
    }
}

package com.mimezo.PhoneFormat

import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil

/**
 * Phone number text: digits only, or grouped for display by libphonenumber's international format.
 */
class PhoneFormat private constructor() {

    private val util: PhoneNumberUtil = PhoneNumberUtil.getInstance()

    /**
     * "+971501234567" gives "+971 50 123 4567". A number libphonenumber can't parse (no leading
     * '+', unknown country code) comes back as it was given.
     */
    fun format(orig: String): String {
        return try {
            util.format(util.parse(orig, "ZZ"), PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL)
        } catch (e: NumberParseException) {
            orig
        }
    }

    companion object {
        private val shared by lazy { PhoneFormat() }

        @JvmStatic
        fun getInstance(): PhoneFormat = shared

        /** Keeps the ASCII digits only: "+971 50-123" gives "97150123". */
        @JvmStatic
        fun stripExceptNumbers(str: String?): String = str?.filter { it in '0'..'9' } ?: ""
    }
}

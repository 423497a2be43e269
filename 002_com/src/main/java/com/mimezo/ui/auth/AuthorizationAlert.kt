/*
 * Builds the error dialogs for sign-in and phone-number screens as alert values that callers
 * create and then display with show. BaseAlert supplies a "Sorry" title and an OK button, and
 * BaseMessageAlert adds a message that each subtype supplies through a getter. Alerts that need a
 * different title or a Help button build their dialog directly in create instead. The companion
 * object picks between the too-short and invalid-number alerts by counting digits, and it composes
 * a support email that carries app and device details.
 */
package com.mimezo.ui.auth

import android.os.Build
import com.mimezo.PhoneFormat.PhoneFormat
import com.mimezo.messenger.R
import com.mimezo.ui.ActionBar.AlertDialog
import com.mimezo.clicks.BaseFragment
import com.mimezo.countrysearch.Country
import com.mimezo.ui.framework.utils.appNameShort
import com.mimezo.ui.framework.utils.formatString
import com.mimezo.ui.framework.utils.getString
import com.mimezo.ui.framework.utils.replaceTags
import com.mimezo.ui.framework.utils.sendEmail
import com.mimezo.ui.framework.utils.supportEmail
import java.util.Locale

interface AuthorizationAlert {
    /**
     * Each call builds a new builder through create, so message getters are read at display time
     * and never cached between shows.
     */
    fun show(fragment: BaseFragment) {
        create(fragment).show()
    }

    fun create(fragment: BaseFragment): AlertDialog.Builder

    interface BaseAlert : AuthorizationAlert {
        /**
         * The positive button gets a null listener, so pressing OK runs no callback of its own.
         */
        override fun create(fragment: BaseFragment): AlertDialog.Builder {
            return AlertDialog.Builder(fragment.parentActivity)
                .setTitle(getString(R.string.Sorry))
                .setPositiveButton(getString(R.string.OK), null)
        }
    }

    interface BaseMessageAlert : BaseAlert {

        /**
         * Implementors use getters, so the string resource is looked up again on every create call
         * rather than once when the object is made.
         */
        val message: String

        override fun create(fragment: BaseFragment): AlertDialog.Builder {
            return super.create(fragment).setMessage(message)
        }
    }

    data object PhoneCodeExpired : BaseMessageAlert {
        override val message: String
            get() = getString(R.string.CodeExpired)
    }

    data object FloodWait : BaseMessageAlert {
        override val message: String
            get() = getString(R.string.FloodWait)
    }

    data object PhoneCodeInvalid : BaseMessageAlert {
        override val message: String
            get() = getString(R.string.InvalidCode)
    }

    /**
     * The format string receives the phone number first and the short app name second, matching
     * the order of its placeholders.
     */
    data class PhoneNumberOccupied(val phoneNumber: String) : BaseMessageAlert {
        override val message: String
            get() = formatString(R.string.ChangePhoneNumberOccupied, phoneNumber, appNameShort())
    }

    data object PhoneNumberFlood : BaseMessageAlert {
        override val message: String
            get() = getString(R.string.PhoneNumberFlood)
    }

    data object PhonePasswordFlood : BaseMessageAlert {
        override val message: String
            get() = getString(R.string.PasswordFlood)
    }

    /**
     * The raw error text is appended unchanged on its own line, after the generic error sentence.
     */
    data class UnknownError(val errorText: String) : BaseMessageAlert {
        override val message: String
            get() = getString(R.string.ErrorOccurred) + "\n" + errorText
    }

    data object CountryNotChosen : BaseMessageAlert {
        override val message: String
            get() = getString(R.string.ChooseCountry)
    }

    data object EmailInvalid : BaseMessageAlert {
        override val message: String
            get() = getString(R.string.InvalidEmail)
    }

    data object CompanyShortNameInvalid : BaseMessageAlert {
        override val message: String
            get() = getString(R.string.CompanyShortNameInvalid)
    }

    data object UsernameInvalid : BaseMessageAlert {
        override val message: String
            get() = getString(R.string.UsernameInvalid)
    }

    data object WrongCountry : BaseMessageAlert {
        override val message: String
            get() = getString(R.string.WrongCountry)
    }

    /**
     * Sets its own title and message but adds no button here, unlike the BaseAlert subtypes;
     * replaceTags runs on the already formatted text.
     */
    data class PhoneNumberTooShort(val countryName: String, val phoneNumber: String) : AuthorizationAlert {
        override fun create(fragment: BaseFragment): AlertDialog.Builder {
            return AlertDialog.Builder(fragment.parentActivity)
                .setTitle(getString(R.string.WrongNumberFormat))
                .setMessage(
                    replaceTags(
                        formatString(
                            R.string.ShortNumberInfo,
                            countryName,
                            phoneNumber
                        )
                    )
                )
        }
    }

    /**
     * The Help button sends a support email marked as banned, and OK only closes the dialog.
     */
    data class PhoneNumberBanned(val phoneNumber: String) : AuthorizationAlert {
        override fun create(fragment: BaseFragment): AlertDialog.Builder {
            return AlertDialog.Builder(fragment.parentActivity)
                .setTitle(getString(R.string.Sorry))
                .setMessage(getString(R.string.BannedPhoneNumber))
                .setNeutralButton(getString(R.string.Help)) { _, _ ->
                    sendSupportEmail(
                        fragment,
                        phoneNumber,
                        true
                    )
                }
                .setPositiveButton(getString(R.string.OK), null)
        }
    }

    /**
     * Matches PhoneNumberBanned except that the support email is marked as invalid rather than
     * banned.
     */
    data class PhoneNumberInvalid(val phoneNumber: String) : AuthorizationAlert {
        override fun create(fragment: BaseFragment): AlertDialog.Builder {
            return AlertDialog.Builder(fragment.parentActivity)
                .setTitle(getString(R.string.Sorry))
                .setMessage(getString(R.string.InvalidPhoneNumber))
                .setNeutralButton(getString(R.string.Help)) { _, _ ->
                    sendSupportEmail(
                        fragment,
                        phoneNumber,
                        false
                    )
                }
                .setPositiveButton(getString(R.string.OK), null)
        }
    }

    companion object {
        // Reports a too-short number when it has fewer digits than the country's pattern.
        fun phoneInvalid(country: Country?, code: String?, phoneNumber: String): AuthorizationAlert {
            // Without both a country and a pattern there is no length to compare against, so the
            // result falls back to the invalid-number alert.
            if (code != null && country != null) {
                // Spaces are removed so that only the pattern's placeholder characters count, e.g.
                // "XXX XXX XXXX" gives 10.
                val patternLen: Int = code.replace(" ", "").length
                // Country-code digits are subtracted from the stripped number first; for example,
                // digits "15551234" (8) with a 1-digit country code leave 7, and 7 < 10 gives
                // PhoneNumberTooShort.
                return if (PhoneFormat.stripExceptNumbers(phoneNumber).length - country.code.length < patternLen) {
                    PhoneNumberTooShort(country.name, phoneNumber)
                } else PhoneNumberInvalid(phoneNumber)
            } else {
                return PhoneNumberInvalid(phoneNumber)
            }
        }

        fun sendSupportEmail(fragment: BaseFragment, phoneNumber: String, banned: Boolean) {
            // Without an attached activity there is no context for the package manager or the
            // email intent, so nothing is sent.
            val context = fragment.parentActivity ?: return
            val pInfo = context.packageManager.getPackageInfo(
                context.packageName,
                0
            )
            // Locale.US keeps the formatting of the integer build number independent of the user's
            // locale, e.g. "2.1 (345)".
            val version: String = String.format(
                Locale.US,
                "%s (%d)",
                pInfo.versionName,
                pInfo.versionCode
            )
            val subject: String
            val body: String
            // The two branches differ only in the subject prefix and in the words banned or
            // invalid; both append the same version, SDK, device and locale lines.
            if (banned) {
                subject = "Banned phone number: $phoneNumber"
                body = "I'm trying to use my mobile phone number: " + phoneNumber +
                    "\nBut ExampleChat says it's banned. Please help." +
                    "\n\n" +
                    "App version: ${version}\n" +
                    "OS version: SDK ${Build.VERSION.SDK_INT}\n" +
                    "Device Name: ${Build.MANUFACTURER}${Build.MODEL}\n" +
                    "Locale: ${Locale.getDefault()}"
            } else {
                subject = "Invalid phone number: $phoneNumber"
                body = "I'm trying to use my mobile phone number: " + phoneNumber +
                    "\nBut ExampleChat says it's invalid. Please help." +
                    "\n\n" +
                    "App version: ${version}\n" +
                    "OS version: SDK ${Build.VERSION.SDK_INT}\n" +
                    "Device Name: ${Build.MANUFACTURER}${Build.MODEL}\n" +
                    "Locale: ${Locale.getDefault()}"
            }
            sendEmail(context, supportEmail(), subject, body, true)
        }
    }
}

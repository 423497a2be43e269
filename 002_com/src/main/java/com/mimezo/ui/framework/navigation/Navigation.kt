package com.mimezo.ui.framework.navigation

import android.os.Bundle
import com.mimezo.autodownload.CacheSettingsFragment
import com.mimezo.autodownload.AutoDownloadSettingsFragment
import com.mimezo.autodownload.DataNetworkType
import com.mimezo.autodownload.DataSettingsFragment
import com.mimezo.business.ui.auth.BusinessSignInActivity
import com.mimezo.business.ui.auth.BusinessSignUpActivity
import com.mimezo.business.ui.auth.BusinessSignUpOtpActivity
import com.mimezo.business.ui.auth.CreatePasswordActivity
import com.mimezo.business.ui.auth.ResetPasswordActivity
import com.mimezo.chatui.ChatStepFragment
import com.mimezo.chatui.EditBioFragment
import com.mimezo.clicks.BaseFragment
import com.mimezo.clicks.Theme
import com.mimezo.countrysearch.Country
import com.mimezo.createchat.ChannelCreateFragment
import com.mimezo.createchat.GroupCreateFragment
import com.mimezo.dialogfilters.DialogFiltersSetupActivity
import com.mimezo.dialogfilters.FilterEditFragment
import com.mimezo.dialogfilters.SaveMode
import com.mimezo.messenger.BuildVars
import com.mimezo.messenger.LocaleController
import com.mimezo.messenger.R
import com.mimezo.messenger.SharedConfig
import com.mimezo.messenger.browser.Browser
import com.mimezo.tasks2.FilterData
import com.mimezo.tasks2.UserConfig
import com.mimezo.ui.CameraScanActivity
import com.mimezo.ui.ChatActivity
import com.mimezo.ui.ContactsActivity
import com.mimezo.ui.DialogsActivity
import com.mimezo.ui.QrActivity
import com.mimezo.ui.auth.AuthorizationVariant
import com.mimezo.ui.auth.BaseEnterEmailCodeActivity
import com.mimezo.ui.auth.ChangeEnterPhoneActivity
import com.mimezo.ui.auth.ChangeEnterPhoneCodeActivity
import com.mimezo.ui.auth.ConfirmEnterPhoneActivity
import com.mimezo.ui.auth.ConfirmEnterPhoneCodeActivity
import com.mimezo.ui.auth.EnterPhoneActivity
import com.mimezo.ui.auth.BaseEnterPhoneCodeActivity
import com.mimezo.ui.auth.EnterPhoneCodeActivity
import com.mimezo.ui.auth.FillInProfileActivity
import com.mimezo.ui.auth.QrSignInActivity
import com.mimezo.ui.auth.ResetPasswordEnterEmailCodeActivity
import com.mimezo.ui.countryselect.CountrySelectActivity
import com.mimezo.ui.sessions.SessionsActivity
import com.mimezo.ui.Debug.DebugConfigureLogsActivity
import com.mimezo.ui.debug.DebugActivity
import com.mimezo.ui.debug.DebugConfigureCallsActivity
import com.mimezo.ui.debug.DebugFastActionsActivity
import com.mimezo.ui.debug.DebugFeatureFlagsActivity
import com.mimezo.ui.debug.DebugPermissionDashboardActivity
import com.mimezo.ui.debug.pages.TestPagesActivity
import com.mimezo.ui.passcode.PasscodeActivity
import com.mimezo.ui.passcode.PasscodeIntroActivity
import com.mimezo.ui.passcode.PasscodeSettingsActivity
import com.mimezo.ui.settings.ChangeUsernameActivity
import com.mimezo.ui.settings.SettingsActivity
import com.mimezo.ui.framework.utils.openMailApp

/* The screens the app opens, one function each. */

/** The login of a new user: by e-mail and password in the business build, else by phone number. */
fun activityLogin(): BaseFragment =
    if (BuildVars.BUSINESS) BusinessSignInActivity(AuthorizationVariant.FirstLogin) else EnterPhoneActivity(AuthorizationVariant.FirstLogin, null)

/** The debug screen; with an account, the onboarding form of it that works on that account. */
@JvmOverloads
fun activityDebug(onBoardingAccount: Int? = null): BaseFragment = DebugActivity(onBoardingAccount)

/* The screens the debug screen opens. */
fun activityDebugConfigureCalls(): BaseFragment = DebugConfigureCallsActivity()

fun activityDebugConfigureLogs(): BaseFragment = DebugConfigureLogsActivity()

fun activityDebugFastActions(): BaseFragment = DebugFastActionsActivity()

fun activityDebugFeatureFlags(): BaseFragment = DebugFeatureFlagsActivity()

fun activityDebugPermissionDashboard(): BaseFragment = DebugPermissionDashboardActivity()

fun activityDebugTestPages(): BaseFragment = TestPagesActivity()

/** The phone-number login of the given kind (e.g. an additional account), within a login flow. */
fun activityEnterPhone(variant: AuthorizationVariant, flowId: Int?): BaseFragment =
    EnterPhoneActivity(variant, flowArguments(flowId))

/** The main screen: the shell on its chats tab, with the arguments it was opened with ("afterSignup", "flow_id"). */
fun activityMain(afterSignup: Boolean, flowId: Int?): BaseFragment =
    DialogsActivity((flowArguments(flowId) ?: Bundle()).apply { putBoolean("afterSignup", afterSignup) })

fun activityDialogs(): BaseFragment = DialogsActivity()

/** The chat with a user. */
fun activityChat(userId: Long): BaseFragment = ChatActivity(Bundle().apply { putLong("user_id", userId) })

/** The chat of a channel (or of a group). */
fun activityChannel(channelId: Long): BaseFragment = ChatActivity(Bundle().apply { putLong("chat_id", channelId) })

/** The account's saved messages: the chat with its own user. */
fun activitySavedMessages(userConfig: UserConfig): BaseFragment = activityChat(userConfig.getClientUserId())

/** The chat folders: their list, where they are made, edited, ordered and deleted. */
fun activityFiltersSetup(): BaseFragment = DialogFiltersSetupActivity()

/** The editor of a folder, on a copy of it (its lists new ones), so that only Save changes the folder. */
fun activityFilterEdit(filter: FilterData): BaseFragment =
    FilterEditFragment(SaveMode.Update, FilterData(filter.id, filter.name, ArrayList(filter.alwaysShow), ArrayList(filter.neverShow)).also { it.flags = filter.flags })

/**
 * Where a finished login leads: the phone confirmation or the password form when the server asks
 * the account for them (the main screen's banners for them are not in the tree), else the main
 * screen, told whether the login was the sign-up of the profile form ([fillInProfileMode]).
 */
@JvmOverloads
fun activityAfterLogin(fillInProfileMode: Boolean, flowId: Int? = null): BaseFragment =
    if (UserConfig.getInstance(UserConfig.selectedAccount).authorizationChangePhoneRequired) {
        ConfirmEnterPhoneActivity(AuthorizationVariant.ExistingAccount, flowArguments(flowId))
    } else if (UserConfig.getInstance(UserConfig.selectedAccount).authorizationChangePasswordRequired) {
        CreatePasswordActivity(UserConfig.getInstance(UserConfig.selectedAccount).authorizationChangePasswordMode, flowArguments(flowId))
    } else {
        activityMain(fillInProfileMode, flowId)
    }

/** The code screen of a phone login: the code of [length] digits was sent by [type], resendable after [timeout] ms. */
fun activityEnterPhoneCode(
    variant: AuthorizationVariant,
    type: BaseEnterPhoneCodeActivity.Type,
    phone: String,
    phoneCodeHash: String,
    length: Int,
    timeout: Int,
    syncContacts: Boolean,
    flowId: Int?,
): BaseFragment = EnterPhoneCodeActivity(
    BaseEnterPhoneCodeActivity.Params(type, length, timeout, phone, phoneCodeHash, syncContacts),
    variant,
    flowArguments(flowId),
)

/** The profile form of a sign-up with the phone and the code hash the code was sent for. */
fun activityFillInProfile(
    variant: AuthorizationVariant,
    phone: String,
    phoneCodeHash: String,
    syncContacts: Boolean,
    flowId: Int?,
): BaseFragment = FillInProfileActivity(variant, FillInProfileActivity.Params(phone, phoneCodeHash, syncContacts), flowArguments(flowId))

/** The country picker over [countries] (null: those of countries.txt). */
fun activityCountrySelect(countries: ArrayList<Country>?): CountrySelectActivity = CountrySelectActivity(countries)

/** The new number of the signed-in account (settings' phone number). */
fun activityChangePhone(): BaseFragment = ChangeEnterPhoneActivity(AuthorizationVariant.ExistingAccount, null)

/** The code screen of a phone change: the code of [length] digits sent to the new number. */
fun activityChangeEnterPhoneCode(
    variant: AuthorizationVariant,
    type: BaseEnterPhoneCodeActivity.Type,
    length: Int,
    timeout: Int,
    phone: String,
    phoneCodeHash: String,
    syncContacts: Boolean,
    flowId: Int?,
): BaseFragment = ChangeEnterPhoneCodeActivity(
    BaseEnterPhoneCodeActivity.Params(type, length, timeout, phone, phoneCodeHash, syncContacts),
    variant,
    flowArguments(flowId),
)

/** The code screen of the phone confirmation the server asked for at sign-in. */
fun activityConfirmEnterPhoneCode(
    variant: AuthorizationVariant,
    type: BaseEnterPhoneCodeActivity.Type,
    phone: String,
    phoneCodeHash: String,
    length: Int,
    timeout: Int,
    syncContacts: Boolean,
    flowId: Int?,
): BaseFragment = ConfirmEnterPhoneCodeActivity(
    BaseEnterPhoneCodeActivity.Params(type, length, timeout, phone, phoneCodeHash, syncContacts),
    variant,
    flowArguments(flowId),
)

/** The password reset of a business account: its e-mail, then the code sent to it. */
fun activityResetPassword(): BaseFragment = ResetPasswordActivity()

/** The code screen of a password reset: the code of [length] digits sent to [email], resendable after [timeout] ms. */
fun activityResetPasswordEnterEmailCode(variant: AuthorizationVariant, length: Int, timeout: Int, email: String, txHash: Long): BaseFragment =
    ResetPasswordEnterEmailCodeActivity(BaseEnterEmailCodeActivity.Params(length, timeout, email, txHash), variant)

/** The sign-in of a business account by the QR code that a signed-in device scans. */
fun activityBusinessSignScanQr(): BaseFragment = QrSignInActivity()

/** The sign-up form of a business account invited to [companyTitle]'s company by [inviteToken]. */
fun activityBusinessSignUp(companyId: Int, companyAccessHash: Long, inviteToken: String, companyTitle: String, companyShortName: String): BaseFragment =
    BusinessSignUpActivity(Bundle().apply {
        putInt("companyId", companyId)
        putLong("companyAccessHash", companyAccessHash)
        putString("invite", inviteToken)
        putString("companyName", companyTitle)
    })

/**
 * The code screen of a sign-up's e-mail: the code of [length] digits sent to [email]; the caller
 * has no resend timeout, so it is the phone code screens' default of 60 s.
 */
fun activityBusinessEmailOtp(email: String, txHash: Long, length: Int): BaseFragment =
    BusinessSignUpOtpActivity(BaseEnterEmailCodeActivity.Params(length, 60_000, email, txHash))

/** The account's signed-in devices, where another device is linked by its QR code (settings' devices). */
fun activitySessions(): BaseFragment = SessionsActivity()

/** The QR scanner: the codes it reads go to the link processors the caller adds. */
fun activityScanQr(): CameraScanActivity = CameraScanActivity(1)

/** The company management of a business account: its page on the app's website, in the browser. */
fun showBusinessManage(fragment: BaseFragment) {
    Browser.openUrl(fragment.parentActivity, LocaleController.formatString(null, R.string.BusinessManageUrl, LocaleController.appWebsiteHost()))
}

/** The arguments that carry a login flow's id ("flow_id"); none without one. */
private fun flowArguments(flowId: Int?): Bundle? = flowId?.let { Bundle().apply { putInt("flow_id", it) } }

/* The settings tab's screens. */

/** The passcode screen in the given mode (PIN or password) at the given step. */
fun activityPasscode(mode: PasscodeActivity.Mode, variant: PasscodeActivity.Variant): BaseFragment = PasscodeActivity(mode, variant)

fun activityPasscodeSettings(): BaseFragment = PasscodeSettingsActivity()

/** The passcode lock from the settings: its intro while no passcode is set, else the check of the one set. */
fun activityPasscodeRoute(): BaseFragment =
    if (SharedConfig.passcodeHash.isEmpty()) PasscodeIntroActivity() else PasscodeActivity()

/** The settings tab: the account's profile and settings. */
fun activitySettings(): BaseFragment = SettingsActivity()

/** A further account's login in the given free account slot. */
fun activityAddAccount(account: Int): BaseFragment = EnterPhoneActivity(AuthorizationVariant.AdditionalAccount(account), null)

fun activityChangeUsername(): BaseFragment = ChangeUsernameActivity()

/** The account's bio (settings' bio row and search). */
fun activityChangeBio(): BaseFragment = EditBioFragment()

/*
 * Routes the settings screen (and the discover tab's pages) call whose screens no file holds (or
 * another part brings in): none is made, and presentFragment lets a null screen pass.
 */
fun activityChangeName(): BaseFragment? = null

/** The contact picker (settings' Contacts row, the discover page's new chat): a pick with no delegate opens the chat. */
fun activityContacts(destroyAfterSelect: Boolean, returnAsResult: Boolean, needPhonebook: Boolean = false, resourceProvider: Theme.ResourcesProvider? = null): BaseFragment =
    ContactsActivity(Bundle().apply {
        putBoolean("destroyAfterSelect", destroyAfterSelect)
        putBoolean("returnAsResult", returnAsResult)
        putBoolean("needPhonebook", needPhonebook)
    }, resourceProvider)

/** The account's own QR code (settings' QR item, the discover page's qr). */
fun activityQrUser(userId: Long): BaseFragment = QrActivity(Bundle().apply { putLong("user_id", userId) })

fun activityLogout(): BaseFragment? = null

fun activityNotificationsSettings(): BaseFragment? = null

@Suppress("UNUSED_PARAMETER")
fun activityNotificationsCustomSettings(type: Int, exceptions: ArrayList<Any>, hasSearch: Boolean): BaseFragment? = null

fun activityPrivacySettings(): BaseFragment? = null

@Suppress("UNUSED_PARAMETER")
fun activityPrivacyControl(rulesType: Int, fromSettings: Boolean): BaseFragment? = null

fun activityPrivacyUsers(): BaseFragment? = null

fun activityChatSettings(): BaseFragment? = null

@Suppress("UNUSED_PARAMETER")
fun activityTheme(type: Int): BaseFragment? = null

@Suppress("UNUSED_PARAMETER")
fun activityWallpapersList(type: Int): BaseFragment? = null

@Suppress("UNUSED_PARAMETER")
fun activityStickers(type: Int): BaseFragment? = null

fun activityStickersAndEmoji(): BaseFragment? = null

fun activityFeaturedStickers(): BaseFragment? = null

fun activityLanguageSelect(): BaseFragment? = null

fun activityDataUsage(): BaseFragment? = null

fun activityDataSettings(): BaseFragment? = DataSettingsFragment()

/** One network's auto-download editor: 0 mobile data, 1 Wi-Fi, 2 roaming (as the data screen's rows pass them). */
fun activityDataAutoDownload(networkType: Int): BaseFragment? = AutoDownloadSettingsFragment(
    when (networkType) {
        0 -> DataNetworkType.Mobile
        1 -> DataNetworkType.WiFi
        else -> DataNetworkType.Roaming
    }
)

fun activityCacheControl(): BaseFragment? = CacheSettingsFragment()

/** Questions go to the support address by mail. */
fun openSupport(fragment: BaseFragment) {
    openMailApp(fragment, LocaleController.supportEmail(), "", "")
}

/** The terms (the FAQ page of the app's website). */
fun openToS(fragment: BaseFragment) {
    Browser.openUrl(fragment.parentActivity, LocaleController.formatString(null, R.string.AppFaqUrl, LocaleController.appWebsiteHost()))
}

fun openPrivacyPolicy(fragment: BaseFragment) {
    Browser.openUrl(fragment.parentActivity, LocaleController.formatString(null, R.string.PrivacyPolicyUrl, LocaleController.appWebsiteHost()))
}

/** The app's features: their page on the app's website. */
fun openFeatures(fragment: BaseFragment) {
    Browser.openUrl(fragment.parentActivity, LocaleController.formatString(null, R.string.AppFeaturesUrl, LocaleController.appWebsiteHost()))
}

/*
 * The contacts tab's actions. No screen in the tree adds a contact by hand: that route gives no
 * screen, and presentFragment does nothing with none.
 */
fun activityNewContact(): BaseFragment? = null

/** A new group: its members picked from the contacts (the member step), then its name. */
fun activityCreateGroup(): BaseFragment? = ChatStepFragment(Bundle().apply { putInt("step", 0); putInt("chatType", 0) }, null)

/** A new channel: its name and description, then its link. */
fun activityCreateChannel(): BaseFragment? = ChannelCreateFragment(null)

/** A new broadcast: its name, then its members. */
fun activityBroadcastCreate(): BaseFragment? = GroupCreateFragment(Bundle())

/** The member step of the chat [chatId] just created, of [chatType] (2 a channel, 5 a broadcast): the contacts picked join it, then it opens. */
fun activityChatMembers(chatType: Int, chatId: Long): BaseFragment =
    ChatStepFragment(Bundle().apply { putInt("step", 2); putLong("chatId", chatId); putInt("chatType", chatType) }, null)

package com.mimezo.ui.framework.navigation

import android.os.Bundle
import com.mimezo.business.ui.auth.CreatePasswordActivity
import com.mimezo.clicks.BaseFragment
import com.mimezo.clicks.Theme
import com.mimezo.countrysearch.Country
import com.mimezo.dialogfilters.DialogFiltersSetupActivity
import com.mimezo.dialogfilters.FilterEditFragment
import com.mimezo.dialogfilters.SaveMode
import com.mimezo.messenger.LocaleController
import com.mimezo.messenger.R
import com.mimezo.messenger.browser.Browser
import com.mimezo.tasks2.FilterData
import com.mimezo.tasks2.UserConfig
import com.mimezo.ui.ChatActivity
import com.mimezo.ui.DialogsActivity
import com.mimezo.ui.auth.AuthorizationVariant
import com.mimezo.ui.auth.EnterPhoneActivity
import com.mimezo.ui.auth.BaseEnterPhoneCodeActivity
import com.mimezo.ui.auth.EnterPhoneCodeActivity
import com.mimezo.ui.auth.FillInProfileActivity
import com.mimezo.ui.countryselect.CountrySelectActivity
import com.mimezo.ui.Debug.DebugConfigureLogsActivity
import com.mimezo.ui.debug.DebugActivity
import com.mimezo.ui.debug.DebugConfigureCallsActivity
import com.mimezo.ui.debug.DebugFastActionsActivity
import com.mimezo.ui.debug.DebugFeatureFlagsActivity
import com.mimezo.ui.debug.DebugPermissionDashboardActivity
import com.mimezo.ui.debug.pages.TestPagesActivity

/* The screens the app opens, one function each. */

/** The phone-number login of a new user. */
fun activityLogin(): BaseFragment = EnterPhoneActivity(AuthorizationVariant.FirstLogin, null)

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
 * Where a finished login leads: the password form when the server asks the account for a new
 * password (the main screen's banner for it is not in the tree), else the main screen, told
 * whether the login was the sign-up of the profile form ([fillInProfileMode]).
 */
@JvmOverloads
fun activityAfterLogin(fillInProfileMode: Boolean, flowId: Int? = null): BaseFragment =
    if (UserConfig.getInstance(UserConfig.selectedAccount).authorizationChangePasswordRequired) {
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

/** The company management of a business account: its page on the app's website, in the browser. */
fun showBusinessManage(fragment: BaseFragment) {
    Browser.openUrl(fragment.parentActivity, LocaleController.formatString(null, R.string.BusinessManageUrl, LocaleController.appWebsiteHost()))
}

/*
 * Routes the discover tab's pages open whose screens no file holds (or another part brings in):
 * none is made, and presentFragment lets a null screen pass.
 */
@Suppress("UNUSED_PARAMETER")
fun activityContacts(destroyAfterSelect: Boolean, returnAsResult: Boolean, needPhonebook: Boolean = false, resourceProvider: Theme.ResourcesProvider? = null): BaseFragment? = null

@Suppress("UNUSED_PARAMETER")
fun activityQrUser(userId: Long): BaseFragment? = null

fun activityChangeUsername(): BaseFragment? = null

/** The arguments that carry a login flow's id ("flow_id"); none without one. */
private fun flowArguments(flowId: Int?): Bundle? = flowId?.let { Bundle().apply { putInt("flow_id", it) } }

/*
 * The contacts tab's actions. No screen in the tree adds a contact by hand or creates a group with
 * members, and the channel and broadcast screens (createchat) are out of the build: these routes
 * give no screen, and presentFragment does nothing with none.
 */
fun activityNewContact(): BaseFragment? = null

fun activityCreateGroup(): BaseFragment? = null

fun activityCreateChannel(): BaseFragment? = null

fun activityBroadcastCreate(): BaseFragment? = null

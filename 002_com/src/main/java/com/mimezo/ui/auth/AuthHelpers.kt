/*
 * Applies a finished login or phone change to one account's local state. A login resets that
 * account's caches and config, stores the new user in config, storage and the in-memory
 * controller, then starts follow-up loads. In business builds, checkCompanyInfo works out the
 * account's company role once and keeps it in UserConfig as businessCompanyState. After a fresh
 * login with no company, it opens the business management screen after a short delay. onFirstLogin
 * posts the profile-changed notification and loads remote languages.
 */
package com.mimezo.ui.auth

import com.mimezo.core.logging.Logger
import com.mimezo.messenger.BuildVars
import com.mimezo.messenger.ContactsController
import com.mimezo.messenger.LocaleController
import com.mimezo.messenger.MediaDataController
import com.mimezo.tasks2.MessagesController
import com.mimezo.messenger.MessagesStorage
import com.mimezo.tasks2.NotificationCenter
import com.mimezo.tasks2.UserConfig
import com.mimezo.net.schema.Company
import com.mimezo.net.schema.InputCompanyItem
import com.mimezo.net.schema.User
import com.mimezo.net.schema.UserItem
import com.mimezo.net.schema.companies.Get
import com.mimezo.tgnet.ConnectionsManager
import com.mimezo.ui.LaunchActivity
import com.mimezo.ui.framework.navigation.showBusinessManage
import com.mimezo.ui.framework.utils.runOnUiThread

/**
 * This overload is for plain logins and always passes justAuthorized = true.
 */
fun onAuthorized(
    account: Int,
    user: User,
    syncContacts: Boolean,
) = onAuthorized(account, user, syncContacts, justAuthorized = true)

fun onAuthorized(
    account: Int,
    user: User,
    syncContacts: Boolean,
    justAuthorized: Boolean
) {
    // Only a UserItem is stored; any other User returns at once and nothing is reset.
    if (user !is UserItem) return
    MessagesController.getInstance(account).cleanup()
    ConnectionsManager.getInstance(account).setUserId(user.id)
    // Inside this block the config is wiped and saved with the new user, then storage is cleared
    // before that user is written into it. The controller is filled last, so the stored user
    // survives each reset.
    UserConfig.getInstance(account).run {
        clearConfig()
        MessagesController.getInstance(account).cleanup()
        this.syncContacts = syncContacts
        currentUser = user.toConfigUser()
        saveConfig(true)
        MessagesStorage.getInstance(account).cleanup(true)
        mutableListOf(user).let {
            MessagesStorage.getInstance(account).putUsersAndChats(it, null, true, true)
        }
        MessagesController.getInstance(account).putUser(user, false)
        ContactsController.getInstance(account).checkAppAccount()
        ConnectionsManager.getInstance(account).updateDcSettings()
        MediaDataController.getInstance(account).loadStickersByEmojiOrName("tg_placeholders_android", false, true)
    }

    // This runs after every stored login and returns at once unless the build is a business build
    // and the client is activated.
    checkCompanyInfo(account, justAuthorized)
}

/**
 * Only the stored user is updated, without clearing config or storage, and then listeners are told
 * that the main user's info changed.
 */
fun onPhoneChanged(
    account: Int,
    user: UserItem,
) {
    UserConfig.getInstance(account).run {
        currentUser = user.toConfigUser()
        saveConfig(true)
    }
    mutableListOf(user).let {
        MessagesStorage.getInstance(account).putUsersAndChats(it, null, true, true)
    }
    MessagesController.getInstance(account).putUser(user, false)
    NotificationCenter.getInstance(account).postNotificationName(NotificationCenter.mainUserInfoChanged)
}

/**
 * The user in the form UserConfig keeps (the legacy schema's). This schema's user carries no
 * photo, status or restriction reasons in that form, nor an e-mail, company or plan: those stay
 * empty.
 */
fun UserItem.toConfigUser() = com.mimezo.schema.UserItem(
    self, contact, mutualContact, deleted, bot, botChatHistory, botNochats, verified, restricted, min,
    botInlineGeo, support, scam, applyMinPhoto, fake, id, accessHash, firstName, lastName, username, phone,
    null, null, botInfoVersion, null, botInlinePlaceholder, langCode, null, null, false, false, null, false,
    false, null,
)

/**
 * Posts mainUserInfoChanged and starts loading remote language packs for the account.
 */
fun onFirstLogin(
    account: Int
) {
    NotificationCenter.getInstance(account).postNotificationName(NotificationCenter.mainUserInfoChanged)
    LocaleController.getInstance().loadRemoteLanguages(account)
}

fun checkCompanyInfo(
    account: Int,
    justAuthorized: Boolean,
) {
    @Suppress("ConstantConditionIf")
    if (!BuildVars.BUSINESS) return

    if (BuildVars.LOGS_ENABLED) Logger.default.d("Checking company info (justAuthorized = $justAuthorized)...")

    // The receiver is the account's UserConfig, so businessCompanyState, currentUser and
    // saveConfig below refer to it. Because with is inline, return leaves checkCompanyInfo.
    with<UserConfig, Unit>(UserConfig.getInstance(account)) {
        if (!isClientActivated) {
            if (BuildVars.LOGS_ENABLED) Logger.default.d("Client not activated yet, skipping check company info.")
            return
        }

        if (BuildVars.LOGS_ENABLED) Logger.default.d("Current company info is $businessCompanyState")

        // States: 0 unknown, 1 request failed, 2 no company, 3 owner, 4 member
        when (businessCompanyState) {
            // In the unknown state, the company is fetched if the saved user has one; otherwise
            // state 2 is recorded. States 1, 3 and 4 fall to the empty branch and are kept.
            0 -> {
                val companyPeer = currentUser?.company

                if (companyPeer != null) {
                    val inputCompanyItem = InputCompanyItem(
                        id = companyPeer.id,
                        accessHash = companyPeer.accessHash,
                    )

                    // The request is sent from the UI thread. Its callback sets 3 if the user
                    // created the company, 4 if the user is a member, and 1 if no company came
                    // back. It then saves and posts mainUserInfoChanged on the UI thread.
                    runOnUiThread {
                        ConnectionsManager.getInstance(account)
                            .sendRequest(Get(inputCompanyItem)) { response: Company?, _ ->
                                businessCompanyState = if (response != null) {
                                    if (response.creator)
                                        3
                                    else
                                        4
                                } else {
                                    1
                                }

                                if (BuildVars.LOGS_ENABLED) Logger.default.d("Business company state was updated to $businessCompanyState")
                                saveConfig(true)
                                runOnUiThread { NotificationCenter.getInstance(account).postNotificationName(NotificationCenter.mainUserInfoChanged) }
                            }
                    }
                } else {
                    if (BuildVars.LOGS_ENABLED) Logger.default.d("Company peer doesn't exist. Setting business not exist...")
                    businessCompanyState = 2
                    saveConfig(true)

                    // The management screen opens only for a fresh login that did not ask for a
                    // banner.
                    if (justAuthorized) justAuthorized()
                }
            }

            // A state of 2 that was saved before also opens the management screen whenever
            // justAuthorized is set.
            2 -> {
                if (justAuthorized) justAuthorized()
            }

            else -> {}
        }
    }
}

/**
 * This is posted to the UI thread with a delay of 300L. It shows business management over the
 * current activity's last fragment and does nothing if there is no activity or fragment.
 */
private fun justAuthorized() = runOnUiThread(300L) {
    val lastFragment = LaunchActivity.getCurrentActivity()?.getActionBarLayout()?.getLastFragment()

    if (BuildVars.LOGS_ENABLED) Logger.default.d("Show business manage app: = ${lastFragment != null}")
    if (lastFragment != null) showBusinessManage(lastFragment)
}

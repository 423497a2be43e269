package com.mimezo.messenger

import android.accounts.Account
import android.accounts.AccountManager
import com.mimezo.core.logging.Logger
import com.mimezo.tasks2.AppContext as ApplicationLoader
import com.mimezo.tasks2.UserConfig

/**
 * The account's contacts; here the system account that the phone's contacts sync under.
 */
class ContactsController private constructor(val currentAccount: Int) {

    /**
     * Keeps one system account of the app's type for each signed-in account slot, named by its
     * user id, and removes the accounts of that type that belong to no signed-in user. Without an
     * authenticator declared for the type the system refuses, and nothing changes.
     */
    fun checkAppAccount() {
        val context = ApplicationLoader.applicationContext ?: return
        val accountType = context.packageName
        val signedIn = (0 until UserConfig.MAX_ACCOUNT_COUNT)
            .map { UserConfig.getInstance(it) }
            .filter { it.isClientActivated }
            .map { it.clientUserId.toString() }
        try {
            val manager = AccountManager.get(context)
            val existing = manager.getAccountsByType(accountType)
            existing.filter { it.name !in signedIn }.forEach { manager.removeAccountExplicitly(it) }
            val userId = UserConfig.getInstance(currentAccount).clientUserId.toString()
            if (userId in signedIn && existing.none { it.name == userId }) {
                manager.addAccountExplicitly(Account(userId, accountType), "", null)
            }
        } catch (e: SecurityException) {
            if (BuildVars.LOGS_ENABLED) Logger.default.e(e)
        }
    }

    companion object {
        private val instances = arrayOfNulls<ContactsController>(UserConfig.MAX_ACCOUNT_COUNT)

        @JvmStatic
        fun getInstance(account: Int): ContactsController = synchronized(instances) {
            instances[account] ?: ContactsController(account).also { instances[account] = it }
        }
    }
}

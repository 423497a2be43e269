package com.mimezo.messenger

import com.mimezo.messenger.eventbus.EventBus
import com.mimezo.tasks2.UserConfig

/**
 * One signed-in account slot and what belongs to it, reached by the slot's index.
 */
class AccountInstance private constructor(val currentAccount: Int) {

    /** The account's event bus. */
    val eventBus: EventBus
        get() = EventBus.getInstance(currentAccount)

    companion object {
        private val instances = arrayOfNulls<AccountInstance>(UserConfig.MAX_ACCOUNT_COUNT)

        @JvmStatic
        fun getInstance(account: Int): AccountInstance = synchronized(instances) {
            instances[account] ?: AccountInstance(account).also { instances[account] = it }
        }
    }
}

/*
 * Formats a user's status text for an account through LocaleController.
 */
package com.mimezo.ui.framework.utils

import com.mimezo.messenger.LocaleController
import com.mimezo.net.schema.UserItem

fun formatUserStatus(currentAccount: Int, user: UserItem): String =
    LocaleController.formatUserStatus(currentAccount, user)

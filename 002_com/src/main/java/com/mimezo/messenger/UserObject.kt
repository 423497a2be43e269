package com.mimezo.messenger

import com.mimezo.net.schema.UserItem

/**
 * How a user is named on screen.
 */
object UserObject {
    /** The user's first name, else the last name; empty for no user or no name. */
    @JvmStatic
    fun getFirstName(user: UserItem?): String =
        user?.firstName?.trim().takeUnless { it.isNullOrEmpty() } ?: user?.lastName?.trim().orEmpty()
}

/*
 * Keeps an optional user beside a UserFull.
 */
package com.mimezo.net.custom

import com.mimezo.net.schema.UserFull
import com.mimezo.net.schema.UserItem

data class UserFullCustom(
    var user: UserItem?
) {
    companion object {
        fun create(source: UserFull): UserFullCustom {
            // The user starts null and the UserFull is not read.
            return UserFullCustom(null)
        }
    }
}

/*
 * Keeps only the elements that are UserItem instances and drops every other User subtype; a null
 * list gives null, not an empty list.
 */
package com.mimezo.messenger.helpers

import com.mimezo.net.schema.User
import com.mimezo.net.schema.UserItem

fun unfoldUserItems(list: ArrayList<User>?): ArrayList<User>? {
    return list?.toList()?.mapNotNull { unfoldUserItem(it) }?.let { ArrayList(it) }
}

fun unfoldUserItem(user: User?): UserItem? {
    return if (user is UserItem) {
        user
    } else {
        null
    }
}

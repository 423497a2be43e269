package com.mimezo.net

import com.mimezo.net.schema.UserItem

/**
 * The user's first and last name joined by a space; a missing or blank part is left out.
 */
fun UserItem.getFullName(): String {
    return listOfNotNull(firstName, lastName).map { it.trim() }.filter { it.isNotEmpty() }.joinToString(" ")
}

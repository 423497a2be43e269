/*
 * Lets a nullable UserItem yield a first name through UserObject.getFirstName.
 */
package com.mimezo.net.extensions

import com.mimezo.messenger.UserObject
import com.mimezo.net.schema.UserItem

val UserItem?.displayFirstName: String
    get() = UserObject.getFirstName(this)

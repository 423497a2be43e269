/*
 * Converts a user's presence status to a single Int and back. Decoding decides between online and
 * offline by comparing the stored timestamp with the current time of the selected account's
 * connection.
 */
package com.mimezo.messenger.helpers

import com.mimezo.tasks2.UserConfig
import com.mimezo.net.schema.UserStatus
import com.mimezo.net.schema.UserStatusLastMonth
import com.mimezo.net.schema.UserStatusLastWeek
import com.mimezo.net.schema.UserStatusOffline
import com.mimezo.net.schema.UserStatusOnline
import com.mimezo.net.schema.UserStatusRecently
import com.mimezo.tgnet.ConnectionsManager

// Approximate statuses are encoded as negative codes; exact ones as timestamps.
fun UserStatus?.toInt(): Int = when (this) {
    is UserStatusOnline -> expires
    is UserStatusOffline -> wasOnline
    is UserStatusRecently -> -100
    is UserStatusLastWeek -> -101
    is UserStatusLastMonth -> -102
    else -> 0
}

fun Int.userStatusFromInt(): UserStatus {
    return when (this) {
        -100 -> UserStatusRecently
        -101 -> UserStatusLastWeek
        -102 -> UserStatusLastMonth
        // Zero, the code for a null or unknown status, decodes as recently, so that round trip
        // does not give back the original value.
        0 -> UserStatusRecently
        else -> {
            val now = ConnectionsManager.getInstance(UserConfig.selectedAccount).currentTime
            // A timestamp in the past means offline since then; for example, with now at 1000, the
            // code 900 decodes as offline and 1100 as online.
            if (now > this) {
                UserStatusOffline(wasOnline = this)
            } else {
                UserStatusOnline(expires = this)
            }
        }
    }
}

/*
 * Event named auth_finished, storing whether the user is new under isNewUser.
 */
package com.mimezo.messenger.analytics

internal data class AuthFinishedEvent(val isNewUser: Boolean) : Event("auth_finished") {
    override val properties = props()
        .put("isNewUser", isNewUser)
}

/*
 * Carries the approved call input. All instances share the companion as their key.
 */
package com.mimezo.messenger.eventbus

import com.mimezo.net.schema.InputGroupCall

data class OnGroupCallApproved(
    val inputGroupCall: InputGroupCall
) : EventBus.Event {
    override val companion: Companion = Companion

    companion object : EventBus.EventKey
}

/*
 * Event carrying a revoke flag; all instances share the companion object as their key.
 */
package com.mimezo.messenger.eventbus

data class OnSignUpApprove(val revoke: Boolean) : EventBus.Event {
    companion object : EventBus.EventKey
    override val companion: Companion = OnSignUpApprove
}

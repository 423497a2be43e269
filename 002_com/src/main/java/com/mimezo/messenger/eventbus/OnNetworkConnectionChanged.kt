/*
 * Event carrying a connected flag; all instances report the companion object as their key.
 */
package com.mimezo.messenger.eventbus

data class OnNetworkConnectionChanged(val connected: Boolean) : EventBus.Event {
    companion object : EventBus.EventKey
    override val companion: Companion = OnNetworkConnectionChanged
}

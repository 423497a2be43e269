/*
 * Event carrying a nullable Intent and a success flag; every instance is keyed by the companion
 * object.
 */
package com.mimezo.messenger.eventbus

import android.content.Intent

data class OnStartActivityForResultCompleted(val data: Intent?, val success: Boolean) : EventBus.Event {
    companion object : EventBus.EventKey
    override val companion: Companion = OnStartActivityForResultCompleted
}

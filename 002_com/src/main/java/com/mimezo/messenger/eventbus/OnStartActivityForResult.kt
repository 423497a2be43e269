/*
 * Event wrapping an Android Intent; every instance reports the companion object as its key.
 */
package com.mimezo.messenger.eventbus

import android.content.Intent

data class OnStartActivityForResult(
    val intent: Intent
) : EventBus.Event {
    companion object : EventBus.EventKey

    override val companion: Companion = OnStartActivityForResult
}

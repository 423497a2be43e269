/*
 * Event holding a request code plus arrays of permission names and grant results; every instance
 * returns the companion object as key.
 */
package com.mimezo.messenger.eventbus

data class OnRequestPermissionsResult(
    val requestCode: Int,
    val permissions: Array<String>,
    val grantResults: IntArray
) : EventBus.Event {
    companion object : EventBus.EventKey

    override val companion: EventBus.EventKey = OnRequestPermissionsResult
}

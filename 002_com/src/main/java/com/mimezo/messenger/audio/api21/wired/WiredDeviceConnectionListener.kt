/*
 * Callbacks for wired audio device connection and disconnection events.
 */
package com.mimezo.messenger.audio.api21.wired

interface WiredDeviceConnectionListener {
    fun onDeviceConnected()
    fun onDeviceDisconnected()
}

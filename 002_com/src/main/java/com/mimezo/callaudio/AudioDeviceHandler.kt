/*
 * Base for route handlers: it shares the manager's Context, holds the system AudioManager, and
 * keeps the manager reference only between attach and detach.
 */
package com.mimezo.callaudio

import android.content.ContextWrapper
import android.media.AudioManager

abstract class AudioDeviceHandler(manager: AudioDeviceManager) : ContextWrapper(manager) {
    val audioManager: AudioManager = (getSystemService("audio") as AudioManager)
    var manager: AudioDeviceManager? = null

    open fun attach(manager: AudioDeviceManager) {
        this.manager = manager
    }

    open fun detach() {
        manager = null
    }
}

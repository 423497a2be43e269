package com.mimezo.messenger.audio.api21.wired

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioManager

/**
 * Tells its listener when a wired headset is plugged in or removed (the system's headset-plug
 * broadcast: state 1 plugged, 0 removed), between start and stop.
 */
class WiredHeadsetReceiver(private val context: Context) : BroadcastReceiver() {
    private var listener: WiredDeviceConnectionListener? = null

    fun start(listener: WiredDeviceConnectionListener) {
        if (this.listener == null) {
            context.registerReceiver(this, IntentFilter(AudioManager.ACTION_HEADSET_PLUG))
        }
        this.listener = listener
    }

    fun stop() {
        if (listener != null) {
            listener = null
            context.unregisterReceiver(this)
        }
    }

    override fun onReceive(context: Context, intent: Intent) {
        when (intent.getIntExtra("state", -1)) {
            1 -> listener?.onDeviceConnected()
            0 -> listener?.onDeviceDisconnected()
        }
    }
}

/*
 * Declares how call audio outputs are listed, watched through a listener passed to start and stop,
 * and switched, and supplies one lazily built process-wide implementation chosen by Android
 * version. The default preference rule picks the lowest priority value.
 */
package com.mimezo.messenger.audio

import android.content.Context
import com.mimezo.core.logging.Loggable
import com.mimezo.tasks2.AppContext as ApplicationLoader
import com.mimezo.messenger.BuildVars
import com.mimezo.messenger.audio.api21.AudioDeviceManagerApi21
import com.mimezo.messenger.audio.api31.AudioDeviceManagerApi31

interface AudioDeviceManager : Loggable {
    val availableDevices: List<AudioDevice>
    val selectedDevice: AudioDevice?

    fun getPreferredAudioDevice(availableDevices: List<AudioDevice>): AudioDevice? {
        // This check is required because minBy throws NoSuchElementException on an empty list.
        if (availableDevices.isEmpty()) {
            if (BuildVars.LOGS_ENABLED) loggerWrapper.d("Unable to find preferred audio device.")
            return null
        }

        // With Bluetooth (1) and Earpiece (3) available this returns Bluetooth; on equal
        // priorities minBy keeps the first in list order.
        return availableDevices.minBy { it.priority }.also { device ->
            if (BuildVars.LOGS_ENABLED) loggerWrapper.d("Found preferred audio device: $device")
        }
    }

    fun fetchAvailableDevices()
    fun start(listener: AudioDeviceChangeListener)
    fun stop(listener: AudioDeviceChangeListener)
    fun switchDevice(device: AudioDevice): Boolean

    companion object {
        @Volatile
        private var _instance: AudioDeviceManager? = null

        /** The device's one manager (see [getInstance]). */
        val instance: AudioDeviceManager
            @JvmName("sharedInstance") get() = getInstance()

        fun getInstance(): AudioDeviceManager {
            // Double-checked locking: the volatile field is read without the lock, then read again
            // inside it, so racing threads create only one manager.
            return _instance ?: synchronized(AudioDeviceManager::class.java) {
                // The application context must already be set, or the non-null assertion throws on
                // first use.
                _instance ?: createAudioDeviceManager(ApplicationLoader.applicationContext!!).also {
                    _instance = it
                }
            }
        }

        fun createAudioDeviceManager(context: Context): AudioDeviceManager {
            // Android 12 (S) and later get the Api31 implementation; every older version gets the
            // Api21 one.
            return if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
                AudioDeviceManagerApi31(context)
            } else {
                AudioDeviceManagerApi21(context)
            }
        }
    }
}

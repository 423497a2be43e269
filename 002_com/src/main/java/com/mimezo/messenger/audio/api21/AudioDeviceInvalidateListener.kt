package com.mimezo.messenger.audio.api21

/**
 * Owners of the device list implement this; the Bluetooth manager calls it on the UI thread after
 * each device fetch.
 */
public interface AudioDeviceInvalidateListener {

    /**
     * Called every time when audio devices invalidation is required.
     */
    public fun invalidateDevices()
}

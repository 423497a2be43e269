/*
 * Runnable that applies a listener to an AudioDeviceManager later, either starting the manager
 * with that listener or stopping it for that listener.
 */
package com.mimezo.audio2;

import com.mimezo.audio.AudioDevicesListener;

public final class DeviceTask implements Runnable {
    public final int kind;
    public final AudioDeviceManager manager;
    public final AudioDevicesListener listener;

    public DeviceTask(AudioDeviceManager audioDeviceManager, AudioDevicesListener audioDevicesListener, int i) {
        this.kind = i;
        this.manager = audioDeviceManager;
        this.listener = audioDevicesListener;
    }

    @Override
    public final void run() {
        // Kind 0 starts; every other value, not just 1, stops.
        switch (this.kind) {
            case 0:
                AudioDeviceManager.startWithListener(this.manager, this.listener);
                return;
            default:
                AudioDeviceManager.stopForListener(this.manager, this.listener);
                return;
        }
    }
}

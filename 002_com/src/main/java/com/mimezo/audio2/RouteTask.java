/*
 * Runnable that carries out queued work on an AudioDeviceManager: kind 0 runs a device refresh,
 * and any other kind applies the most recently requested device.
 */
package com.mimezo.audio2;

import com.mimezo.audio.AudioDevice;
import com.mimezo.callsupport.CallUtils;

public final class RouteTask implements Runnable {
    public final int kind;
    public final AudioDeviceManager manager;

    public RouteTask(AudioDeviceManager audioDeviceManager, int i) {
        this.kind = i;
        this.manager = audioDeviceManager;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                AudioDeviceManager audioDeviceManager = this.manager;
                // The pending flag is cleared before the refresh runs, so any request that arrives
                // during the work sees it already reset.
                audioDeviceManager.refreshPending.set(false);
                // refreshRequested is read and reset together; only when it was set does the
                // refresh also move to the preferred device, and only if that device differs from
                // the current one.
                boolean z = audioDeviceManager.refreshRequested;
                audioDeviceManager.refreshRequested = false;
                audioDeviceManager.updateAndSwitch(true);
                if (z) {
                    AudioDevice findPreferredAudioDevice = CallUtils.findPreferredAudioDevice(audioDeviceManager, audioDeviceManager.availableDevices);
                    if (findPreferredAudioDevice == null || findPreferredAudioDevice.equals(audioDeviceManager.currentDevice)) {
                        return;
                    }
                    audioDeviceManager.switchDevice(findPreferredAudioDevice, false);
                    return;
                }
                return;
            default:
                AudioDeviceManager audioDeviceManager2 = this.manager;
                audioDeviceManager2.requestPending.set(false);
                // Only the latest requestedDevice is applied, so several requests made before this
                // runs collapse into one switch; a null request does nothing.
                AudioDevice audioDevice = audioDeviceManager2.requestedDevice;
                if (audioDevice != null) {
                    audioDeviceManager2.switchDevice(audioDevice, true);
                    return;
                }
                return;
        }
    }
}

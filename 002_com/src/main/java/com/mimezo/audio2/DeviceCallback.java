/*
 * Relays Android audio routing events to an AudioDeviceManager. A device addition or removal only
 * logs and schedules a refresh, passing true for an addition and false for a removal. A
 * communication-device change is reconciled against the manager's shared state. It first consumes
 * manager.pendingSwitch and, if a deferred target is waiting and was not the device just reported,
 * issues that switch. Otherwise it checks whether the reported device matches
 * manager.currentDevice; if not, it adopts the reported device, rebuilds the available list, and
 * then either notifies listeners or switches to the preferred device.
 */
package com.mimezo.audio2;

import android.media.AudioDeviceCallback;
import android.media.AudioDeviceInfo;
import android.media.AudioManager$OnCommunicationDeviceChangedListener;

import com.mimezo.audio.AudioDevice;
import com.mimezo.audio.AudioDeviceInfoCompat;
import com.mimezo.audio.BluetoothAudioDevice;
import com.mimezo.audio.EarpieceDevice;
import com.mimezo.audio.SpeakerphoneDevice;
import com.mimezo.audio.WiredAudioDevice;
import com.mimezo.callsupport.CallUtils;
import com.mimezo.core.ParcelRuntimeException;
import com.mimezo.groupcall2.CallHelper;
import com.mimezo.in.ArraysKt;
import com.mimezo.core4.ToStringHelper;
import com.mimezo.messenger.BuildVars;

import java.util.Iterator;

public final class DeviceCallback extends AudioDeviceCallback implements AudioManager$OnCommunicationDeviceChangedListener {
    public final AudioDeviceManager manager;

    public DeviceCallback(AudioDeviceManager audioDeviceManager) {
        this.manager = audioDeviceManager;
    }

    @Override // android.media.AudioDeviceCallback
    public final void onAudioDevicesAdded(AudioDeviceInfo[] audioDeviceInfoArr) {
        if (BuildVars.LOGS_ENABLED) {
            StringBuilder sb = new StringBuilder("onAudioDevicesAdded(");
            // Logs the array length, or null when the platform passes no array, without looking at
            // the devices themselves.
            sb.append(audioDeviceInfoArr != null ? Integer.valueOf(audioDeviceInfoArr.length) : null);
            sb.append(')');
            this.manager.asLogger().debug(sb.toString());
        }
        // The refresh is only scheduled here, not run; the true argument marks an addition, unlike
        // the removal path below.
        this.manager.scheduleRefresh(true);
        super.onAudioDevicesAdded(audioDeviceInfoArr);
    }

    @Override // android.media.AudioDeviceCallback
    public final void onAudioDevicesRemoved(AudioDeviceInfo[] audioDeviceInfoArr) {
        if (BuildVars.LOGS_ENABLED) {
            StringBuilder sb = new StringBuilder("onAudioDevicesRemoved(");
            sb.append(audioDeviceInfoArr != null ? Integer.valueOf(audioDeviceInfoArr.length) : null);
            sb.append(')');
            this.manager.asLogger().debug(sb.toString());
        }
        this.manager.scheduleRefresh(false);
        super.onAudioDevicesRemoved(audioDeviceInfoArr);
    }

    public final void onCommunicationDeviceChanged(AudioDeviceInfo audioDeviceInfo) {
        Object obj;
        AudioDeviceManager audioDeviceManager = this.manager;
        if (BuildVars.LOGS_ENABLED) {
            StringBuilder sb = new StringBuilder("onCommunicationDeviceChanged(id = ");
            sb.append(audioDeviceInfo != null ? Integer.valueOf(audioDeviceInfo.getId()) : null);
            sb.append(", type = ");
            sb.append(audioDeviceInfo != null ? Integer.valueOf(audioDeviceInfo.getType()) : null);
            sb.append(", name = ");
            sb.append(audioDeviceInfo != null ? audioDeviceInfo.getProductName() : null);
            sb.append(") (pending is ");
            sb.append(audioDeviceManager.pendingSwitch);
            sb.append(", changeDevice = response)");
            ToStringHelper.loggerFor(audioDeviceManager).debug(sb.toString());
        }
        AudioDeviceManager audioDeviceManager2 = this.manager;
        // After stop the event is dropped before pendingSwitch is read, so a stopped manager's
        // pending switch is left as it was.
        if (audioDeviceManager2.state == ManagerState.Stopped) {
            if (BuildVars.LOGS_ENABLED) {
                ToStringHelper.loggerFor(audioDeviceManager2).warn("onCommunicationDeviceChanged invoked when manager is stopped!");
                return;
            }
            return;
        }
        // The pending switch is taken and cleared in one place, so whichever branch follows, this
        // event settles the switch that was in flight.
        PendingSwitch pendingSwitch = audioDeviceManager2.pendingSwitch;
        audioDeviceManager2.pendingSwitch = null;
        AudioDevice audioDevice = pendingSwitch != null ? pendingSwitch.deferred : null;
        AudioDeviceInfoCompat audioDeviceInfoCompat = pendingSwitch != null ? pendingSwitch.deferredInfo : null;
        // A switch was deferred while another one was in flight: deliver it now
        if (audioDevice != null && audioDeviceInfoCompat != null && (audioDeviceInfo == null || audioDeviceInfoCompat.audioDeviceInfo.getId() != audioDeviceInfo.getId())) {
            AudioDeviceManager audioDeviceManager3 = this.manager;
            if (BuildVars.LOGS_ENABLED) {
                StringBuilder sb2 = new StringBuilder("Delivering deferred switch to ");
                sb2.append(audioDeviceInfoCompat.audioDeviceInfo.getProductName());
                ToStringHelper.loggerFor(audioDeviceManager3).debug(sb2.toString());
            }
            // The new pending switch carries no deferred target, so the event that answers this
            // request takes the plain match path.
            this.manager.pendingSwitch = new PendingSwitch(audioDevice, System.currentTimeMillis(), null, null);
            try {
                this.manager.audioManager.setCommunicationDevice(audioDeviceInfoCompat.audioDeviceInfo);
                return;
            } catch (Throwable th) {
                AudioDeviceManager audioDeviceManager4 = this.manager;
                if (BuildVars.LOGS_ENABLED) {
                    StringBuilder m = new StringBuilder("Unable to deliver deferred switch to device ");
                    m.append(audioDeviceInfoCompat.audioDeviceInfo.getId());
                    m.append(": ");
                    m.append(th);
                    ToStringHelper.loggerFor(audioDeviceManager4).warn(m.toString());
                }
                // If the platform rejects the device, nothing is pending any more and
                // updateAndSwitch(true) recomputes the route instead.
                this.manager.pendingSwitch = null;
                this.manager.updateAndSwitch(true);
                return;
            }
        }
        AudioDeviceManager audioDeviceManager5 = this.manager;
        AudioDevice audioDevice2 = audioDeviceManager5.currentDevice;
        // z ends true only when the reported device is the one currentDevice already describes.
        // Earpiece needs type 1 and speakerphone type 2, the AudioDeviceInfo built-in earpiece and
        // speaker types. Wired needs the reported type among getDeviceTypes. A null current device
        // matches only a null report.
        boolean z = false;
        if (audioDevice2 instanceof EarpieceDevice) {
            if (audioDeviceInfo != null && audioDeviceInfo.getType() == 1) {
                z = true;
            }
        } else if (audioDevice2 instanceof SpeakerphoneDevice) {
            if (audioDeviceInfo != null && audioDeviceInfo.getType() == 2) {
                z = true;
            }
        } else if (audioDevice2 instanceof WiredAudioDevice) {
            z = ArraysKt.contains(AudioDeviceManager.getDeviceTypes((WiredAudioDevice) audioDevice2), audioDeviceInfo != null ? Integer.valueOf(audioDeviceInfo.getType()) : null);
        } else if (audioDevice2 instanceof BluetoothAudioDevice) {
            if (audioDeviceInfo != null && ((BluetoothAudioDevice) audioDevice2).deviceType == audioDeviceInfo.getId()) {
                z = true;
            }
        } else if (audioDevice2 == null) {
            if (audioDeviceInfo == null) {
                z = true;
            }
        } else {
            // Any other AudioDevice subtype is treated as impossible and throws.
            throw new ParcelRuntimeException(6);
        }
        if (z) {
            AudioDeviceManager audioDeviceManager6 = this.manager;
            if (BuildVars.LOGS_ENABLED) {
                ToStringHelper.loggerFor(audioDeviceManager6).debug("onCommunicationDeviceChanged to selected device!");
                return;
            }
            return;
        }
        AudioDeviceManager audioDeviceManager7 = this.manager;
        if (BuildVars.LOGS_ENABLED) {
            ToStringHelper.loggerFor(audioDeviceManager7).warn("onCommunicationDeviceChanged to new device. Switching audio device...");
        }
        // Looks up the reported device by id among the current output devices; the search yields
        // null when the report was null or when the id is not listed.
        Iterator it = CallHelper.listAudioOutputDevices(this.manager.audioManager).iterator();
        while (true) {
            if (it.hasNext()) {
                obj = it.next();
                AudioDeviceInfoCompat audioDeviceInfoCompat2 = (AudioDeviceInfoCompat) obj;
                if (audioDeviceInfo != null && audioDeviceInfoCompat2.audioDeviceInfo.getId() == audioDeviceInfo.getId()) {
                    break;
                }
            } else {
                obj = null;
                break;
            }
        }
        AudioDeviceInfoCompat audioDeviceInfoCompat3 = (AudioDeviceInfoCompat) obj;
        // currentDevice follows the platform's choice, becoming null when that device could not be
        // found, before the available list is rebuilt.
        this.manager.currentDevice = audioDeviceInfoCompat3 != null ? AudioDeviceManager.toAudioDevice(audioDeviceInfoCompat3) : null;
        this.manager.updateAvailableDevices();
        AudioDeviceManager audioDeviceManager8 = this.manager;
        AudioDevice findPreferredAudioDevice = CallUtils.findPreferredAudioDevice(audioDeviceManager8, audioDeviceManager8.availableDevices);
        // With no preferred device, or when the preferred one is already current, listeners are
        // only told of the new state; otherwise the manager switches to the preferred device.
        if (findPreferredAudioDevice == null || findPreferredAudioDevice.equals(this.manager.currentDevice)) {
            this.manager.notifyListeners();
        } else {
            this.manager.switchDevice(findPreferredAudioDevice, false);
        }
    }
}

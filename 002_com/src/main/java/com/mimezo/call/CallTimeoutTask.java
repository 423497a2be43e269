/*
 * Runnable with five kinds of delayed call work on a CallManager2. Kind 0 accepts the call, kind 1
 * ends it on ringing timeout, kind 2 replays the connection-lost sound while reconnecting, kind 3
 * posts OnCallParamsChanged, and any other kind adjusts the audio route automatically. The same
 * class serves as the timeout handle that call states hold and compare.
 */
package com.mimezo.call;

import android.content.Context;
import android.os.Build;

import com.mimezo.messenger.audio.AudioDevice;
import com.mimezo.messenger.audio.AudioDeviceManager;
import com.mimezo.calls.SoundPlayer;
import com.mimezo.messenger.eventbus.OnCallParamsChanged;
import com.mimezo.core4.ToStringHelper;
import com.mimezo.messenger.R;
import com.mimezo.tasks2.AppContext;
import com.mimezo.messenger.BuildVars;
import kotlin.jvm.internal.Intrinsics;

public final class CallTimeoutTask implements Runnable {
    public final int kind;
    public final CallManager2 manager;

    public CallTimeoutTask(CallManager2 callManager2, int i) {
        this.kind = i;
        this.manager = callManager2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Kinds 0 to 3 are explicit; any other value runs the automatic route change.
        switch (this.kind) {
            case 0:
                this.manager.acceptCall();
                return;
            case 1:
                CallManager2 callManager2 = this.manager;
                if (BuildVars.LOGS_ENABLED) {
                    callManager2.asLogger().warn("Ringing timed-out (state = " + callManager2.state + ")");
                }
                // Ends the call whatever state it is in; the state is only logged.
                callManager2.endCall(CallEndReason.RingingTimeout);
                return;
            case 2:
                CallManager2 callManager22 = this.manager;
                // Because the task runs later, it rechecks that the manager is still reconnecting
                // and does nothing otherwise.
                if (callManager22.state instanceof ReconnectingState) {
                    SoundPlayer soundPlayer = callManager22.ringtonePlayer;
                    soundPlayer.getClass();
                    if (BuildVars.LOGS_ENABLED) {
                    }
                    // Plays at a quarter volume, passing and then replacing reconnectingSoundId.
                    soundPlayer.reconnectingSoundId = soundPlayer.play(0.25f, R.raw.call_connection_lost, soundPlayer.reconnectingSoundId, true);
                    return;
                }
                return;
            case 3:
                this.manager.getEventBus().post(OnCallParamsChanged.INSTANCE);
                return;
            default:
                CallManager2 callManager23 = this.manager;
                // A manual audio device choice disables every automatic switch below.
                if (!callManager23.mediaFlags.toggledAudioDeviceManually) {
                    AudioDevice selectedAudioDevice = callManager23.getSelectedAudioDevice();
                    boolean isCallActive = callManager23.isCallActive();
                    // An active call on the earpiece switches to speakerphone, but only if the
                    // audio device manager lists speakerphone as available.
                    if (isCallActive && selectedAudioDevice.equals(AudioDevice.Earpiece.INSTANCE)) {
                        AudioDeviceManager audioRouter = AudioDeviceManager.Companion.getInstance();
                        if (audioRouter.getAvailableDevices().contains(AudioDevice.Speakerphone.INSTANCE)) {
                            if (BuildVars.LOGS_ENABLED) {
                                ToStringHelper.loggerFor(callManager23).debug("Switch to speaker, because video is on");
                            }
                            callManager23.setAudioDevice(AudioDevice.Speakerphone.INSTANCE);
                        }
                    }
                    // The opposite case: an inactive call on speakerphone moves to the earpiece if
                    // the earpiece is available. The two conditions exclude each other, so at most
                    // one switch happens per run.
                    if (!isCallActive && selectedAudioDevice.equals(AudioDevice.Speakerphone.INSTANCE) && AudioDeviceManager.Companion.getInstance().getAvailableDevices().contains(AudioDevice.Earpiece.INSTANCE)) {
                        if (BuildVars.LOGS_ENABLED) {
                            ToStringHelper.loggerFor(callManager23).debug("Switch to earpiece, because video is off");
                        }
                        callManager23.setAudioDevice(AudioDevice.Earpiece.INSTANCE);
                        return;
                    }
                    return;
                }
                if (BuildVars.LOGS_ENABLED) {
                    ToStringHelper.loggerFor(callManager23).debug("Toggled audioDevice manually, so skip auto switch");
                }
                return;
        }
    }
}

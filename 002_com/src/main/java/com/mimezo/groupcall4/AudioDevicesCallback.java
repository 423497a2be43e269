/*
 * Reacts to changes in the audio device list for one of two call managers, chosen by kind: 0
 * treats host as a GroupCallManager and any other value treats it as a CallManager2. In either
 * branch, while the call is in an active state, the proximity manager is activated if the current
 * device equals the earpiece singleton and deactivated otherwise. A non-null newly selected device
 * is then wrapped in a TaskRunner and passed to AppUtils.post. Outside an active state, the method
 * only logs a debug line when logs are enabled.
 */
package com.mimezo.groupcall4;

import com.mimezo.audio.AudioDevice;
import com.mimezo.audio.AudioDevicesListener;
import com.mimezo.audio.EarpieceDevice;
import com.mimezo.call.BaseCallState;
import com.mimezo.call.CallManager2;
import com.mimezo.call.CallState;
import com.mimezo.call.CallStateBase;
import com.mimezo.calls.ScreenProximityManager;
import com.mimezo.core4.ToStringHelper;
import com.mimezo.logging.TaggedLogging;
import com.mimezo.support.AppUtils;
import com.mimezo.messenger.BuildVars;
import com.mimezo.tl.helper.TaskRunner;

import java.util.List;

public final class AudioDevicesCallback implements AudioDevicesListener {
    /**
     * Selects the branch in onDevicesChanged. host must be a GroupCallManager for 0 and a
     * CallManager2 for any other value, or the cast throws ClassCastException.
     */
    public final int kind;
    public final TaggedLogging host;

    public AudioDevicesCallback(TaggedLogging host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final void onDevicesChanged(List<? extends AudioDevice> audioDevices, AudioDevice audioDevice) {
        AudioDevice earpiece = EarpieceDevice.instance;
        switch (this.kind) {
            case 0: {
                GroupCallManager manager = (GroupCallManager) this.host;
                ScreenProximityManager proximityManager = manager.sinkManager;
                // Only a CallInstance state counts as active here, and any other state just logs.
                if (manager.callState instanceof CallInstance) {
                    if (manager.getAudioDevice().equals(earpiece)) {
                        proximityManager.activate();
                    } else {
                        proximityManager.deactivate();
                    }
                    if (audioDevice != null) {
                        // Action code 2 is passed with the group manager; the other branch passes
                        // 18 with its CallManager2.
                        AppUtils.post(new TaskRunner(manager, 2, audioDevice));
                    }
                } else if (BuildVars.LOGS_ENABLED) {
                    ToStringHelper.loggerFor(manager).debug("onAudioDevicesChanged but state is not active");
                }
                return;
            }
            default: {
                CallManager2 callManager = (CallManager2) this.host;
                ScreenProximityManager audioRouter = callManager.audioRouter;
                CallState state = callManager.state;
                // Active means BaseCallState or CallStateBase. Any other state, including null
                // because instanceof is false for null, only logs.
                if (!(state instanceof BaseCallState) && !(state instanceof CallStateBase)) {
                    if (BuildVars.LOGS_ENABLED) {
                        ToStringHelper.loggerFor(callManager).debug("onAudioDevicesChanged but state is not active");
                    }
                } else {
                    boolean debugEnabled = BuildVars.LOGS_ENABLED;
                    if (state instanceof BaseCallState || state instanceof CallStateBase) {
                        if (callManager.getSelectedAudioDevice().equals(earpiece)) {
                            audioRouter.activate();
                        } else {
                            audioRouter.deactivate();
                        }
                    }
                    if (audioDevice != null) {
                        AppUtils.post(new TaskRunner(callManager, 18, audioDevice));
                    }
                    // Unlike the group branch, output routing is refreshed after every
                    // active-state change, even when audioDevice is null.
                    callManager.updateAudioOutput();
                }
                return;
            }
        }
    }
}

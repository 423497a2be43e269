/*
 * Runnable that applies one native callback to the call manager when run. Kind 0 carries a
 * connection state, and any other kind carries a signal-bar count. For connection states, it
 * cancels or reschedules the manager's timeout task and moves the call between Connecting,
 * ConnectedState and ReconnectingState. For signal bars, it posts OnCallSignalBars on the
 * manager's event bus.
 */
package com.mimezo.call;

import android.os.SystemClock;

import com.mimezo.messenger.eventbus.OnCallSignalBars;
import com.mimezo.core4.ToStringHelper;
import com.mimezo.support.AppUtils;
import com.mimezo.messenger.BuildVars;

public final class StateUpdater implements Runnable {
    public final int kind;
    public final NativeCallInstance listener;
    public final int value;

    public StateUpdater(NativeCallInstance listener, int value, int kind) {
        this.kind = kind;
        this.listener = listener;
        this.value = value;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        int value = this.value;
        NativeCallInstance instance = this.listener;
        switch (kind) {
            case 0:
                CallManager2 manager = (CallManager2) instance.listener;
                CallTimeoutTask task = manager.timeoutTask;
                boolean enableLogging = BuildVars.LOGS_ENABLED;
                long delay;
                switch (value) {
                    // State 3 cancels the timeout, records the first connected time, releases the
                    // ringtone and turns Connecting or ReconnectingState into ConnectedState with
                    // the same params; any other state is left as it is.
                    case 3:
                        AppUtils.cancelCallbacks(task);
                        // Set only while still unset, so a later state 3 after reconnecting keeps
                        // the first value.
                        if (manager.callConnectedTime <= 0L) {
                            manager.callConnectedTime = SystemClock.elapsedRealtime();
                        }

                        manager.ringtonePlayer.releaseSound();
                        CallState connectedFrom = manager.state;
                        if (connectedFrom instanceof Connecting) {
                            manager.setState(new ConnectedState(((Connecting) connectedFrom).params), true);
                        } else if (connectedFrom instanceof ReconnectingState) {
                            manager.setState(new ConnectedState(((ReconnectingState) connectedFrom).params), true);
                        }
                        break;
                    // State 4 cancels the timeout and ends the call with ConnectionFailed.
                    case 4:
                        AppUtils.cancelCallbacks(task);
                        manager.endCall(CallEndReason.ConnectionFailed);
                        break;
                    case 5:
                        AppUtils.cancelCallbacks(task);
                        // Example: with started false, the timeout is re-posted after 1000 ms, and
                        // with started true it is posted with delay 0. started is cleared either
                        // way, so a second state 5 in a row waits 1000 ms.
                        if (!manager.started) {
                            delay = 1000L;
                        } else {
                            delay = 0L;
                        }

                        manager.started = false;
                        AppUtils.postDelayed(task, delay);
                        // Only ConnectedState and Connecting move to ReconnectingState, so a
                        // repeated state 5 while already reconnecting keeps the current state.
                        CallState reconnectingFrom = manager.state;
                        if (reconnectingFrom instanceof ConnectedState) {
                            manager.setState(new ReconnectingState(((ConnectedState) reconnectingFrom).params), true);
                        } else if (reconnectingFrom instanceof Connecting) {
                            manager.setState(new ReconnectingState(((Connecting) reconnectingFrom).params), true);
                        }
                }

                // Every connection value is logged, including values other than 3, 4 and 5, which
                // change nothing.
                if (BuildVars.LOGS_ENABLED) {
                    ToStringHelper.loggerFor(manager).debug("Connection state updated: " + value);
                }
                return;
            default:
                CallManager2 signalManager = (CallManager2) instance.listener;
                if (BuildVars.LOGS_ENABLED) {
                    ToStringHelper.loggerFor(signalManager).debug("Signal bars updated: " + value);
                }

                signalManager.getEventBus().post(new OnCallSignalBars(value));
        }
    }
}

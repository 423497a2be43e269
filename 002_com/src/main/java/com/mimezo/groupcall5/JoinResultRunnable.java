/*
 * Finishes a join attempt for a JoinCallFragment once the result is ready. Both kinds run the same
 * steps and differ only in log text: kind 0 reports a join and other kinds report a createOrJoin.
 * The video capturer in the participants state is closed and cleared first. On Ok, the call is
 * left at once if leaveAfterJoin is set, or else the group call screen opens with the returned
 * GroupCallManager. On Error it is logged and the fragment goes back to its start, while any other
 * Mappable throws com.mimezo.a7.b.
 */
package com.mimezo.groupcall5;

import com.mimezo.calls.VideoCapturer;
import com.mimezo.clicks.ActionBarLayout;
import com.mimezo.groupcall4.GroupCallManager;
import com.mimezo.groupcall4.JoinGroupCallConfiguration;
import com.mimezo.core4.ToStringHelper;
import com.mimezo.result3.Mappable;
import com.mimezo.result3.Ok;
import com.mimezo.messenger.BuildVars;
import com.mimezo.vision.AppHelper;

public final class JoinResultRunnable implements Runnable {
    public final int kind;
    public final JoinCallFragment host;
    public final Mappable response;

    public JoinResultRunnable(JoinCallFragment host2, Mappable response, int kind) {
        this.kind = kind;
        this.host = host2;
        this.response = response;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                {
                    JoinCallFragment host = this.host;
                    JoinGroupCallConfiguration participantsState = host.getParticipantsState();
                    VideoCapturer capturer = participantsState.capturer;
                    if (capturer != null) {
                        // The capturer is released before the result is checked, so this happens
                        // on success and on failure alike.
                        capturer.close();
                    }
                    // Clearing the field stops later code from using the capturer that was just
                    // closed.
                    participantsState.capturer = null;
                    Mappable result = response;
                    if (result instanceof Ok) {
                        // The log text reads that the user chose to exit. The call that was joined
                        // is left with leaveCall(false) rather than shown.
                        if (host.leaveAfterJoin) {
                            if (BuildVars.LOGS_ENABLED) {
                                ToStringHelper.loggerFor(host).debug("Joined successfully. But user chose to exit.");
                            }
                            ((GroupCallManager) ((Ok) result).result).leaveCall(false);
                        } else {
                            if (BuildVars.LOGS_ENABLED) {
                                ToStringHelper.loggerFor(host)
                                        .debug("Joined successfully. Switching to group call activity... (join)");
                            }
                            GroupCallManager manager = (GroupCallManager) ((Ok) result).result;
                            ActionBarLayout actionBarLayout = host.parentLayout;
                            // Without a parentLayout the join still counts as done, but no call
                            // screen is opened.
                            if (actionBarLayout != null) {
                                AppHelper.showGroupCall(actionBarLayout, manager, true, false);
                            }
                        }
                    } else {
                        // Ok and Error are the only expected results, and anything else is
                        // rejected here.
                        if (!(result instanceof com.mimezo.result3.Error)) {
                            throw new com.mimezo.a7.b(6);
                        }
                        if (BuildVars.LOGS_ENABLED) {
                            ToStringHelper.loggerFor(host)
                                    .warn("GroupCallManager join returned null! " + ((com.mimezo.result3.Error) result).error);
                        }
                        // After a failed join the fragment is put back to its starting state so
                        // the user can try again.
                        host.resetToStart();
                    }
                    return;
                }
            default:
                {
                    JoinCallFragment host = this.host;
                    JoinGroupCallConfiguration participantsState = host.getParticipantsState();
                    VideoCapturer capturer = participantsState.capturer;
                    // As in kind 0, the capturer is closed before the result is looked at.
                    if (capturer != null) {
                        capturer.close();
                    }
                    participantsState.capturer = null;
                    Mappable result = response;
                    if (result instanceof Ok) {
                        // Same exit rule as kind 0: the user left while createOrJoin was running,
                        // so the new call is left.
                        if (host.leaveAfterJoin) {
                            if (BuildVars.LOGS_ENABLED) {
                                ToStringHelper.loggerFor(host).debug("Joined successfully. But user chose to exit.");
                            }
                            ((GroupCallManager) ((Ok) result).result).leaveCall(false);
                        } else {
                            if (BuildVars.LOGS_ENABLED) {
                                ToStringHelper.loggerFor(host)
                                        .debug("Joined successfully. Switching to group call activity... (createOrJoin)");
                            }
                            GroupCallManager manager = (GroupCallManager) ((Ok) result).result;
                            ActionBarLayout actionBarLayout = host.parentLayout;
                            // With no parentLayout no screen opens.
                            if (actionBarLayout != null) {
                                AppHelper.showGroupCall(actionBarLayout, manager, true, false);
                            }
                        }
                    } else {
                        if (!(result instanceof com.mimezo.result3.Error)) {
                            // Results other than Ok or Error throw here.
                            throw new com.mimezo.a7.b(6);
                        }
                        if (BuildVars.LOGS_ENABLED) {
                            ToStringHelper.loggerFor(host).warn("createOrJoin returned error! " + ((com.mimezo.result3.Error) result).error);
                        }
                        // After an error the fragment returns to its start.
                        host.resetToStart();
                    }
                    return;
                }
        }
    }
}

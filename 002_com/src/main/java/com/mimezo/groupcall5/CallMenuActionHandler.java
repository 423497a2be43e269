/*
 * Handles group-call menu choices for a GroupCallFragment and its GroupCallManager. With kind 0
 * the argument is an Integer menu id: -1 dismisses the fragment, 0 toggles visibility, 1 opens
 * BotInfo, 2 opens the linked chat, 4 and 7 export an invite through owner.copyLink, 5 flips noise
 * suppression and 6 toggles the controls. With any other kind the argument is a CallMenuAction
 * whose ordinal picks visibility, BotInfo, raise hand or the controls. Ids and ordinals that match
 * no branch do nothing, and both paths return com.mimezo.hn.n.a.
 */
package com.mimezo.groupcall5;

import com.mimezo.messenger.SharedConfig;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.mimezo.clicks.ToggleButton;
import com.mimezo.tgnet.ConnectionsManager;
import com.mimezo.groupcall3.ExportGroupCallInvite;
import com.mimezo.groupcall4.CallFlags;
import com.mimezo.groupcall4.CallInstance;
import com.mimezo.groupcall4.CallState;
import com.mimezo.groupcall4.GroupCallManager;
import com.mimezo.groupcall4.ManagerCallback;
import com.mimezo.core4.ToStringHelper;
import com.mimezo.messenger.R;
import com.mimezo.schema.InputPeerSelf;
import com.mimezo.screens.ChatFragment;
import com.mimezo.groupcall4.GroupCallTask;
import com.mimezo.messenger.BuildVars;
import com.mimezo.tasks2.MessagesController;
import com.mimezo.widgets.MethodReference;

public final class CallMenuActionHandler implements com.mimezo.vn.l {
    public final int kind;
    public final GroupCallFragment owner;

    public CallMenuActionHandler(GroupCallFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object a(Object it) {
        switch (this.kind) {
            case 0:
                {
                    GroupCallFragment owner = this.owner;
                    GroupCallManager groupCallManager = owner.groupCallManager;
                    // Unboxing throws NullPointerException on a null argument, and the cast throws
                    // ClassCastException on anything that is not an Integer.
                    int intValue = (Integer) it;
                    if (intValue == -1) {
                        owner.dismiss();
                    } else if (intValue == 0) {
                        groupCallManager.toggleVisibility();
                    } else if (intValue == 1) {
                        owner.presentFragment(new BotInfo(groupCallManager));
                    } else if (intValue == 2) {
                        // chatId is a boxed value, so a call with no chat leaves choice 2 with
                        // nothing to do.
                        if (groupCallManager.chatId != null) {
                            Bundle bundle = new Bundle();
                            bundle.putLong("chat_id", groupCallManager.chatId);
                            owner.presentFragment(new ChatFragment(bundle));
                        }
                    } else if (intValue == 4) {
                        // Wraps the owner's copyLink(String) method as the callback that
                        // GroupCallTask receives together with the manager. Choice 7 builds the
                        // same reference and differs only in its last constructor argument.
                        MethodReference copyLink = new MethodReference(1, owner, GroupCallFragment.class, "copyLink",
                                "copyLink(Ljava/lang/String;)V", 0, 0, 11);
                        // The request goes through the ConnectionsManager for the manager's own
                        // account and is built from the manager's callData.
                        ConnectionsManager.getInstance(groupCallManager.account).sendRequest(
                                new ExportGroupCallInvite(false, groupCallManager.callData),
                                new GroupCallTask(groupCallManager, copyLink), 0);
                    } else if (intValue == 5) {
                        // XOR with true flips the global flag. commit() then writes it
                        // synchronously before the native call is touched.
                        SharedConfig.noiseSuppression ^= true;
                        SharedPreferences.Editor edit = MessagesController.getGlobalSettings().edit();
                        edit.putBoolean("noiseSupression", SharedConfig.noiseSuppression);
                        edit.commit();
                        // The flipped value is read once here, so the log line and the native call
                        // see the same setting.
                        boolean noiseSuppression = SharedConfig.noiseSuppression;
                        if (BuildVars.LOGS_ENABLED) {
                            ToStringHelper.loggerFor(groupCallManager).debug("Setting noise suppression on = " + noiseSuppression);
                        }
                        CallState callState = groupCallManager.callState;
                        // Only an active CallInstance gets the native change. Otherwise the
                        // preference is still saved and the icon below is still updated.
                        if (callState instanceof CallInstance) {
                            ((CallInstance) callState).getNativeInstance().nativeSetNoiseSuppressionEnabled(noiseSuppression);
                        } else if (BuildVars.LOGS_ENABLED) {
                            ToStringHelper.loggerFor(groupCallManager).warn("noise suppression was not set, because the call is not active!");
                        }
                        // viewHolder is null when the views do not exist, and the button update is
                        // then skipped.
                        PresenterState state = (PresenterState) owner.viewHolder;
                        if (state != null) {
                            ToggleButton b = state.noiseButton;
                            if (b != null) {
                                // With suppression now on the unlock icon is shown, and with it
                                // off the lock icon is shown.
                                int buttonResId = SharedConfig.noiseSuppression ? R.drawable.ic_noise_suspension_unlock_24 : R.drawable.ic_noise_suspension_lock_24;
                                b.icon.setImageResource(buttonResId);
                            }
                        }
                    } else if (intValue == 6) {
                        PresenterState state = (PresenterState) owner.viewHolder;
                        if (state != null) {
                            state.controls.toggle();
                        }
                    } else if (intValue == 7) {
                        MethodReference copyLink = new MethodReference(1, owner, GroupCallFragment.class, "copyLink",
                                "copyLink(Ljava/lang/String;)V", 0, 0, 12);
                        ConnectionsManager.getInstance(groupCallManager.account).sendRequest(
                                new ExportGroupCallInvite(false, groupCallManager.callData),
                                new GroupCallTask(groupCallManager, copyLink), 0);
                    }
                    return com.mimezo.hn.n.a;
                }
            default:
                {
                    CallMenuAction action = (CallMenuAction) it;
                    // Only ordinals 0, 1, 3 and 6 have a branch, and any other ordinal does
                    // nothing.
                    int ordinal = action.ordinal();
                    GroupCallFragment owner = this.owner;
                    if (ordinal == 0) {
                        owner.groupCallManager.toggleVisibility();
                    } else if (ordinal == 1) {
                        GroupCallManager groupCallManager = owner.groupCallManager;
                        owner.presentFragment(new BotInfo(groupCallManager));
                    } else if (ordinal == 3) {
                        GroupCallManager manager = owner.groupCallManager;
                        CallFlags callFlags = manager.callFlags;
                        // The target value is the opposite of the current raise-hand flag.
                        boolean z = !callFlags.raiseHand;
                        if (BuildVars.LOGS_ENABLED) {
                            ToStringHelper.loggerFor(manager).debug("Setting raise hand on = " + z);
                        }
                        if (callFlags.raiseHand == z) {
                            if (BuildVars.LOGS_ENABLED) {
                                ToStringHelper.loggerFor(manager).debug("Raise hand state is already " + z);
                            }
                        } else {
                            // The local flag is set before any request is sent, so it changes even
                            // when the call is not active and no request goes out.
                            callFlags.raiseHand = z;
                            if (manager.callState instanceof CallInstance) {
                                Boolean raiseHand = z;
                                ManagerCallback callback = new ManagerCallback(manager, 0);
                                // InputPeerSelf targets the current user and only the raiseHand
                                // value is supplied. ManagerCallback with kind 0 receives the
                                // outcome.
                                GroupCallManager.editParticipant$default(manager, InputPeerSelf.INSTANCE, null, null, raiseHand, null, null, callback, 118);
                            } else if (BuildVars.LOGS_ENABLED) {
                                ToStringHelper.loggerFor(manager).warn("Raise hand state was not set, because the call is not active!");
                            }
                        }
                    } else if (ordinal == 6) {
                        PresenterState state = (PresenterState) owner.viewHolder;
                        if (state != null) {
                            state.controls.toggle();
                        }
                    }
                    return com.mimezo.hn.n.a;
                }
        }
    }
}

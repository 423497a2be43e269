/*
 * Runs the screen for starting or joining a group call, from either an invite or a chat or channel
 * peer. The fragment keeps one current PendingAction in mode, and lifecycle hooks, events and
 * request callbacks all change the screen through setMode. A lazily built
 * JoinGroupCallConfiguration is shared by the view, joinCall and onStop. When another call is
 * already running, checkOngoingCall stores a CancelBarBuilder mode, and onEvent resumes the join
 * once that call's end event arrives.
 */
package com.mimezo.groupcall5;

import android.content.Context;
import android.os.Build;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.mimezo.overlay.SwitchableAction;
import com.mimezo.audio.AudioRouter;
import com.mimezo.audio.AudioRouterProvider;
import com.mimezo.audio2.AudioDeviceManager;
import com.mimezo.audio3.LegacyAudioRouter;
import com.mimezo.auth2.CheckSignUpApproval;
import com.mimezo.bridge.WebPermissionAction;
import com.mimezo.call.CallManager;
import com.mimezo.call.CallManager2;
import com.mimezo.calls.VideoCapturer;
import com.mimezo.chatui.CallbackRelay;
import com.mimezo.chatui.ConfirmAction;
import com.mimezo.ui.ActionBar.AlertDialog;
import com.mimezo.clicks.ThemeFactory;
import com.mimezo.collections.ArrayUtils;
import com.mimezo.collections.GestureExclusionRects;
import com.mimezo.core.ParcelRuntimeException;
import com.mimezo.core2.SynchronizedLazy;
import com.mimezo.tgnet.ConnectionsManager;
import com.mimezo.events2.Event;
import com.mimezo.events2.EventKey;
import com.mimezo.events2.OnGroupCallApproved;
import com.mimezo.events2.OnGroupCallEnded;
import com.mimezo.events2.OnGroupCallRevoked;
import com.mimezo.events2.OnSignUpApprove;
import com.mimezo.fragments.ViewFragment;
import com.mimezo.fragments.ViewProvider;
import com.mimezo.groupcall.CallControl;
import com.mimezo.groupcall3.CheckGroupCallInvite;
import com.mimezo.groupcall3.CountedCall;
import com.mimezo.groupcall3.ImportGroupCallInvite;
import com.mimezo.groupcall4.CallErrors;
import com.mimezo.groupcall4.CallRegistry;
import com.mimezo.groupcall4.GroupCallManager;
import com.mimezo.groupcall4.JoinGroupCallConfiguration;
import com.mimezo.groupcall4.JoinRequest;
import com.mimezo.groupcall4.JoinRequestChat;
import com.mimezo.groupcall4.JoinRequestInvite;
import com.mimezo.host.Context2;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.core4.ToStringHelper;
import com.mimezo.login2.AvatarImageView;
import com.mimezo.messenger.R;
import com.mimezo.modes.CallErrorStage;
import com.mimezo.push.ComponentFactory;
import com.mimezo.result3.Error;
import com.mimezo.schema.InputGroupCall;
import com.mimezo.schema.InputPeerChannel;
import com.mimezo.schema.InputPeerChat;
import com.mimezo.schema.Peer3;
import com.mimezo.schema.UserItem;
import com.mimezo.support.AppUtils;
import com.mimezo.support.DensityUtils;
import com.mimezo.ui.framework.utils.LayoutUtils;
import com.mimezo.tasks.AvatarDrawable;
import com.mimezo.ui.ActionBar.ActionBar;
import com.mimezo.tasks.DialogAction;
import com.mimezo.tasks.RequestErrorHandler;
import com.mimezo.tasks2.AppContext;
import com.mimezo.messenger.BuildVars;
import com.mimezo.ui2.ModeSwitchView;

import java.util.ArrayList;

public final class JoinCallFragment extends ViewFragment {

    /**
     * Holds either a JoinRequestInvite or a JoinRequestChat; joinCall throws for any other type,
     * and onStart shows an error mode for it.
     */
    public final JoinRequest state;
    /**
     * Starts as IdleAction; change it only through setMode, so that the previous action's clear()
     * runs.
     */
    public PendingAction mode;
    /**
     * Only the chat join path reads this; the invite path ignores it.
     */
    public boolean joinAsSpeaker;

    /**
     * Built on the first getValue and reused after that, so the view, joinCall and onStop all see
     * one configuration, including the capturer that onStop closes.
     */
    public final SynchronizedLazy lazyState = new SynchronizedLazy(
            new ComponentFactory(20)
    );

    public JoinCallFragment(JoinRequest state) {
        super(null, ThemeFactory.create(false));
        this.state = state;

        mode = IdleAction.INSTANCE;
    }

    /**
     * Places the join view inside a ModeSwitchView and returns both as a JoinCallViewProvider;
     * onRequestPermissionsResult later casts viewProvider back to that type.
     */
    @Override
    public ViewProvider createViewProvider(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");

        ModeSwitchView modeSwitch = new ModeSwitchView(context);

        JoinGroupCallConfiguration config = getParticipantsState();
        JoinCallView joinView = new JoinCallView(context, this, config, theme);

        // With no current user, the avatar views keep their default state.
        UserItem currentUser = getUserConfig().getCurrentUser();
        if (currentUser != null) {
            AvatarDrawable avatarView = joinView.avatarView;
            avatarView.setUser(currentUser);

            AvatarImageView avatarImage = joinView.avatarImage;
            avatarImage.setUser(currentUser, avatarView);
            avatarImage.setId(R.id.participantAvatarView);
        }


        // Width is half the shorter display side, but at least 210dp. For example, half of
        // 1080x2340 is 540px, and at density 3 the 630px floor wins.
        int size = Math.min(
                AppUtils.getDisplaySize().x, AppUtils.getDisplaySize().y) / 2;
        ((FrameLayout) modeSwitch.target).addView(joinView, LayoutUtils.createFrame(
                Math.max(size, DensityUtils.dpToPxInt(210)),
                -2,
                Gravity.CENTER_HORIZONTAL | Gravity.TOP));

        return new JoinCallViewProvider(modeSwitch, joinView);
    }

    /**
     * Returns false when no call is running, so the caller can go on. Otherwise it asks the user
     * to cancel or leave the current call and returns true, leaving the new join pending.
     */
    public boolean checkOngoingCall(InputGroupCall inputGroupCall) {
        if (BuildVars.LOGS_ENABLED)
            ToStringHelper.of(this).info("Checking ongoing call...");

        GroupCallManager currentCall = GroupCallManager.currentCall;
        if (currentCall == null) {
            if (BuildVars.LOGS_ENABLED)
                ToStringHelper.of(this).info("No ongoing call...");

            return false;
        }

        Context2 parentActivity = getParentActivity();

        AlertDialog builder = new AlertDialog(0, parentActivity, theme);
        builder.title = getStringRes(R.string.CallInProgressTitle);
        builder.message = getStringRes(R.string.CallInProgressMessage);

        builder.negativeText = getStringRes(R.string.Cancel);
        builder.negativeListener = new DialogAction(8);

        builder.positiveText = getStringRes(R.string.LeaveCallAndStartNew);
        builder.positiveListener = new ConfirmAction(21, currentCall);

        // If the dialog cannot be shown, the current call is left directly instead of asking the
        // user.
        try {
            builder.show();
        } catch (Exception e) {
            if (BuildVars.LOGS_ENABLED)
                ToStringHelper.of(this).error("Unable to check for ongoing call.", e);

            currentCall.leaveCall(true);
        }

        // The mode remembers the running call's id and the requested call; onEvent compares an
        // OnGroupCallEnded against that id and then joins the remembered call.
        setMode(new CancelBarBuilder(
                this, currentCall.callData.id,
                inputGroupCall
        ));

        return true;
    }

    /**
     * The cast assumes the lazy factory builds a JoinGroupCallConfiguration.
     */
    public JoinGroupCallConfiguration getParticipantsState() {
        return (JoinGroupCallConfiguration) lazyState.getValue();
    }

    /**
     * Uses selector 1 when no call is registered for the chat yet, and 2 otherwise; invite
     * requests always get 2, because isChannelCall is false for them.
     */
    public CallErrorStage createStartMode() {
        if (isChannelCall()) {
            return new StartModeAction(this, 1);
        }

        return new StartModeAction(this, 2);
    }

    /**
     * Imports the invite by hash; the response goes to RequestCallback with selector 0.
     */
    public void joinByHash(String hash) {
        getAccounts().sendRequest(new ImportGroupCallInvite(hash), new RequestCallback(this, 0), 0);
    }

    // True when no group call is registered yet for the requested chat.
    public boolean isChannelCall() {
        JoinRequest state = this.state;
        if (state instanceof JoinRequestChat) {
            Peer3 peer = ((JoinRequestChat) state).inputPeer;
            // Chat peers are looked up by chatId and channel peers by channelId in the current
            // account's registry; any other peer type counts as having no call, so the method also
            // returns true for it.
            io.sentry.hints.j hints = CallRegistry.defaultHints;
            GroupCallManager manager;
            if (peer instanceof InputPeerChat)
                manager = hints.i(currentAccount)
                        .b(((InputPeerChat) ((JoinRequestChat) state).inputPeer).chatId);
            else if (peer instanceof InputPeerChannel)
                manager = hints.i(currentAccount)
                        .b(((InputPeerChannel) ((JoinRequestChat) state).inputPeer).channelId);
            else
                manager = null;


            if (manager == null)
                return true;
        }

        return false;
    }

    /**
     * The request type picks one of two paths. Invites report to CallResponseHandler selector 0
     * and chats to selector 1; any other type throws.
     */
    public void joinCall(InputGroupCall inputGroupCall) {
        if (BuildVars.LOGS_ENABLED)
            ToStringHelper.of(this).info("Joining call...");

        JoinRequest state = this.state;

        if (state instanceof JoinRequestInvite) {
            // An invite join needs the resolved call; with null it only logs and returns.
            if (inputGroupCall == null) {
                if (BuildVars.LOGS_ENABLED)
                    ToStringHelper.of(this).warn("Unable to join call, " +
                            "because input group call is not specified!");
                return;
            }
            int account = currentAccount;
            JoinGroupCallConfiguration participantsState = getParticipantsState();
            CallResponseHandler callback = new CallResponseHandler(this, 0);

            CallManager companion = CallManager2.Companion;
            // Existing calls are ended first, then the call is found by id in this account's
            // registry. A missing entry reaches the callback as a CallErrors.NO_CALL error instead
            // of throwing.
            CallManager.endAllCalls();
            long callId = inputGroupCall.id;
            GroupCallManager call = CallRegistry.defaultHints.i(account).a(callId);

            if (call != null)
                call.joinCall(participantsState, new WebPermissionAction(callback, 5, call));
            else
                callback.handle(new Error(CallErrors.NO_CALL));

        } else if (state instanceof JoinRequestChat) {
            JoinRequestChat chatRequest = (JoinRequestChat) state;
            GroupCallManager.Companion.join(
                    chatRequest.accountId, classGuid, getParticipantsState(),
                    chatRequest.inputPeer, new CallResponseHandler(this, 1), joinAsSpeaker
            );
        } else {
            throw new ParcelRuntimeException(6);
        }
    }

    /**
     * Called for OnGroupCallApproved. It sends CountedCall for that call and passes the result,
     * through RequestErrorHandler, to WebPermissionAction selector 20 on this fragment.
     */
    public void onParticipantUpdate(InputGroupCall inputGroupCall) {
        int account = currentAccount;
        WebPermissionAction action = new WebPermissionAction(this, 20, inputGroupCall);

        int requestId = ConnectionsManager.getInstance(account).sendRequest(
                new CountedCall(inputGroupCall, 1),
                new RequestErrorHandler(account, null, action),
                0
        );
        // Binds the request id to this fragment's classGuid.
        ConnectionsManager.getInstance(account).bindRequestToGuid(requestId, classGuid);
    }

    /**
     * Goes idle at once, then runs StateTransitionRunnable selector 0 on this fragment after a 300
     * ms delay.
     */
    public void resetToStart() {
        if (BuildVars.LOGS_ENABLED)
            ToStringHelper.of(this).info("Resetting to start...");

        setMode(IdleAction.INSTANCE);

        AppUtils.postDelayed(new StateTransitionRunnable(this, 0), 300L);
    }

    /**
     * Setting the same mode does nothing while the fragment is alive, but after destruction even
     * an equal mode is cleared and applied again. areEqual handles null on either side.
     */
    public void setMode(PendingAction pendingAction) {
        if (BuildVars.LOGS_ENABLED)
            ToStringHelper.of(this).info("Changing mode from " + mode + " to " + pendingAction);

        if (Intrinsics.areEqual(mode, pendingAction) && !isDestroyed)
            return;

        PendingAction oldAction = mode;

        if (BuildVars.LOGS_ENABLED)
            ToStringHelper.of(this).info("Clearing up old mode...");

        // clear() runs before the assignment and apply() after it, so during apply mode already
        // holds the new action; if apply throws, mode still keeps the new action.
        oldAction.clear();
        mode = pendingAction;

        if (BuildVars.LOGS_ENABLED)
            ToStringHelper.of(this).info("Applying new mode...");

        pendingAction.apply();
    }

    /**
     * An authorized user goes straight to the start mode. Otherwise only an invite request can go
     * on, by checking the invite through sendRequestRetry; any other request shows ErrorModeAction
     * selector 3.
     */
    @Override
    public void onStart() {
        super.onStart();

        if (getUserConfig().isAuthorized()) {
            setMode(createStartMode());

            return;
        }

        JoinRequest state = this.state;
        if (state instanceof JoinRequestInvite) {
            String invite = ((JoinRequestInvite) state).invite;
            CallResponseHandler callback = new CallResponseHandler(this, 2);

            getAccounts().sendRequestRetry(new CheckGroupCallInvite(invite),
                    new CallbackRelay(this, 7, callback), 10);
        } else {
            if (BuildVars.LOGS_ENABLED)
                ToStringHelper.of(this).error("invalid state for " + state);

            setMode(new ErrorModeAction(this, 3));
        }
    }

    /**
     * Picks the router by SDK level: AudioDeviceManager on API 31 and above, LegacyAudioRouter
     * below. Routing is reset on every initialize, before super runs.
     */
    @Override
    public boolean onInitialize() {
        // Lazily creates the shared audio router.
        AudioRouter ar = AudioRouterProvider.instance;
        if (ar == null) {
            synchronized (AudioRouter.class) {
                ar = AudioRouterProvider.instance;
                if (ar == null) {
                    // The application context must already be set; checkNotNull throws otherwise.
                    Context appContext = AppContext.applicationContext;
                    Intrinsics.checkNotNull(appContext);
                    ar = Build.VERSION.SDK_INT >= 31
                            ? new AudioDeviceManager(appContext)
                            : new LegacyAudioRouter(appContext);
                }
                AudioRouterProvider.instance = ar;
            }
        }
        ar.resetRouting();

        super.onInitialize();

        return true;
    }

    /**
     * Closes the video capturer held in the shared configuration and drops to idle before the
     * superclass stops, so a later start finds no capturer left over.
     */
    @Override
    public void onStop() {
        JoinGroupCallConfiguration participantsState = getParticipantsState();

        VideoCapturer capturer = participantsState.capturer;
        if (capturer != null) {
            capturer.close();
        }

        participantsState.capturer = null;
        setMode(IdleAction.INSTANCE);

        super.onStop();
    }


    /**
     * Reacts to call-ended, approved and revoked events and to sign-up approval. The types handled
     * here must match the keys returned by getEventTypes.
     */
    @Override
    public void onEvent(Event event) {
        Intrinsics.checkNotNullParameter(event, "event");
        if (BuildVars.LOGS_ENABLED) {
            ToStringHelper.of(this).info("JoinGroupCallActivity onEvent: " + event);
        }

        if (event instanceof OnGroupCallEnded) {
            PendingAction mode = this.mode;
            if (mode instanceof CancelBarBuilder) {
                long eventCallId = ((OnGroupCallEnded) event).callId;
                CancelBarBuilder cancelBarBuilder = (CancelBarBuilder) mode;

                // Only the end of the call this screen was waiting for resumes the join, and not
                // after destruction. The start mode is set before joinCall, so the join runs from
                // that mode.
                if (eventCallId == cancelBarBuilder.joinId && !isDestroyed) {
                    setMode(createStartMode());
                    joinCall(cancelBarBuilder.inputGroupCall);
                }
            }
        } else if (event instanceof OnGroupCallApproved) {
            onParticipantUpdate(((OnGroupCallApproved) event).inputGroupCall);
        } else if (event instanceof OnGroupCallRevoked) {
            // Revocation, through either this event or a revoking OnSignUpApprove, shows
            // ErrorModeAction selector 2.
            setMode(new ErrorModeAction(this, 2));
        } else if (event instanceof OnSignUpApprove) {
            if (((OnSignUpApprove) event).revoke) {
                setMode(new ErrorModeAction(this, 2));
            } else {
                JoinRequest state = this.state;
                // Approval checks the sign-up again only for invite requests; chat requests just
                // log.
                if (state instanceof JoinRequestInvite) {
                    ConnectionsManager accounts = getAccounts();
                    RequestCallback callback = new RequestCallback(this, 1);
                    accounts.sendRequestRetry(CheckSignUpApproval.INSTANCE, callback, 10);
                } else if (BuildVars.LOGS_ENABLED) {
                    ToStringHelper.of(this).error("invalid state for " + state);
                }
            }
        }
    }

    /**
     * Acts only when the first grant result is 0, Android's PERMISSION_GRANTED. An empty result
     * array gives null and is ignored, and so are other request codes. Code 105 forwards Camera to
     * the join view, and 106 forwards Microphone.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 105: {
                Integer valId = ArrayUtils.firstElement(grantResults);
                if (valId == null || valId != 0)
                    return;

                // viewProvider is null before the view is created; the grant then has no visible
                // effect.
                JoinCallViewProvider provider = (JoinCallViewProvider) this.viewProvider;
                if (provider != null)
                    provider.joinView.onControlRequested(CallControl.Camera);

                break;
            }
            case 106: {
                Integer valId = ArrayUtils.firstElement(grantResults);
                if (valId == null || valId != 0)
                    return;

                JoinCallViewProvider provider = (JoinCallViewProvider) this.viewProvider;
                if (provider != null)
                    provider.joinView.onControlRequested(CallControl.Microphone);

                break;
            }
        }
    }

    /**
     * These are the event keys the fragment subscribes to; adding a branch in onEvent needs its
     * key here too.
     */
    @Override
    public ArrayList getEventTypes() {
        return GestureExclusionRects.toList(new EventKey[]{
                OnGroupCallEnded.KEY, OnGroupCallApproved.KEY, OnGroupCallRevoked.KEY,
                OnSignUpApprove.KEY
        });
    }

    /**
     * The title says start when no call is registered for the chat yet, and join otherwise; menu
     * clicks go to CallResponseHandler selector 3.
     */
    @Override
    public ActionBar createDialog(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");

        ActionBar dialog = super.createDialog(context);
        dialog.setup();
        dialog.setActionBarMenuOnItemClick(new SwitchableAction(new CallResponseHandler(this, 3)));
        dialog.setTitle(getStringRes(isChannelCall() ? R.string.VoipChatStart : R.string.VoipChatJoin));

        return dialog;
    }

    /**
     * Returns the same dialog that createDialog builds.
     */
    @Override
    public ActionBar createDialog2(Context context) {
        return this.createDialog(context);
    }

}

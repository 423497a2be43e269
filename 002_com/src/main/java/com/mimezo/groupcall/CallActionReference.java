/*
 * A single function-object class that forwards one argument to a method on a bound receiver, with
 * callId choosing which of many unrelated targets runs. The targets cover call control clicks,
 * call errors, participant updates, login and email codes, chip colors, audio device choice,
 * country search results, invite links and the join-as-speaker flag. invoke casts both p0 and the
 * inherited receiver to the types the chosen case expects and then returns Unit.INSTANCE. The
 * receiver, the argument type and the callId given to the constructor must therefore match. The
 * largest branch handles group call control buttons: camera, microphone, leaving, audio output,
 * the options menu and camera rotation.
 */
package com.mimezo.groupcall;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;

import com.mimezo.audio.AudioDevice;
import com.mimezo.audio.AudioRouter;
import com.mimezo.audio.AudioRouterProvider;
import com.mimezo.audio.EarpieceDevice;
import com.mimezo.audio2.AudioDeviceManager;
import com.mimezo.auth.EditEmailFragment;
import com.mimezo.auth2.VerifyEmail;
import com.mimezo.call.CallManager2;
import com.mimezo.call2.CallButton;
import com.mimezo.call2.CallFragment;
import com.mimezo.callaudio.LegacyAudioDeviceManager;
import com.mimezo.calls.CameraFacing;
import com.mimezo.calls.CameraSource;
import com.mimezo.calls.ScreenCaptureSession;
import com.mimezo.calls.SoundPlayer;
import com.mimezo.calls.VideoSource;
import com.mimezo.groupcall4.GroupCallInstance;
import com.mimezo.chatui.ResultCallback;
import com.mimezo.chatui.SwitchRunnable;
import com.mimezo.chip.IconView;
import com.mimezo.clicks.ActionBarLayout;
import com.mimezo.ui.ActionBar.AlertDialog;
import com.mimezo.clicks.Theme;
import com.mimezo.content.ChipView;
import com.mimezo.core.ParcelRuntimeException;
import com.mimezo.countrysearch.CountrySearchFragment;
import com.mimezo.groupcall4.CallInstance;
import com.mimezo.groupcall4.CallStage;
import com.mimezo.groupcall4.GroupCallManager;
import com.mimezo.groupcall4.VideoController;
import com.mimezo.groupcall5.CallMenuActionHandler;
import com.mimezo.groupcall5.DialogClickListener;
import com.mimezo.groupcall5.GroupCallFragment;
import com.mimezo.groupcall5.JoinCallFragment;
import com.mimezo.groupcall5.PopupDismissListener;
import com.mimezo.groupcall5.PresenterState;
import com.mimezo.core2.Unit;
import com.mimezo.logging.Logs;
import com.mimezo.login.PhoneCodeFragment;
import com.mimezo.login.VerificationParams;
import com.mimezo.messenger.R;
import com.mimezo.network.StreamKeyInfo;
import com.mimezo.schema.GroupCallItem;
import com.mimezo.schema.GroupCallParticipant;
import com.mimezo.support.AppUtils;
import com.mimezo.support.DensityUtils;
import com.mimezo.tasks.DelayedAction;
import com.mimezo.tasks2.AppContext;
import com.mimezo.messenger.BuildVars;
import com.mimezo.callbacks2.Function1;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.wn.g;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.locks.ReentrantLock;

public final class CallActionReference extends g implements Function1 {
    /**
     * Fixed at construction and read by invoke on each call to pick the case; it never changes
     * afterwards.
     */
    public final int callId;


    /**
     * The first seven arguments go unchanged to the superclass; only the last int is kept here, as
     * callId.
     */
    public CallActionReference(int i, Object obj, Class cls, String str, String str2, int i2, int i3, int i4) {
        super(i, obj, cls, str, str2, i2, i3);
        this.callId = i4;
    }


    // Each id selects the bound method this reference forwards to
    @Override
    public final Object invoke(Object p0) {
        // Each case casts this.receiver to its own type, so a callId paired with the wrong
        // receiver or argument type fails with ClassCastException. Every case that completes
        // returns Unit.INSTANCE.
        int i = callId;
        Animatable animatable = null;
        switch (i) {
            case 0:
                CallControl callControl = (CallControl) p0;
                // checkNotNullParameter throws at once on a null argument. Cases without it, such
                // as 1, 11 and 12, pass a null straight on to the target.
                Intrinsics.checkNotNullParameter(callControl, "p0");
                ((CallControlsListener) this.receiver).onControlClick(callControl);
                return Unit.INSTANCE;
            case 1:
                Throwable error = (Throwable) p0;
                ((GroupCallInstance) this.receiver).onError(error);
                return Unit.INSTANCE;
            case 2:
                Intrinsics.checkNotNullParameter((Set) p0, "p0");
                com.mimezo.l1.f l = (com.mimezo.l1.f) this.receiver;
                ReentrantLock reentrantLock = l.d;
                // The lock is released in finally, so an exception while the values are read
                // cannot leave it held.
                reentrantLock.lock();
                List observers;
                try {
                    observers = com.mimezo.in.j.F((Iterable) l.c.values());
                } finally {
                    reentrantLock.unlock();
                }
                Iterator iterator = ((Iterable) observers).iterator();
                if (iterator.hasNext()) {
                    ((com.mimezo.l1.k) iterator.next()).getClass();
                    throw null;
                }
                return Unit.INSTANCE;
            case 3:
                GroupCallParticipant participant = (GroupCallParticipant) p0;
                Intrinsics.checkNotNullParameter(participant, "p0");
                GroupCallManager callManager = (GroupCallManager) this.receiver;
                callManager.getClass();
                boolean amModerator = participant.muted || participant.mutedByYou;
                boolean isMicrophoneOn = callManager.isMicrophoneOn();
                callManager.isVideoActive();
                // With the microphone on, the test reduces to amModerator, so the mic is toggled
                // off when the participant is muted or mutedByYou. Example: mic on and muted true
                // gives false != true, which toggles it. With the mic off, nothing happens.
                if (!isMicrophoneOn != amModerator && isMicrophoneOn) {
                    callManager.toggleMicrophone();
                }
                return Unit.INSTANCE;
            case 4:
                Intrinsics.checkNotNullParameter((GroupCallParticipant) p0, "p0");
                CallStage callStage = ((GroupCallManager) this.receiver).callState;
                // The sound plays only while the call state is a CallInstance; other stages ignore
                // the event.
                if (callStage instanceof CallInstance) {
                    SoundPlayer soundManager = ((CallInstance) callStage).getSoundManager();
                    soundManager.getClass();
                    boolean soundLogging = BuildVars.LOGS_ENABLED;
                    // play's return value replaces playbackRate, so the next play call receives
                    // the value this one produced.
                    soundManager.playbackRate = soundManager.play(1.0f, R.raw.voip_raise_hand, soundManager.playbackRate, false);
                }
                return Unit.INSTANCE;
            case 5:
                String code = (String) p0;
                Intrinsics.checkNotNullParameter(code, "p0");
                ((PhoneCodeFragment) this.receiver).onCodeEntered(code);
                return Unit.INSTANCE;
            case 6:
                String emailCode = (String) p0;
                Intrinsics.checkNotNullParameter(emailCode, "p0");
                EditEmailFragment editEmailFragment = (EditEmailFragment) this.receiver;
                editEmailFragment.getClass();
                Intrinsics.checkNotNullParameter(emailCode, "code");
                // The loading view is shown before the request is sent. It may not exist yet,
                // hence the null check.
                View view = editEmailFragment.getViewState().loadingView;
                if (view != null) {
                    view.setVisibility(0);
                }
                StreamKeyInfo accountController = editEmailFragment.getStreamKeyInfo();
                VerificationParams verificationParams = editEmailFragment.email;
                String address = verificationParams.address;
                long hash = verificationParams.hash;
                // The request carries the stored address and hash together with the entered code.
                // Its id is then passed to bindRequest along with the fragment's state.
                int requestId = accountController.sendRequest(new VerifyEmail(address, hash, emailCode), new ResultCallback(3, editEmailFragment), 10);
                StreamKeyInfo resolver = editEmailFragment.getStreamKeyInfo();
                resolver.bindRequest(requestId, editEmailFragment.state);
                return Unit.INSTANCE;
            case 7:
                ((ChipView) this.receiver).setTextColor(((Number) p0).intValue());
                return Unit.INSTANCE;
            case 8:
                AudioDevice device = (AudioDevice) p0;
                Intrinsics.checkNotNullParameter(device, "p0");
                ((CallManager2) this.receiver).setAudioDevice(device);
                return Unit.INSTANCE;
            case 9:
                CallButton button = (CallButton) p0;
                Intrinsics.checkNotNullParameter(button, "p0");
                ((CallFragment) this.receiver).handleButtonClick(button);
                return Unit.INSTANCE;
            case 10:
                ArrayList it = (ArrayList) p0;
                Intrinsics.checkNotNullParameter(it, "p0");
                CountrySearchFragment countrySearchFragment = (CountrySearchFragment) this.receiver;
                countrySearchFragment.getClass();
                // The list is handed on through AppUtils.post rather than handled inline.
                AppUtils.post(new SwitchRunnable(countrySearchFragment, 29, it));
                return Unit.INSTANCE;
            case 11:
                String inviteLink = (String) p0;
                ((GroupCallFragment) this.receiver).copyInviteLink(inviteLink);
                return Unit.INSTANCE;
            case 12:
                String link = (String) p0;
                ((GroupCallFragment) this.receiver).copyInviteLink(link);
                return Unit.INSTANCE;
            case 13:
                CallControl control = (CallControl) p0;
                Intrinsics.checkNotNullParameter(control, "p0");
                GroupCallFragment groupCallFragment = (GroupCallFragment) this.receiver;
                groupCallFragment.getClass();
                // The branch is chosen by the control's ordinal, not its name, so reordering the
                // CallControl constants changes which action runs. Ordinals above 5 throw.
                switch (control.ordinal()) {
                    case 0:
                        Context cameraContext = groupCallFragment.getContext();
                        // A result of 0 means PackageManager.PERMISSION_GRANTED. Without the
                        // permission the camera is not toggled; the permission is requested with
                        // code 105 instead, and the microphone branch below uses 106.
                        if (cameraContext != null && cameraContext.checkSelfPermission("android.permission.CAMERA") == 0) {
                            groupCallFragment.callManager.toggleCamera();
                        } else {
                            Activity cameraActivity = groupCallFragment.getContext();
                            if (cameraActivity != null) {
                                cameraActivity.requestPermissions(new String[]{"android.permission.CAMERA"}, 105);
                            }
                        }
                        return Unit.INSTANCE;
                    case 1:
                        Context context = groupCallFragment.getContext();
                        if (context != null && context.checkSelfPermission("android.permission.RECORD_AUDIO") == 0) {
                            groupCallFragment.callManager.toggleMicrophone();
                        } else {
                            Activity micActivity = groupCallFragment.getContext();
                            if (micActivity != null) {
                                micActivity.requestPermissions(new String[]{"android.permission.RECORD_AUDIO"}, 106);
                            }
                        }
                        return Unit.INSTANCE;
                    case 2:
                        final PresenterState presenterState2 = (PresenterState) groupCallFragment.presenterState;
                        if (presenterState2 != null) {
                            // The End button is disabled first, before either leave path, and
                            // nothing in this branch turns it back on.
                            presenterState2.controlsView.setButtonEnabled(CallControl.End, false);
                        }
                        GroupCallManager manager = groupCallFragment.callManager;
                        GroupCallItem callUpdate = manager.lastCallUpdate;
                        // A confirmation dialog appears only when a last call update exists and
                        // allows discarding the call. Otherwise the user leaves at once.
                        if (callUpdate != null && callUpdate.canDiscard) {
                            final Activity dialogContext = groupCallFragment.getContext();
                            final Theme theme = groupCallFragment.theme;
                            AlertDialog builder = new AlertDialog(0, dialogContext, theme);
                            builder.title = groupCallFragment.getStringRes(R.string.EndGroupCallTitle);
                            builder.setOnDismissListener(new DelayedAction(18, groupCallFragment));
                            String leaveAndEnd = groupCallFragment.getStringRes(R.string.LeaveAndEndCall);
                            // The positive button is labelled leave-and-end and the negative one
                            // leave; the kinds 0 and 1 tell the two DialogClickListener instances
                            // apart.
                            DialogClickListener leaveAndEndListener = new DialogClickListener(groupCallFragment, 0);
                            builder.positiveButtonText = leaveAndEnd;
                            builder.positiveButtonListener = leaveAndEndListener;
                            String leave = groupCallFragment.getStringRes(R.string.LeaveCall);
                            DialogClickListener leaveListener = new DialogClickListener(groupCallFragment, 1);
                            builder.negativeButtonText = leave;
                            builder.negativeButtonListener = leaveListener;
                            try {
                                builder.show();
                            } catch (Exception e) {
                                if (BuildVars.LOGS_ENABLED) {
                                    Logs.forObject(groupCallFragment).error("Unable to show dialog", e);
                                }
                                groupCallFragment.callManager.leaveCall(true);
                            }
                        } else {
                            manager.leaveCall(true);
                        }
                        return Unit.INSTANCE;
                    case 3:
                        // Without two audio devices, the output selector is opened instead of
                        // toggling the device.
                        if (!groupCallFragment.callManager.hasTwoAudioDevices()) {
                            PresenterState presenterState5 = (PresenterState) groupCallFragment.presenterState;
                            if (presenterState5 != null) {
                                presenterState5.outputSelector.open();
                            }
                        } else {
                            PresenterState presenterState = (PresenterState) groupCallFragment.presenterState;
                            IconView outputButton = presenterState != null ? presenterState.controlsView.getButton(CallControl.OutputDevice) : null;
                            if (outputButton != null) {
                                // The output button is made unclickable and disabled before
                                // switching, and this branch does not re-enable it.
                                outputButton.setClickable(false);
                                outputButton.setEnabled(false);
                            }
                            GroupCallManager manager1 = groupCallFragment.callManager;
                            manager1.getClass();
                            AudioRouter audioRouter = AudioRouterProvider.instance;
                            // Double-checked lazy creation of the shared AudioRouter: the second
                            // null check inside the lock stops two threads from each building one.
                            // API 31 and above get AudioDeviceManager, and older versions get
                            // LegacyAudioDeviceManager.
                            if (audioRouter == null) {
                                synchronized (AudioRouter.class) {
                                    audioRouter = AudioRouterProvider.instance;
                                    if (audioRouter == null) {
                                        Context context2 = AppContext.applicationContext;
                                        Intrinsics.checkNotNull(context2);
                                        audioRouter = Build.VERSION.SDK_INT >= 31 ? new AudioDeviceManager(context2) : new LegacyAudioDeviceManager(context2);
                                    }
                                    AudioRouterProvider.instance = audioRouter;
                                }
                            }
                            // hasTwoAudioDevices is asked again once the router exists; if it
                            // reports false, no device is switched.
                            if (!manager1.hasTwoAudioDevices()) {
                                boolean routeLogging = BuildVars.LOGS_ENABLED;
                            } else {
                                // Toggle between the first two devices, falling back to the earpiece
                                List availableDevices = audioRouter.getAvailableDevices();
                                AudioDevice activeDevice = audioRouter.getActiveDevice();
                                Intrinsics.checkNotNullParameter(availableDevices, "<this>");
                                // Example: with available [A, B], an active A gives index 0 and
                                // picks B, and an active B gives 1 and picks A. An active device
                                // missing from the list gives -1 and falls back to the earpiece,
                                // as does any index of 2 or more. get(1) needs at least two
                                // entries.
                                int indexOf = availableDevices.indexOf(activeDevice);
                                AudioDevice nextDevice;
                                if (indexOf != 0) {
                                    if (indexOf != 1) {
                                        boolean fallbackLogging = BuildVars.LOGS_ENABLED;
                                        nextDevice = EarpieceDevice.instance;
                                    } else {
                                        nextDevice = (AudioDevice) audioRouter.getAvailableDevices().get(0);
                                    }
                                } else {
                                    nextDevice = (AudioDevice) audioRouter.getAvailableDevices().get(1);
                                }
                                manager1.setAudioDevice(nextDevice);
                            }
                        }
                        return Unit.INSTANCE;
                    case 4:
                        // A popup is built only while bottomPanel is null, so repeated taps do not
                        // stack menus. The new popup is stored in bottomPanel before it is shown.
                        if (groupCallFragment.bottomPanel == null) {
                            final Activity context4 = groupCallFragment.getContext();
                            Intrinsics.checkNotNullExpressionValue(context4, "getContext(...)");
                            CallOptionsPopup menuPopup = new CallOptionsPopup(context4, groupCallFragment.theme, new CallMenuActionHandler(groupCallFragment, 1));
                            menuPopup.setOnDismissListener(new PopupDismissListener(groupCallFragment, 1));
                            groupCallFragment.bottomPanel = menuPopup;
                            final PresenterState presenterState3 = (PresenterState) groupCallFragment.presenterState;
                            if (presenterState3 != null) {
                                final View view2 = presenterState3.controlsView;
                                final ActionBarLayout actionBarLayout = groupCallFragment.parentLayout;
                                int[] location = new int[2];
                                view2.getLocationOnScreen(location);
                                int width = view2.getWidth();
                                int measuredWidth = menuPopup.getContentLayout().getMeasuredWidth();
                                int measuredHeight = menuPopup.getContentLayout().getMeasuredHeight();
                                // The popup's bottom-right corner sits 16dp left of the controls'
                                // right edge and 8dp above their top. Example at 3 px per dp:
                                // controls at x 100 and top 1800, width 600, popup 300x400, gives
                                // x = 100+600-300-48 = 352 and y = 1800-400-24 = 1376. The content
                                // layout must already be measured, or its size reads as 0.
                                menuPopup.showAtLocation(actionBarLayout, 0, ((location[0] + width) - measuredWidth) - DensityUtils.dpToPxInt(16), (location[1] - measuredHeight) - DensityUtils.dpToPxInt(8));
                            }
                        }
                        return Unit.INSTANCE;
                    case 5:
                        GroupCallManager manager2 = groupCallFragment.callManager;
                        CallStage callStage2 = manager2.callState;
                        // Only a CallInstance stage has a video controller; for any other stage
                        // only the animation below runs.
                        if (callStage2 instanceof CallInstance) {
                            VideoController videoController = ((CallInstance) callStage2).getInstance();
                            videoController.getClass();
                            if (BuildVars.LOGS_ENABLED) {
                                Logs.forObject(videoController).debug("Switching outgoing video...");
                            }
                            VideoSource source = videoController.videoSource;
                            // A screen capture source is switched with TRUE. A camera source
                            // passes true when the current camera is not the front one. Any other
                            // source throws ParcelRuntimeException(6).
                            if (source instanceof ScreenCaptureSession) {
                                videoController.switchOutgoingVideo(Boolean.TRUE);
                            } else {
                                if (!(source instanceof CameraSource)) {
                                    throw new ParcelRuntimeException(6);
                                }
                                videoController.switchOutgoingVideo(((CameraSource) source).getCamera().facing != CameraFacing.FrontCamera);
                            }
                        }
                        PresenterState presenterState4 = (PresenterState) groupCallFragment.presenterState;
                        IconView rotateButton;
                        // The rotate button's drawable animates if it is Animatable, whether or
                        // not the video was switched above.
                        Drawable background = (presenterState4 == null || (rotateButton = presenterState4.controlsView.getButton(CallControl.RotateCamera)) == null) ? null : rotateButton.getDrawable();
                        if (background instanceof Animatable) {
                            animatable = (Animatable) background;
                        }
                        if (animatable != null) {
                            animatable.start();
                        }
                        return Unit.INSTANCE;
                    default:
                        throw new ParcelRuntimeException(6);
                }
            case 14:
                AudioDevice selectedDevice = (AudioDevice) p0;
                Intrinsics.checkNotNullParameter(selectedDevice, "p0");
                ((GroupCallManager) this.receiver).setAudioDevice(selectedDevice);
                return Unit.INSTANCE;
            default:
                // Any callId not listed, from 15 up or negative, lands here. p0 must be a non-null
                // Boolean.
                boolean joinAsSpeaker = ((Boolean) p0).booleanValue();
                ((JoinCallFragment) this.receiver).joinAsSpeaker = joinAsSpeaker;
                return Unit.INSTANCE;
        }
    }
}

/*
 * Hosts the UI of one call session in a window that can show over the lock screen and shrink into
 * picture-in-picture. onCreate attaches only when CallSessionRegistry.current carries the intent's
 * session id; it builds a container, an insets layout and an ActionBarLayout around the session's
 * fragment, and registers a receiver for the three PiP action broadcasts. Static flags shared
 * across instances track the PiP state through start, stop, PiP change and destroy, and each
 * change posts OnPhoneCallVisibilityChanged. Lifecycle, back, low-memory and permission callbacks
 * are passed on to the action bar layout or the session fragment.
 */
package com.mimezo.ui.calls;

import android.app.PendingIntent;
import android.app.PictureInPictureParams;
import android.app.RemoteAction;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.drawable.Icon;
import android.os.Build;
import android.os.Bundle;
import android.util.Rational;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.mimezo.calls.ui.SwitchTask;
import android.app.Activity;
import com.mimezo.call.BaseCallState;
import com.mimezo.call.CallManager2;
import com.mimezo.call.UiDataState;
import com.mimezo.call2.CallContainer;
import com.mimezo.call2.CallFragment;
import com.mimezo.call2.CallLayoutHolder;
import com.mimezo.call2.CallSession;
import com.mimezo.call2.CallSessionRegistry;
import com.mimezo.call2.CallViews;
import com.mimezo.call2.SetPip;
import com.mimezo.call2.VideoCallView;
import com.mimezo.calls.CallNotificationPermissionsHelper;
import com.mimezo.clicks.ActionBarLayout;
import com.mimezo.clicks.BaseFragment;
import com.mimezo.clicks.LayoutCallbacks;
import com.mimezo.collections.ArrayUtils;
import com.mimezo.components.SystemInsetsLayout;
import com.mimezo.display.WindowEdgeHelper;
import com.mimezo.events2.EventBus;
import com.mimezo.events2.OnPhoneCallVisibilityChanged;
import com.mimezo.events2.OnRequestPermissionsResult;
import com.mimezo.mlkit.support.ModelHolder;
import com.mimezo.homecountry.CrashReporter;
import com.mimezo.ui.Components.LayoutHelper;
import com.mimezo.logging.AndroidLogger;
import com.mimezo.messenger.R;
import com.mimezo.messenger.voip.ScreenCaptureHelper;
import com.mimezo.messenger.voip.VoipProjectionService;
import com.mimezo.permissions.PermissionDispatcher;
import com.mimezo.tasks.ContentColumn;
import com.mimezo.tasks.DispatchReceiver;
import com.mimezo.tasks2.AndroidUtilities;
import com.mimezo.tasks2.AppContext;
import com.mimezo.messenger.BuildVars;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicLong;

public final class CallHolderActivity extends Activity
        implements LayoutCallbacks {

    /**
     * Broadcast actions for the PiP buttons, prefixed with the package name so they match the
     * receiver filter built in onCreate.
     */
    public static final String muteAction;
    public static final String endCallAction;
    public static final String cameraAction;
    /**
     * Set from onPictureInPictureModeChanged; cleared by onStop (unless PiP is being entered) and
     * by onDestroy.
     */
    public static boolean isInPictureInPicture;
    /**
     * Becomes true once PiP has been entered and stays true until the next start, stop or destroy.
     */
    public static boolean pipWasEntered;
    /**
     * Points at the live instance after onCreate; onDestroy clears it only when ModelHolder
     * reports this activity.
     */
    public static WeakReference activeInstance;
    public static final Rational pipAspectRatio;
    public CallLayoutHolder controller;
    public final ArrayList listItems = new ArrayList();
    /**
     * Stays -1 when the intent carries no session id, and then no registered session can match it.
     */
    public long sessionId = -1L;
    public CallSession currentSession;
    /**
     * True only while an enterPictureInPictureMode request is in flight, so onStop leaves the PiP
     * flags alone during it.
     */
    public boolean enteringPip;
    /**
     * Records whether pipReceiver was registered, so onDestroy unregisters it once and only when
     * it was registered.
     */
    public boolean receiverRegistered;
    public final DispatchReceiver pipReceiver = new DispatchReceiver(11, this);

    static {
        Context context = AppContext.context;
        muteAction = (context != null ? context.getPackageName() : null) + ".ACTION_MUTE";
        endCallAction = (context != null ? context.getPackageName() : null) + ".ACTION_END_CALL";
        cameraAction = (context != null ? context.getPackageName() : null) + ".ACTION_CAMERA";
        activeInstance = new WeakReference<>(null);
        pipAspectRatio = new Rational(3, 4);
    }

    /**
     * On API 26 and later this rebuilds the PiP params, so the buttons follow the current
     * microphone and camera state.
     */
    public static final void updatePipParams(CallHolderActivity activity) {
        if (Build.VERSION.SDK_INT >= 26) {
            activity.setPictureInPictureParams(activity.buildPipParams());
        }
    }

    public final PictureInPictureParams buildPipParams() {
        PictureInPictureParams.Builder builder = new PictureInPictureParams.Builder().setAspectRatio(pipAspectRatio);
        String muteAction = CallHolderActivity.muteAction;
        // Distinct request codes 0, 1 and 2 keep the three PendingIntents apart; setPackage keeps
        // each broadcast inside this app.
        PendingIntent muteIntent = PendingIntent.getBroadcast(this, 0, new Intent(muteAction).setPackage(getPackageName()), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        String endAction = CallHolderActivity.endCallAction;
        PendingIntent endIntent = PendingIntent.getBroadcast(this, 1, new Intent(endAction).setPackage(getPackageName()), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        String cameraAction = CallHolderActivity.cameraAction;
        PendingIntent cameraIntent = PendingIntent.getBroadcast(this, 2, new Intent(cameraAction).setPackage(getPackageName()), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        CallManager2 call = getCurrentCall();

        // When the call's microphone is off, the icon and title switch to unmute; with no call the
        // button shows the plain mute state.
        RemoteAction muteRemoteAction = new RemoteAction(Icon.createWithResource(this, (call != null && !call.microphoneEnabled) ? R.drawable.ic_microphone_cancel_24 : R.drawable.ic_microphone_default_24), call != null && !call.microphoneEnabled ? getString(R.string.VoipUnmute) : getString(R.string.VoipMute), getString(R.string.VoipMute), muteIntent);

        RemoteAction endRemoteAction = new RemoteAction(Icon.createWithResource(this, R.drawable.ic_call_end_24), getString(R.string.VoipEndCall), getString(R.string.VoipEndCall), endIntent);
        CallManager2 cameraCall = this.getCurrentCall();
        // The camera icon shows the active state only for a call whose video is active; with no
        // call it shows the cancelled icon.
        RemoteAction cameraRemoteAction = new RemoteAction(Icon.createWithResource(this, cameraCall != null && cameraCall.isVideoActive() ? R.drawable.ic_videocall_default_rounded_24 : R.drawable.ic_videocall_cancel_rounded_24), getString(R.string.VoipCamera), getString(R.string.VoipCamera), cameraIntent);
        return builder.setActions(ArrayUtils.asList(new RemoteAction[]{
                muteRemoteAction,
                endRemoteAction,
                cameraRemoteAction
        })).build();
    }

    /**
     * PiP is attempted only for a call whose state is a BaseCallState, on API 26+ and on devices
     * with the PiP feature; otherwise it returns false.
     */
    public final boolean enterPip() {
        CallManager2 call = this.getCurrentCall();
        if ((call != null && call.state instanceof BaseCallState) && Build.VERSION.SDK_INT >= 26
                && getPackageManager().hasSystemFeature("android.software.picture_in_picture")) {
            boolean success;
            try {
                // The flag is raised before the request and dropped again on refusal or on any
                // throwable, so a failed attempt never leaves onStop skipping its reset.
                enteringPip = true;
                success = this.enterPictureInPictureMode(this.buildPipParams());
                if (!success) {
                    enteringPip = false;
                }

            } catch (Throwable e) {
                enteringPip = false;
                if (BuildVars.LOGS_ENABLED) {
                    AndroidLogger.defaultLogger.e(e);
                }

                success = false;
            }

            return success;
        }
        return false;
    }


    /**
     * Returns null when no session is attached.
     */
    public final CallManager2 getCurrentCall() {
        CallSession session = this.currentSession;
        return session != null ? session.call : null;
    }

    @Override
    public final void finish() {
        super.finish();
        overridePendingTransition(0, R.anim.slide_out_down);
    }

    @Override
    public final boolean canOpenFragment(BaseFragment fragment, ActionBarLayout actionBarLayout) {
        return true;
    }

    /**
     * With one fragment or fewer left, back finishes the activity and returns false; with more, or
     * with no stack, it returns true so the layout handles it.
     */
    @Override
    public final boolean handleBack(ActionBarLayout actionBarLayout) {
        ArrayList fragmentsStack = actionBarLayout.fragments;
        if (fragmentsStack != null && fragmentsStack.size() <= 1) {
            this.finish();
            return false;
        } else {
            return true;
        }
    }

    @Override
    public final boolean isOverlayEnabled() {
        return false;
    }

    @Override
    public final boolean canCloseFragment(BaseFragment fragment, boolean backInside, boolean backGesture, ActionBarLayout actionBarLayout) {
        return true;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result for request code 520 is passed to ScreenCaptureHelper; other codes only reach
        // super.
        if (requestCode == 520) {
            VoipProjectionService projectionService = VoipProjectionService.instance;
            ScreenCaptureHelper.onCaptureResult(this, resultCode, data);
        }

    }

    @Override
    public final void onBackPressed() {
        CallSession session = this.currentSession;
        CallFragment fragment = session != null ? session.fragment : null;
        // With no session fragment, back keeps its default behaviour.
        if (fragment != null) {
            CallViews views = (CallViews) fragment.viewProvider;
            // Without a visible emoji hint, back tries to shrink the call into picture-in-picture first
            if (views == null || !views.emojiRationalHint.isShown()) {
                if (!this.enterPip()) {
                    super.onBackPressed();
                }
                return;
            }
        }

        super.onBackPressed();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // API 27+ uses the lock-screen and turn-screen-on methods; older releases add window flags
        // instead.
        if (Build.VERSION.SDK_INT >= 27) {
            setShowWhenLocked(true);
            setTurnScreenOn(true);
        } else {
            getWindow().addFlags(
                    2621568);
        }
        requestWindowFeature(1);
        this.setTheme(R.style.Theme_TMessages);
        getWindow().setBackgroundDrawableResource(R.drawable.transparent);
        getWindow().setStatusBarColor(0);
        getWindow().setNavigationBarColor(0);
        Window window = getWindow();
        // Edge-to-edge is applied per API level: the helper for 35+ and for 30+, system UI
        // visibility bits below that.
        if (Build.VERSION.SDK_INT >= 35) {
            WindowEdgeHelper.applyActivityEdgeToEdge(window);
        } else if (Build.VERSION.SDK_INT >= 30) {
            WindowEdgeHelper.applyLegacyEdgeToEdge(window);
        } else {
            View decorView = window.getDecorView();
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | 0x700);
        }
        // The orientation request is skipped on API 26, and any throwable from it is reported
        // rather than stopping creation.
        if (Build.VERSION.SDK_INT != 26) {
            try {
                this.setRequestedOrientation(1);
            } catch (Throwable e) {
                CrashReporter.report(e);
            }
        }

        super.onCreate(savedInstanceState);
        this.sessionId = this.getIntent().getLongExtra("extra_session_id", -1L);

        AtomicLong sessionIds = CallSessionRegistry.sessionIds;
        CallSession registered = CallSessionRegistry.current;
        // The activity attaches only to the registry's current session with the same id. Example:
        // intent id 7 and registered id 7 attach; registered id 8, or no registered session,
        // finishes at once.
        if (registered == null || registered.sessionId != this.sessionId) {
            registered = null;
        }

        CallSession session = registered;
        if (registered == null) {
            this.finish();
        } else {
            this.currentSession = session;
            AndroidUtilities.initialize(this);
            // Views nest as container, insets root, RelativeLayout and ActionBarLayout; the root
            // and the action layout hold references to each other.
            ActionBarLayout actionLayout = new ActionBarLayout(this);
            SystemInsetsLayout root = new SystemInsetsLayout(this);
            this.controller = new CallLayoutHolder(actionLayout, root);


            CallContainer container = new CallContainer(this);

            container.backTask = new SwitchTask(23, this);


            container.addView(root, -1, -1);
            this.setContentView(container, new ViewGroup.LayoutParams(-1, -1));
            RelativeLayout contents = new RelativeLayout(this);
            root.addView(contents, LayoutHelper.createFrame(-1, -1));
            contents.addView(actionLayout, LayoutHelper.createFrame(-1, -1));
            root.host = actionLayout;
            actionLayout.insetsLayout = root;
            actionLayout.setItems(this.listItems);
            actionLayout.callbacks = this;
            actionLayout.prepare();
            // The session's fragment is the first fragment on the stack, which handleBack treats
            // as the last one.
            actionLayout.addFragment(session.fragment, -1);
            actionLayout.refresh();
            IntentFilter pipReceiverIntentFilter = new IntentFilter();
            pipReceiverIntentFilter.addAction(muteAction);
            pipReceiverIntentFilter.addAction(endCallAction);
            pipReceiverIntentFilter.addAction(cameraAction);

            // The receiver is registered under the same PiP condition that enterPip checks, and
            // receiverRegistered records it.
            if (Build.VERSION.SDK_INT >= 26
                    && this.getPackageManager().hasSystemFeature("android.software.picture_in_picture")) {
                this.registerReceiver(this.pipReceiver, pipReceiverIntentFilter, 4);
                this.receiverRegistered = true;
            }

            // Both references are weak, so publishing them does not keep the activity alive.
            activeInstance = new WeakReference<>(this);
            CallSessionRegistry.activity = new WeakReference<>(this);
        }
    }

    @Override
    public final void onDestroy() {
        // Session and controller are cleared first, so callbacks arriving later find nothing to
        // forward to.
        CallSession session = this.currentSession;
        this.currentSession = null;
        this.controller = null;
        if (this.receiverRegistered) {
            this.receiverRegistered = false;
            this.unregisterReceiver(this.pipReceiver);
        }

        // Cleanup of the session runs only when the activity is finishing, not when it is
        // destroyed for recreation.
        if (this.isFinishing()) {
            if (session != null) {
                session.fragment.onStop();
            }

            AtomicLong sessionIds = CallSessionRegistry.sessionIds;
            long finishedSessionId = this.sessionId;
            CallSession registered = CallSessionRegistry.current;
            // The registry is cleared only if it still holds this session, so a newer session
            // registered since then stays.
            if (registered != null && registered.sessionId == finishedSessionId) {
                CallSessionRegistry.current = null;
            }
        }

        if (ModelHolder.getCallHolderActivity() == this) {
            CallHolderActivity.activeInstance = new WeakReference<>(null);
        }
        // The visibility event is posted only when a PiP flag was actually set.
        if (isInPictureInPicture || CallHolderActivity.pipWasEntered) {
            CallHolderActivity.isInPictureInPicture = false;
            CallHolderActivity.pipWasEntered = false;
            EventBus.GLOBAL.post(OnPhoneCallVisibilityChanged.INSTANCE);
        }
        super.onDestroy();
    }

    @Override
    public final void onLowMemory() {
        super.onLowMemory();
        CallLayoutHolder controller = this.controller;
        if (controller != null) {
            ActionBarLayout actionBar = controller.actionBar;
            if (actionBar != null) {
                actionBar.onLowMemory();
            }
        }
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        this.setIntent(intent);
        // An intent for another session replaces getIntent() but does not switch the attached
        // session; only the same id refreshes the layout.
        if (intent.getLongExtra("extra_session_id", -1L) == this.sessionId) {
            CallLayoutHolder controller = this.controller;
            if (controller != null) {
                ActionBarLayout actionBar = controller.actionBar;
                if (actionBar != null) {
                    actionBar.refresh();
                }
            }
        }

    }

    @Override
    public final void onPause() {
        super.onPause();
        CallLayoutHolder controller = this.controller;
        if (controller != null) {
            ActionBarLayout actionBar = controller.actionBar;
            if (actionBar != null) {
                actionBar.onPause();
            }
        }

    }

    @Override
    public final void onPictureInPictureModeChanged(boolean inPip, Configuration newConfig) {
        super.onPictureInPictureModeChanged(inPip, newConfig);
        CallSession session = this.currentSession;
        CallFragment fragment = session != null ? session.fragment : null;
        if (fragment != null) {
            UiDataState uiData = fragment.callState.uiData;
            // The UI is changed only when the PiP state differs from what the fragment's state
            // already holds.
            if (uiData.pip != inPip) {
                uiData.pip = inPip;
                fragment.applyState(null, fragment.currentState);
                CallViews views = (CallViews) fragment.viewProvider;
                if (views != null) {
                    VideoCallView callView = views.callView;
                    int style = VideoCallView.style;
                    ContentColumn contentColumn = callView.contentColumn;
                    AppCompatTextView titleView = callView.titleView;
                    callView.update(false, new SetPip(inPip));
                    // In PiP the column turns compact and the title auto-sizes between 12 and 26
                    // in steps of 1; outside PiP the compact flag is undone and a fixed size of 26
                    // comes back.
                    if (inPip) {
                        contentColumn.enableCompact();
                        if (Build.VERSION.SDK_INT >= 27) {
                            titleView.setAutoSizeTextTypeUniformWithConfiguration(12, 26, 1, 2);
                        } else if (titleView != null) {
                            titleView.setAutoSizeTextTypeUniformWithConfiguration(12, 26, 1, 2);
                        }
                    } else {
                        if (contentColumn.compact) {
                            contentColumn.compact = false;
                            contentColumn.requestLayout();
                        }
                        if (Build.VERSION.SDK_INT >= 27) {
                            titleView.setAutoSizeTextTypeWithDefaults(0);
                        } else if (titleView != null) {
                            titleView.setAutoSizeTextTypeWithDefaults(0);
                        }
                        titleView.setTextSize(1, 26.0F);
                    }
                }
                fragment.refreshViews();
            }
        }

        // The flags and the event are updated on every call, even when the fragment state was
        // already current.
        isInPictureInPicture = inPip;
        this.enteringPip = false;
        if (inPip) {
            pipWasEntered = true;
        }

        EventBus.GLOBAL.post(OnPhoneCallVisibilityChanged.INSTANCE);
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The result goes to three consumers in order: the event bus, PermissionDispatcher, then
        // the session fragment.
        EventBus.GLOBAL.post(new OnRequestPermissionsResult(requestCode, permissions, grantResults));
        PermissionDispatcher.dispatchResult(this, requestCode, grantResults);
        CallSession session = this.currentSession;
        CallFragment fragment = session != null ? session.fragment : null;
        if (fragment != null) {
            fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }

    }

    @Override
    public final void onResume() {
        super.onResume();
        CallLayoutHolder controller = this.controller;
        if (controller != null) {
            controller.actionBar.onResume();
        }

        // Runs on every resume, so a notification permission can be asked for again after the user
        // returns.
        CallNotificationPermissionsHelper.INSTANCE.requestPermissionIfNeeded(this);
    }

    @Override
    public final void onStart() {
        super.onStart();
        this.enteringPip = false;
        // A visible start means PiP is not in use, so the flag is cleared and listeners are told.
        pipWasEntered = false;
        EventBus.GLOBAL.post(OnPhoneCallVisibilityChanged.INSTANCE);
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Skipped while PiP entry is in flight, so that transition does not clear the PiP flags.
        if (!this.enteringPip) {
            isInPictureInPicture = false;
            pipWasEntered = false;
            EventBus.GLOBAL.post(OnPhoneCallVisibilityChanged.INSTANCE);
        }
    }

    @Override
    public final void onUserLeaveHint() {
        super.onUserLeaveHint();
        // Leaving through the home action tries PiP; its result is ignored, and when PiP is not
        // possible nothing else happens.
        this.enterPip();
    }

    @Override
    public final void onLayoutChanged(ActionBarLayout layout, boolean forward) {
    }
}

package com.mimezo.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.ViewGroup;

import com.mimezo.business.ui.auth.StaticIntroActivity;
import com.mimezo.call.CallManager;
import com.mimezo.call.CallManager2;
import com.mimezo.calls.GroupRingingCall;
import com.mimezo.calls.RingingCall;
import com.mimezo.calls.RingingCallManager;
import com.mimezo.clicks.ActionBarLayout;
import com.mimezo.clicks.BaseFragment;
import com.mimezo.clicks.Theme;
import com.mimezo.core.manager.permissions.PermissionResult;
import com.mimezo.core.manager.permissions.PermissionSource;
import com.mimezo.messenger.AppConstants;
import com.mimezo.messenger.BuildVars;
import com.mimezo.messenger.CrashpadIntegration;
import com.mimezo.messenger.SharedConfig;
import com.mimezo.messenger.deeplinks.BusinessSignUpInviteDeeplinkProcessor;
import com.mimezo.messenger.deeplinks.CombinedDeeplinkProcessor;
import com.mimezo.messenger.deeplinks.ContactDeeplinkProcessor;
import com.mimezo.messenger.deeplinks.ContactTokenDeeplinkProcessor;
import com.mimezo.messenger.deeplinks.JoinChatDeeplinkProcessor;
import com.mimezo.messenger.deeplinks.UsernameDeeplinkProcessor;
import com.mimezo.messenger.eventbus.EventBus;
import com.mimezo.messenger.eventbus.OnPermissionsResult;
import com.mimezo.messenger.voip.InitCallDebugSender;
import com.mimezo.messenger.voip.ScreenCaptureHelper;
import com.mimezo.messenger.voip.group.GroupCallManager;
import com.mimezo.tasks2.AndroidUtilities;
import com.mimezo.tasks2.AppContext;
import com.mimezo.tasks2.MessagesController;
import com.mimezo.tasks2.NotificationCenter;
import com.mimezo.tasks2.UserConfig;
import com.mimezo.ui.calls.CallActivity;
import com.mimezo.ui.Components.FireworksOverlay;
import com.mimezo.ui.framework.navigation.NavigationKt;
import com.mimezo.ui.passcode.PasscodeActivity;
import com.mimezo.ui.groupcalls.GroupCallIncomingActivity;
import com.mimezo.ui.framework.utils.AndroidUtilitiesKt;

import io.sentry.Sentry;

import java.util.List;
import java.util.function.Supplier;

/**
 * The messenger's only activity: it holds the stack of screens and opens on the intro for an
 * account that is not signed in.
 */
public class LaunchActivity extends Activity implements NotificationCenter.NotificationCenterDelegate {

    private static LaunchActivity currentActivity;

    private ActionBarLayout actionBarLayout;
    /** The chat an open-chat intent named, waiting for the account to know its peer. */
    private Bundle pendingChatArgs;

    public static LaunchActivity getCurrentActivity() {
        return currentActivity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AppContext.postInitApplication();
        AndroidUtilities.checkDisplaySize(this, getResources().getConfiguration());
        AndroidUtilitiesKt.updateConfiguration(this);
        super.onCreate(savedInstanceState);
        currentActivity = this;
        // Crash reports go to the collector the setting names (none when it is unset).
        String crashDsn = System.getProperty(AppConstants.Crash.DSN_PROPERTY);
        if (crashDsn != null && !Sentry.isEnabled()) {
            Sentry.init(options -> {
                options.setDsn(crashDsn);
                options.addIntegration(new CrashpadIntegration(this));
                // A call service's crash carries the call's steps up to it.
                options.setBeforeSend((event, hint) -> {
                    InitCallDebugSender.INSTANCE.addCallStateToExceptionIfNeeded(event.getThrowable(), event);
                    return event;
                });
            });
        }
        if (!SharedConfig.passcodeHash.isEmpty()) {
            SharedConfig.appLocked = true;
            SharedConfig.saveConfig();
        }
        actionBarLayout = new ActionBarLayout(this);
        setContentView(actionBarLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        NotificationCenter.getGlobalInstance().addObserver(this, NotificationCenter.needSetDayNightTheme);
        showFirstScreen();
        handleIntent(getIntent());
    }

    /** A day/night switch (the theme comes first in the arguments): the theme applies and every screen is made anew in it. */
    @Override
    public void didReceivedNotification(int id, int account, Object... args) {
        if (id == NotificationCenter.needSetDayNightTheme && args.length > 0 && args[0] instanceof Theme.ThemeInfo) {
            Theme.applyTheme((Theme.ThemeInfo) args[0]);
            actionBarLayout.rebuildAllFragmentViews(true, true);
        } else if (id == NotificationCenter.dialogsNeedReload && pendingChatArgs != null) {
            openChat(pendingChatArgs);
        }
    }

    /**
     * On an empty stack: the intro for an account that is not signed in (the business build's
     * static one there), the passcode check while the app is locked (a passcode set locks every
     * start), else the main screen.
     */
    private void showFirstScreen() {
        if (actionBarLayout.getFragmentStack().isEmpty()) {
            UserConfig config = UserConfig.getInstance(UserConfig.selectedAccount);
            if (!config.isClientActivated()) {
                actionBarLayout.presentFragment(BuildVars.BUSINESS ? new StaticIntroActivity() : new IntroActivity(), false, true);
            } else if (SharedConfig.appLocked) {
                actionBarLayout.presentFragment(new PasscodeActivity(), false, true);
            } else {
                actionBarLayout.presentFragment(NavigationKt.activityMain(false, null), false, true);
            }
        }
    }

    public void removeAllFragments() {
        actionBarLayout.removeAllFragments();
    }

    public void switchToAccount(int account, boolean removeAll) {
        switchToAccount(account, removeAll, null);
    }

    /**
     * Makes the account the selected one; with removeAll the stack is emptied first. The screen the
     * supplier makes (when there is one) is presented for the account, else an empty stack gets the
     * account's first screen.
     */
    public void switchToAccount(int account, boolean removeAll, Supplier<BaseFragment> afterSwitch) {
        if (account < 0 || account >= UserConfig.MAX_ACCOUNT_COUNT) {
            return;
        }
        if (removeAll) {
            actionBarLayout.removeAllFragments();
        }
        UserConfig.selectedAccount = account;
        BaseFragment next = afterSwitch != null ? afterSwitch.get() : null;
        if (next != null) {
            actionBarLayout.presentFragment(next, false, true);
        } else {
            showFirstScreen();
        }
    }

    /**
     * A permission request's answer goes to the top screen, and to the global event bus for the
     * source that asked for it (codes of no source are ignored there); an empty answer, as for an
     * interrupted request, is a denial.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (actionBarLayout != null && actionBarLayout.getLastFragment() != null) {
            actionBarLayout.getLastFragment().onRequestPermissionsResultFragment(requestCode, permissions, grantResults);
        }
        PermissionSource source = PermissionSource.fromRequestCode(requestCode);
        if (source == null) {
            return;
        }
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            granted &= result == PackageManager.PERMISSION_GRANTED;
        }
        EventBus.getGlobalInstance().post(new OnPermissionsResult(new PermissionResult(source, granted, grantResults)));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 520) {
            // The screen capture permission a call asked for to share the screen.
            ScreenCaptureHelper.onCaptureResult(this, resultCode, data);
        }
        BaseFragment last = actionBarLayout.getLastFragment();
        if (last != null) {
            last.onActivityResultFragment(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        handleIntent(intent);
    }

    /**
     * Intents from the app's notifications, receivers and links name the account they are for
     * ("currentAccount"); the screens then work on that account. An open-chat intent
     * ("com.tmessages.openchat...", from OpenChatReceiver) opens the chat of its "userId" or "chatId"
     * over the main screen. A call's notifications open its screen: "voip" the current one-to-one
     * call's, "open_incoming_group_call" and "accept_incoming_group_call" the ringing call's of
     * their "id" (answered with the latter).
     */
    private void handleIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        int account = intent.getIntExtra("currentAccount", UserConfig.selectedAccount);
        if (account >= 0 && account < UserConfig.MAX_ACCOUNT_COUNT) {
            UserConfig.selectedAccount = account;
        }
        if (intent.getAction() != null && intent.getAction().startsWith("com.tmessages.openchat")) {
            long chatId = intent.getLongExtra("chatId", intent.getIntExtra("chatId", 0));
            long userId = intent.getLongExtra("userId", intent.getIntExtra("userId", 0));
            if (userId != 0 || chatId != 0) {
                Bundle args = new Bundle();
                if (userId != 0) {
                    args.putLong("user_id", userId);
                } else {
                    args.putLong("chat_id", chatId);
                }
                openChat(args);
            }
        } else if ("voip".equals(intent.getAction())) {
            CallManager2 call = CallManager.getActiveCall();
            if (call != null) {
                CallActivity.present(actionBarLayout, call, false, false, true, false);
            }
        } else if ("open_incoming_group_call".equals(intent.getAction()) || "accept_incoming_group_call".equals(intent.getAction())) {
            openRingingCall(UserConfig.selectedAccount, intent.getLongExtra("id", 0), "accept_incoming_group_call".equals(intent.getAction()));
        }
        if (Intent.ACTION_VIEW.equals(intent.getAction()) && intent.getData() != null) {
            openLink(intent.getData().toString());
        }
    }

    /**
     * A ringing call's screen: a group call's incoming screen (joining at once when accepted), else
     * the one-to-one call's screen (the call answered first when accepted).
     */
    private void openRingingCall(int account, long id, boolean accept) {
        RingingCall ringing = RingingCallManager.INSTANCE.findRingingCall(account, id);
        if (!accept) {
            RingingCallManager.INSTANCE.onPushClick(account, id);
        }
        if (ringing instanceof GroupRingingCall) {
            GroupCallManager manager = GroupCallManager.Companion.getActiveCallByChatId(account, id);
            if (manager != null) {
                actionBarLayout.presentFragment(new GroupCallIncomingActivity(manager, accept), false, true);
            }
            return;
        }
        CallManager2 call = CallManager.getCallById(id);
        if (call != null) {
            if (accept) {
                call.acceptCall();
            }
            CallActivity.present(actionBarLayout, call, false, false, true, false);
        }
    }

    /** Opens the chat once the signed-in account knows its peer (after its chat list loaded, when not yet). */
    private void openChat(Bundle args) {
        if (SharedConfig.appLocked || !UserConfig.getInstance(UserConfig.selectedAccount).isClientActivated()) {
            return;
        }
        NotificationCenter notificationCenter = NotificationCenter.getInstance(UserConfig.selectedAccount);
        if (MessagesController.getInstance(UserConfig.selectedAccount).checkCanOpenChat(args, actionBarLayout.getLastFragment())) {
            pendingChatArgs = null;
            notificationCenter.removeObserver(this, NotificationCenter.dialogsNeedReload);
            actionBarLayout.presentFragment(new ChatActivity(args), false, true);
        } else {
            pendingChatArgs = args;
            notificationCenter.addObserver(this, NotificationCenter.dialogsNeedReload);
        }
    }

    /** A link opened in the app: the link processor that takes it acts on it from the top screen, for its account. */
    private void openLink(String link) {
        BaseFragment top = actionBarLayout.getLastFragment();
        if (top == null || SharedConfig.appLocked) {
            return;
        }
        int account = top.getCurrentAccount();
        CombinedDeeplinkProcessor processor = new CombinedDeeplinkProcessor();
        processor.add(new BusinessSignUpInviteDeeplinkProcessor(top));
        processor.add(new JoinChatDeeplinkProcessor(account, top));
        processor.add(new ContactTokenDeeplinkProcessor(account, top));
        processor.add(new UsernameDeeplinkProcessor(account, top));
        // Last: it takes any other link of the links host as a username.
        processor.add(new ContactDeeplinkProcessor(account, top));
        processor.open(link, acted -> kotlin.Unit.INSTANCE);
    }

    public ActionBarLayout getActionBarLayout() {
        return actionBarLayout;
    }

    private FireworksOverlay fireworksOverlay;

    /** The fireworks over the whole window (a sign-up's welcome), made on first use. */
    public FireworksOverlay getFireworksOverlay() {
        if (fireworksOverlay == null) {
            fireworksOverlay = new FireworksOverlay(this);
            ((ViewGroup) getWindow().getDecorView()).addView(fireworksOverlay, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        return fireworksOverlay;
    }

    public List<BaseFragment> getFragmentStack() {
        return actionBarLayout.getFragmentStack();
    }

    public boolean presentFragment(BaseFragment fragment) {
        return actionBarLayout.presentFragment(fragment);
    }

    public boolean presentFragment(BaseFragment fragment, boolean removeLast, boolean forceWithoutAnimation) {
        return actionBarLayout.presentFragment(fragment, removeLast, forceWithoutAnimation);
    }

    public void removeFragmentFromStack(BaseFragment fragment) {
        actionBarLayout.removeFragmentFromStack(fragment);
    }

    @Override
    protected void onResume() {
        super.onResume();
        currentActivity = this;
        checkAutoLock();
        AppContext.mainInterfacePaused = false;
        com.mimezo.tasks2.ForegroundDetector.forgroundApp.onForeground();
        actionBarLayout.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        SharedConfig.lastPauseTime = SystemClock.elapsedRealtime() / 1000;
        SharedConfig.saveConfig();
        AppContext.mainInterfacePaused = true;
        actionBarLayout.onPause();
    }

    /**
     * Back after the auto-lock time away (SharedConfig.autoLockIn seconds; 0 never), with a
     * passcode set: the app locks and its screens give way to the passcode check.
     */
    private void checkAutoLock() {
        if (SharedConfig.passcodeHash.isEmpty() || SharedConfig.appLocked || SharedConfig.autoLockIn == 0 || SharedConfig.lastPauseTime == 0) {
            return;
        }
        if (SystemClock.elapsedRealtime() / 1000 - SharedConfig.lastPauseTime >= SharedConfig.autoLockIn) {
            SharedConfig.appLocked = true;
            SharedConfig.saveConfig();
            actionBarLayout.removeAllFragments();
            showFirstScreen();
        }
    }

    @Override
    protected void onDestroy() {
        NotificationCenter.getGlobalInstance().removeObserver(this, NotificationCenter.needSetDayNightTheme);
        for (int a = 0; a < UserConfig.MAX_ACCOUNT_COUNT; a++) {
            NotificationCenter.getInstance(a).removeObserver(this, NotificationCenter.dialogsNeedReload);
        }
        if (currentActivity == this) {
            currentActivity = null;
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        actionBarLayout.onBackPressed();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        AndroidUtilities.checkDisplaySize(this, newConfig);
        AndroidUtilitiesKt.updateConfiguration(this);
        super.onConfigurationChanged(newConfig);
    }
}

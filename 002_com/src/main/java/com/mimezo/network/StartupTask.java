/*
 * Runs one of many small startup, push, network and housekeeping actions, chosen by the action
 * code given to the constructor, so one Runnable type can be queued on an executor or posted to a
 * thread. Codes 0 and 1 set NetworkManager.initialized and post an online or offline event. Other
 * codes load chat state, fetch device ids and push tokens, load config, start services and
 * per-account sync, manage the keep-alive job, prepare media folders and clear caches. Any code
 * not matched by a case, such as the 29 posted by code 13, runs the default branch, which logs
 * first-open and app-update analytics events.
 */
package com.mimezo.network;

import com.mimezo.messenger.SharedConfig;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerSchedulerBroadcastReceiver;
import com.google.firebase.messaging.FirebaseMessaging;
import com.huawei.hms.aaid.HmsInstanceId;
import com.huawei.hms.common.ApiException;
import com.mimezo.callbacks.TaskCompleteListener;
import com.mimezo.clicks.ThemeColors;
import com.mimezo.core.AccountData;
import com.mimezo.core.AccountRunnable;
import com.mimezo.messenger.LocaleController;
import com.mimezo.tasks2.AndroidUtilities;
import com.mimezo.tasks2.AppContext;
import com.mimezo.tasks2.ChatState;
import com.mimezo.messenger.BuildVars;
import com.mimezo.core.LocationController;
import com.mimezo.core.Logger2;
import com.mimezo.tasks2.MapProvider;
import com.mimezo.tasks2.MessagesController;
import com.mimezo.tasks2.NotificationCenter;
import com.mimezo.core.Peer;
import com.mimezo.core.SecureRandoms;
import com.mimezo.tasks2.TaskRunner;
import com.mimezo.tasks2.UserConfig;
import com.mimezo.events.AppUpdateEvent;
import com.mimezo.events.DeferredAction;
import com.mimezo.events.FirstOpenEvent;
import com.mimezo.events.UpdateStatus;
import com.mimezo.events2.OnNetworkConnectionChanged;
import com.mimezo.jobs.JobLauncher;
import com.mimezo.core4.ToStringHelper;
import com.mimezo.logging.AndroidLogger;
import com.mimezo.messenger.KeepAliveJob;
import com.mimezo.messenger.R;
import com.mimezo.messenger.analytics.AnalyticsInstance;
import com.mimezo.push.GooglePushProvider;
import com.mimezo.push.HuaweiPushProvider;
import com.mimezo.push.PushDispatcher;
import com.mimezo.startup.ContextInitializer;
import com.mimezo.support.AppUtils;
import com.mimezo.sync.SyncController;
import com.mimezo.tasks.TaskCallback;
import com.mimezo.tasks.TaskRunnable2;

import java.io.File;
import java.util.Locale;

import org.webrtc.EglBase10Impl;
import org.webrtc.EglBase14Impl;

public final class StartupTask implements Runnable {

    /**
     * Fixed at construction, so each instance always performs the same action.
     */
    public final int action;

    public StartupTask(int i) {
        this.action = i;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                // The flag is set before the event is posted, so a subscriber that reads
                // NetworkManager.initialized while handling the event sees the new state.
                NetworkManager.initialized = true;
                NetworkManager.logger.post(new OnNetworkConnectionChanged(true));
                return;
            case 1:
                NetworkManager.initialized = false;
                NetworkManager.logger.post(new OnNetworkConnectionChanged(false));
                return;
            case 2:
                // Codes 2 and 3 run the same load, with zero arguments and false.
                ChatState.getInstance().load(0, 0, false);
                return;
            case 3:
                ChatState.getInstance().load(0, 0, false);
                return;
            case 4: {
                // Quits the looper of the thread this runs on, if it has one, which ends that
                // thread's message loop; on a thread without a looper nothing happens.
                Looper myLooper = Looper.myLooper();
                if (myLooper != null) {
                    myLooper.quit();
                    return;
                }
                return;
            }
            case 5: {
                Context context = AppContext.applicationContext;
                // With no application context yet, deviceId is left as it was.
                if (context != null) {
                    Uri parse = Uri.parse("content://com.google.android.gsf.gservices");
                    try {
                        // android_id is passed as the selection argument, and the value is read
                        // from the second column of the first row.
                        Cursor query = context.getContentResolver().query(parse, (String[]) null, (String) null, new String[]{"android_id"}, (String) null);
                        if (query == null) {
                            SharedConfig.deviceId = "not found";
                            return;
                        } else if (!query.moveToFirst() || query.getColumnCount() < 2) {
                            query.close();
                            SharedConfig.deviceId = "not found";
                            return;
                        } else {
                            String idValue = query.getString(1);
                            query.close();
                            // The id is parsed as a decimal long and rewritten in uppercase base
                            // 16 (255 becomes FF) before the final helper; a non-numeric value
                            // throws and is recorded as "error unknown".
                            long androidId = Long.parseLong(idValue);
                            com.mimezo.w6.l.a(16);
                            String hex = Long.toString(androidId, 16);
                            String upperHex = hex.toUpperCase(Locale.ROOT);
                            SharedConfig.deviceId = com.mimezo.fo.m.G(upperHex).toString();
                            return;
                        }
                    } catch (SecurityException e) {
                        e.printStackTrace();
                        SharedConfig.deviceId = "error security";
                        return;
                    } catch (Exception e2) {
                        e2.printStackTrace();
                        SharedConfig.deviceId = "error unknown";
                        return;
                    }
                } else {
                    return;
                }
            }
            case 6:
                try {
                    // The request time is stamped before the token is requested, so it is set even
                    // when the call fails.
                    SharedConfig.fcmRequestTime = SystemClock.elapsedRealtime();
                    FirebaseMessaging messaging = FirebaseMessaging.getInstance();
                    com.mimezo.l7.i completion = new com.mimezo.l7.i();
                    // The token work is handed to the Firebase Messaging executor, wrapped in a
                    // TaskRunner; any throwable here is logged only in debug builds.
                    messaging.f.execute(new TaskRunner(messaging, 24, completion));
                    completion.a.j(new TaskCompleteListener(25));
                    return;
                } catch (Throwable th) {
                    GooglePushProvider googlePushProvider = GooglePushProvider.INSTANCE;
                    if (BuildVars.DEBUG_VERSION) {
                        ToStringHelper.loggerFor(googlePushProvider).error(th);
                        return;
                    }
                    return;
                }
            case 7:
                try {
                    Context context = AppContext.applicationContext;
                    if (context != null) {
                        // Overwrites deviceId with the HMS instance id; any failure is swallowed
                        // and leaves the previous value.
                        SharedConfig.deviceId = HmsInstanceId.getInstance(context).getId();
                        return;
                    }
                    return;
                } catch (Throwable th2) {
                    return;
                }
            case 8: {
                PushDispatcher pushDispatcher = PushDispatcher.instance;
                try {
                    Context context = AppContext.applicationContext;
                    if (context != null) {
                        // hmsTokenTime is stamped both on success and on ApiException, but only a
                        // non-empty token reaches the dispatcher; a null or empty token changes
                        // nothing there.
                        String token = HmsInstanceId.getInstance(context).getToken(DebugFlags.appId, "HCM");
                        SharedConfig.hmsTokenTime = SystemClock.elapsedRealtime();
                        if (token != null && token.length() != 0) {
                            pushDispatcher.setToken(HuaweiPushProvider.TYPE, token);
                            return;
                        }
                        return;
                    }
                    return;
                } catch (ApiException e3) {
                    HuaweiPushProvider huaweiPushProvider = HuaweiPushProvider.INSTANCE;
                    if (BuildVars.DEBUG_VERSION) {
                        huaweiPushProvider.asLogger().error(e3);
                    }
                    SharedConfig.hmsTokenTime = SystemClock.elapsedRealtime();
                    if (BuildVars.DEBUG_VERSION) {
                        huaweiPushProvider.asLogger().debug("Failed to get regid");
                    }
                    // On an API failure the dispatcher receives a null token for the Huawei push
                    // type.
                    pushDispatcher.setToken(HuaweiPushProvider.TYPE, (String) null);
                    return;
                }
            }
            case 9:
                com.huawei.hms.locationSdk.j0.f();
                return;
            case 10:
                EglBase10Impl.EglConnection.a();
                return;
            case 11:
                EglBase14Impl.EglConnection.b();
                return;
            case 12:
                // Loads stored config; when a lock code is set, the app is marked locked and the
                // config is saved, so it starts locked.
                SharedConfig.loadConfig();
                if (SharedConfig.lockCode.length() > 0) {
                    SharedConfig.appLocked = true;
                    SharedConfig.saveConfig();
                    return;
                }
                return;
            case 13:
                // This block runs only until the default branch sets the first-start flag; the
                // MapProvider is created on first use and queued with a TaskRunnable2 on
                // SecureRandoms.queue.
                if (!SharedConfig.analyticsFirstStartChecked) {
                    if (AppContext.mapProvider == null) {
                        AppContext.mapProvider = new MapProvider(4);
                    }
                    MapProvider mapProvider = AppContext.mapProvider;
                    if (mapProvider != null) {
                        Context context = AppContext.applicationContext;
                        TaskCallback taskCallback = new TaskCallback(2);
                        SecureRandoms.queue.post(new TaskRunnable2(mapProvider, context, taskCallback, 26));
                    }
                }
                // When the selected account has a tracker, code 29 is posted; it matches no case,
                // so it runs the default branch's analytics step.
                if (Logger2.getTracker(UserConfig.selectedAccount) != null) {
                    AppUtils.post(new StartupTask(29));
                    return;
                }
                return;
            case 14:
                AppContext.startServices();
                return;
            case 15:
                // Registers with the push provider when it is enabled; otherwise the dispatcher
                // gets a null token for that provider's push type.
                if (AppContext.getPushProvider().isEnabled()) {
                    AppContext.getPushProvider().register();
                    return;
                }
                if (BuildVars.DEBUG_VERSION) {
                    Logger2.log("No valid " + AppContext.getPushProvider().getTag() + " APK found.");
                }
                PushDispatcher pushDispatcher2 = PushDispatcher.instance;
                pushDispatcher2.setToken(AppContext.getPushProvider().getPushType(), (String) null);
                return;
            case 16:
                // Scans account slots 0 to 2; only active accounts start sync and have an
                // AccountRunnable queued.
                for (int i = 0; i < 3; i++) {
                    if (UserConfig.getInstance(i).isActive()) {
                        SyncController.getInstance(i).start();
                        AccountData accountData = AccountData.getInstance(i);
                        SecureRandoms.queue.post(new AccountRunnable(accountData, 6));
                    }
                }
                return;
            case 17:
                NotificationCenter.getInstance().postNotification(125);
                return;
            case 18: {
                // Does nothing while a start is under way or a job is pending; otherwise it sets
                // startingJob under the lock and enqueues an empty Intent, and enqueue failures
                // are ignored.
                boolean jobStarting = KeepAliveJob.startingJob;
                if (!jobStarting && KeepAliveJob.pendingJob == null) {
                    try {
                        if (BuildVars.DEBUG_VERSION) {
                            Logger2.log("starting keep-alive job");
                        }
                        synchronized (KeepAliveJob.lock) {
                            KeepAliveJob.startingJob = true;
                        }
                        JobLauncher.enqueue(AppContext.applicationContext, new Intent());
                        return;
                    } catch (Exception ignored) {
                        return;
                    }
                } else {
                    return;
                }
            }
            case 19:
                KeepAliveJob.finish();
                return;
            case 20:
                // Updates the location controller of all three account slots, whether active or
                // not.
                for (int i = 0; i < 3; i++) {
                    LocationController.getInstance(i).update();
                }
                return;
            case 21:
                // The current chat state is cleared before slot 0 is reset.
                ChatState.current = null;
                ChatState.reset(0);
                return;
            case 22:
                try {
                    ContextInitializer.initialize(AppContext.applicationContext);
                    return;
                } catch (Exception e4) {
                    Logger2.logException(e4);
                    return;
                }
            case 23:
                ThemeColors.update(false);
                return;
            case 24:
                NotificationCenter.getInstance().postNotification(121);
                return;
            case 25:
                try {
                    // Posts the notification with argument 1 and the localized
                    // UnsupportedAttachment string; failures are only logged.
                    NotificationCenter.getInstance().postNotification(147, 1, LocaleController.getString("UnsupportedAttachment", R.string.UnsupportedAttachment));
                    return;
                } catch (Exception e5) {
                    Logger2.logException(e5);
                    return;
                }
            case 26:
                try {
                    // Creates the images and video folders under external storage; mkdir simply
                    // returns false when a folder already exists.
                    File file = new File(Environment.getExternalStorageDirectory(), "Chatbox");
                    File imagesDir = new File(file, "Chatbox Images");
                    imagesDir.mkdir();
                    File videoDir = new File(file, "Chatbox Video");
                    videoDir.mkdir();
                    // With gallery saving on, .nomedia is deleted so media scanners index the
                    // folders; with it off, an empty .nomedia is created in each folder that
                    // exists, which hides them.
                    if (SharedConfig.saveToGallery) {
                        if (imagesDir.isDirectory()) {
                            new File(imagesDir, ".nomedia").delete();
                        }
                        if (videoDir.isDirectory()) {
                            new File(videoDir, ".nomedia").delete();
                            return;
                        }
                        return;
                    }
                    if (imagesDir.isDirectory()) {
                        AndroidUtilities.createEmptyFile(new File(imagesDir, ".nomedia"));
                    }
                    if (videoDir.isDirectory()) {
                        AndroidUtilities.createEmptyFile(new File(videoDir, ".nomedia"));
                        return;
                    }
                    return;
                } catch (Throwable th3) {
                    Logger2.logException(th3);
                    return;
                }
            case 27:
                Peer.cache = null;
                return;
            case 28: {
                int value = AlarmManagerSchedulerBroadcastReceiver.a_3;
                return;
            }
            default: {
                UpdateStatus updateStatus = UpdateStatus.Done;
                // First open is logged only once: the flag is set and written to global
                // preferences with apply, which writes in the background.
                if (!SharedConfig.analyticsFirstStartChecked) {
                    Logger2.logEvent(FirstOpenEvent.INSTANCE, UserConfig.selectedAccount);
                    SharedConfig.analyticsFirstStartChecked = true;
                    SharedPreferences.Editor edit = MessagesController.getGlobalPreferences().edit();
                    boolean firstStartChecked = SharedConfig.analyticsFirstStartChecked;
                    edit.putBoolean("analyticsFirstStartChecked", firstStartChecked);
                    edit.apply();
                }
                // Set once the "update done" event has been attempted, so it is not sent twice.
                boolean updateLogged = false;
                try {
                    Context context = AppContext.applicationContext;
                    if (SharedConfig.pendingUpdate != null && context != null) {
                        String versionName = null;
                        int versionCode = 0;
                        try {
                            // Reads the installed package's version, falling back to the BuildVars
                            // values when the code is 0 or the name is null.
                            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                            versionCode = packageInfo.versionCode;
                            versionName = packageInfo.versionName;
                        } catch (Exception e6) {
                            if (BuildVars.DEBUG_VERSION) {
                                AndroidLogger.defaultLogger.error(e6);
                            }
                        }
                        if (versionCode == 0) {
                            versionCode = BuildVars.BUILD_VERSION;
                        }
                        if (versionName == null) {
                            versionName = BuildVars.BUILD_VERSION_STRING;
                        }
                        // For example, with stored code 4100 and running code 4100, a running name
                        // of 5.2 against a pending 5.1 compares as 5.2 >= 5.1, so the update
                        // counts as done.
                        String pendingVersionName = SharedConfig.pendingUpdate.versionName;
                        // The pending update counts as done when the stored code differs from the
                        // running one, or when the running name sorts at or after the pending
                        // name. The names are compared part by part as numbers.
                        if (SharedConfig.pendingUpdateVersionCode != versionCode || (versionName != null && AnalyticsInstance.compareVersionNames(versionName, pendingVersionName) >= 0)) {
                            // Clearing pendingUpdate and setting updateLogged stops the second
                            // check below from logging the same update again; DeferredAction(0) is
                            // then posted.
                            SharedConfig.pendingUpdate = null;
                            updateLogged = true;
                            Logger2.logEvent(new AppUpdateEvent(updateStatus, Boolean.TRUE), UserConfig.selectedAccount);
                            AppUtils.post(new DeferredAction(0));
                        }
                    }
                } catch (Throwable th4) {
                    if (BuildVars.DEBUG_VERSION) {
                        AndroidLogger.defaultLogger.error(th4);
                    }
                }
                // The second check fires once per build change, because lastVersionCode is set to
                // the running build; the FALSE event is logged only when the first check logged
                // nothing, and DeferredAction(1) is posted in both cases.
                if (SharedConfig.updatePending && SharedConfig.lastVersionCode != BuildVars.BUILD_VERSION) {
                    SharedConfig.updatePending = false;
                    SharedConfig.lastVersionCode = BuildVars.BUILD_VERSION;
                    if (!updateLogged) {
                        Logger2.logEvent(new AppUpdateEvent(updateStatus, Boolean.FALSE), UserConfig.selectedAccount);
                    }
                    AppUtils.post(new DeferredAction(1));
                    return;
                }
                return;
            }
        }
    }
}

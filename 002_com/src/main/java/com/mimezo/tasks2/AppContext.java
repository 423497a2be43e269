package com.mimezo.tasks2;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.mimezo.messenger.BuildVars;
import com.mimezo.messenger.GoogleAppUpdateProvider;
import com.mimezo.messenger.IAppUpdateProvider;

import java.io.File;

/**
 * The messenger's Application: holds the application context and the main-thread handler that
 * the rest of the code reaches statically, and sets up the screen metrics and strings on start.
 */
public class AppContext extends Application implements androidx.work.Configuration.Provider {

    public static volatile Context applicationContext;
    public static volatile Handler applicationHandler;
    public static volatile boolean mainInterfacePaused = true;

    private static volatile boolean applicationInited;

    @Override
    public void onCreate() {
        super.onCreate();
        applicationContext = getApplicationContext();
        applicationHandler = new Handler(Looper.getMainLooper());
        AndroidUtilities.checkDisplaySize(applicationContext, null);
        postInitApplication();
    }

    /**
     * Loads what the screens need before the first one is shown; runs once per process.
     */
    public static void postInitApplication() {
        if (applicationInited) {
            return;
        }
        applicationInited = true;
        com.mimezo.messenger.LocaleController.getInstance();
        UserConfig.getInstance(UserConfig.selectedAccount).loadConfig();
        // The account's connection opens now: the server's updates come over it.
        com.mimezo.tgnet.ConnectionsManager.getInstance(UserConfig.selectedAccount);
    }

    /** Hands an unexpected error to the crash reports. */
    public static void report(Throwable e) {
        AndroidUtilities.appCenterLog(e);
    }

    public static int getCurrentAppId() {
        return BuildVars.APP_ID;
    }

    public static String getCurrentAppHash() {
        return BuildVars.APP_HASH;
    }

    /**
     * Whether the login code SMS may carry the app's hash for automatic reading: only with Google
     * Play services' SMS retriever, which this build doesn't include.
     */
    public static boolean allowAppHash() {
        return false;
    }

    private static IAppUpdateProvider appUpdateProvider;

    /** The app store's in-app update. */
    public static synchronized IAppUpdateProvider getAppUpdateProvider() {
        if (appUpdateProvider == null) {
            appUpdateProvider = new GoogleAppUpdateProvider();
        }
        return appUpdateProvider;
    }

    /** WorkManager's setup, made when the push work first needs it. */
    @Override
    public androidx.work.Configuration getWorkManagerConfiguration() {
        return new androidx.work.Configuration.Builder().build();
    }

    /** The push service this build takes its messages from: Firebase, the one a registry serves. */
    public static com.mimezo.push.PushProvider getPushProvider() {
        return com.mimezo.push.PushProvider.Firebase;
    }

    public static File getFilesDirFixed() {
        return applicationContext.getFilesDir();
    }
}

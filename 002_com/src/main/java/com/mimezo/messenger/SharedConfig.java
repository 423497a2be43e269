package com.mimezo.messenger;

import android.content.Context;
import android.content.SharedPreferences;

import com.mimezo.net.schema.help.AppUpdateItem;
import com.mimezo.tasks2.AppContext;

/**
 * The settings the app keeps beside the accounts (not per account), in one preferences file. They
 * are read when the class is first used; each setter and toggle saves.
 */
public class SharedConfig {

    public static boolean showDebugButton;
    public static boolean debugFeatureFlagsUnblocked;
    public static boolean debugConfigureLogsUnblocked;
    public static boolean debugDumpCallStats;
    public static boolean debugEnableBetaFeatures;
    /** Calls: the new one-to-one call screen, a forced protocol version, the versions offered, relays only, noise suppression, low-resolution group video. */
    public static boolean debugEnableNewP2pCalls = true;
    public static String callsForceVersion;
    public static String callsAvailableVersions;
    public static boolean forceRelayCalls;
    public static boolean noiseSupression = true;
    public static boolean groupcallsForceLowResolution;
    /** Debug: the store's in-app update answers from the update library's fake manager (an update offered). */
    public static boolean debugFakeInAppUpdateMode;

    /** The push service's kind (its provider's pushType) and this device's token with it; "" before one came. */
    public static int pushType;
    public static String pushString = "";

    public static boolean inappCamera = true;
    public static boolean pauseMusicOnRecord;
    public static boolean noStatusBar = true;
    public static boolean showTabsOnDialogsSearch;
    public static boolean noSoundHintShowed;

    public static int textSelectionHintShows;
    public static int lockRecordAudioVideoHint;
    public static boolean stickersReorderingHintUsed;
    public static boolean forwardingOptionsHintShown;
    public static int messageSeenHintCount;
    public static int emojiInteractionsHintCount;
    public static int dayNightThemeSwitchHintCount;
    public static int fastScrollHintCount;

    public static int fontSize = 16;
    /** The contacts list sorted by name (else by last seen). */
    public static boolean sortContactsByName;
    /** The path of the storage volume chosen for the cache; null or empty means the first one. */
    public static String storageCacheDir;

    public static boolean analyticsFirstStartChecked;
    /** The update the server offered and the build it was offered to; kept for this run only. */
    public static AppUpdateItem pendingAppUpdate;
    public static int pendingAppUpdateBuildVersion;
    public static boolean hasStoreUpdate;
    public static int storeAppUpdateBuildVersion;

    private static final Object sync = new Object();

    /** Whether a newer build than this one is offered (by the server or the store). */
    public static boolean appUpdateAvailable() {
        return pendingAppUpdate != null && pendingAppUpdateBuildVersion > BuildVars.BUILD_VERSION
                || hasStoreUpdate && storeAppUpdateBuildVersion > BuildVars.BUILD_VERSION;
    }

    static {
        loadConfig();
    }

    private static SharedPreferences getPreferences() {
        return AppContext.applicationContext.getSharedPreferences("mainconfig", Context.MODE_PRIVATE);
    }

    public static void loadConfig() {
        synchronized (sync) {
            if (AppContext.applicationContext == null) {
                return;
            }
            SharedPreferences preferences = getPreferences();
            showDebugButton = preferences.getBoolean("showDebugButton", false);
            debugFeatureFlagsUnblocked = preferences.getBoolean("debugFeatureFlagsUnblocked", false);
            debugConfigureLogsUnblocked = preferences.getBoolean("debugConfigureLogsUnblocked", false);
            debugDumpCallStats = preferences.getBoolean("debugDumpCallStats", false);
            debugEnableBetaFeatures = preferences.getBoolean("debugEnableBetaFeatures", false);
            debugEnableNewP2pCalls = preferences.getBoolean("debugEnableNewP2pCalls", true);
            callsForceVersion = preferences.getString("callsForceVersion", null);
            callsAvailableVersions = preferences.getString("callsAvailableVersions", null);
            forceRelayCalls = preferences.getBoolean("forceRelayCalls", false);
            noiseSupression = preferences.getBoolean("noiseSupression", true);
            groupcallsForceLowResolution = preferences.getBoolean("groupcallsForceLowResolution", false);
            debugFakeInAppUpdateMode = preferences.getBoolean("debugFakeInAppUpdateMode", false);
            inappCamera = preferences.getBoolean("inappCamera", true);
            pauseMusicOnRecord = preferences.getBoolean("pauseMusicOnRecord", false);
            noStatusBar = preferences.getBoolean("noStatusBar", true);
            showTabsOnDialogsSearch = preferences.getBoolean("showTabsOnDialogsSearch", false);
            noSoundHintShowed = preferences.getBoolean("noSoundHintShowed", false);
            sortContactsByName = preferences.getBoolean("sortContactsByName", false);
            textSelectionHintShows = preferences.getInt("textSelectionHintShows", 0);
            lockRecordAudioVideoHint = preferences.getInt("lockRecordAudioVideoHint", 0);
            stickersReorderingHintUsed = preferences.getBoolean("stickersReorderingHintUsed", false);
            forwardingOptionsHintShown = preferences.getBoolean("forwardingOptionsHintShown", false);
            messageSeenHintCount = preferences.getInt("messageSeenHintCount", 3);
            emojiInteractionsHintCount = preferences.getInt("emojiInteractionsHintCount", 3);
            dayNightThemeSwitchHintCount = preferences.getInt("dayNightThemeSwitchHintCount", 3);
            fastScrollHintCount = preferences.getInt("fastScrollHintCount", 3);
            fontSize = preferences.getInt("fontSize", 16);
            analyticsFirstStartChecked = preferences.getBoolean("analyticsFirstStartChecked", false);
            hasStoreUpdate = preferences.getBoolean("hasStoreUpdate", false);
            storeAppUpdateBuildVersion = preferences.getInt("storeAppUpdateBuildVersion", 0);
        }
    }

    public static void saveConfig() {
        synchronized (sync) {
            getPreferences().edit()
                    .putBoolean("showDebugButton", showDebugButton)
                    .putBoolean("debugFeatureFlagsUnblocked", debugFeatureFlagsUnblocked)
                    .putBoolean("debugConfigureLogsUnblocked", debugConfigureLogsUnblocked)
                    .putBoolean("debugDumpCallStats", debugDumpCallStats)
                    .putBoolean("debugEnableBetaFeatures", debugEnableBetaFeatures)
                    .putBoolean("debugEnableNewP2pCalls", debugEnableNewP2pCalls)
                    .putString("callsForceVersion", callsForceVersion)
                    .putString("callsAvailableVersions", callsAvailableVersions)
                    .putBoolean("forceRelayCalls", forceRelayCalls)
                    .putBoolean("noiseSupression", noiseSupression)
                    .putBoolean("groupcallsForceLowResolution", groupcallsForceLowResolution)
                    .putBoolean("debugFakeInAppUpdateMode", debugFakeInAppUpdateMode)
                    .putBoolean("inappCamera", inappCamera)
                    .putBoolean("pauseMusicOnRecord", pauseMusicOnRecord)
                    .putBoolean("noStatusBar", noStatusBar)
                    .putBoolean("showTabsOnDialogsSearch", showTabsOnDialogsSearch)
                    .putBoolean("noSoundHintShowed", noSoundHintShowed)
                    .putInt("textSelectionHintShows", textSelectionHintShows)
                    .putInt("lockRecordAudioVideoHint", lockRecordAudioVideoHint)
                    .putBoolean("stickersReorderingHintUsed", stickersReorderingHintUsed)
                    .putBoolean("forwardingOptionsHintShown", forwardingOptionsHintShown)
                    .putInt("messageSeenHintCount", messageSeenHintCount)
                    .putInt("emojiInteractionsHintCount", emojiInteractionsHintCount)
                    .putInt("dayNightThemeSwitchHintCount", dayNightThemeSwitchHintCount)
                    .putInt("fastScrollHintCount", fastScrollHintCount)
                    .putInt("fontSize", fontSize)
                    .putBoolean("analyticsFirstStartChecked", analyticsFirstStartChecked)
                    .putBoolean("hasStoreUpdate", hasStoreUpdate)
                    .putInt("storeAppUpdateBuildVersion", storeAppUpdateBuildVersion)
                    .apply();
        }
    }

    public static void toggleNoiseSupression() {
        noiseSupression = !noiseSupression;
        saveConfig();
    }

    public static void setAnalyticsFirstStartChecked(boolean value) {
        analyticsFirstStartChecked = value;
        saveConfig();
    }

    public static void toggleShowDebugButton() {
        showDebugButton = !showDebugButton;
        saveConfig();
    }

    public static void setDebugFeatureFlagsUnblocked(boolean value) {
        debugFeatureFlagsUnblocked = value;
        saveConfig();
    }

    public static void setDebugConfigureLogsUnblocked(boolean value) {
        debugConfigureLogsUnblocked = value;
        saveConfig();
    }

    public static void setDebugDumpCallStats(boolean value) {
        debugDumpCallStats = value;
        saveConfig();
    }

    public static void toggleInappCamera() {
        inappCamera = !inappCamera;
        saveConfig();
    }

    /** Whether the app opens on the discover tab (a mini-app's choice); kept in the settings file. */
    public static void setOpenDiscoverByDefault(boolean value) {
        getPreferences().edit().putBoolean("openDiscoverByDefault", value).apply();
    }

    public static void togglePauseMusicOnRecord() {
        pauseMusicOnRecord = !pauseMusicOnRecord;
        saveConfig();
    }

    public static void toggleNoStatusBar() {
        noStatusBar = !noStatusBar;
        saveConfig();
    }

    public static void toggleShowTabsOnDialogsSearch() {
        showTabsOnDialogsSearch = !showTabsOnDialogsSearch;
        saveConfig();
    }

    public static void setNoSoundHintShowed(boolean value) {
        if (noSoundHintShowed == value) {
            return;
        }
        noSoundHintShowed = value;
        saveConfig();
    }
}

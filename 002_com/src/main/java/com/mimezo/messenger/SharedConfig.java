/*
 * Holds the app-wide settings as static fields. loadConfig fills them from the "mainconfig"
 * preferences file when the class is first loaded, and saveConfig writes them back. Both run under
 * the sync lock, so a save never interleaves with a reload. Each setter or toggle changes one
 * field in memory and then calls saveConfig, which writes every field it lists in one edit, so a
 * listed field changed earlier without a save is stored too. checkPasscode and
 * increaseBadPasscodeTries work on the passcode fields, and appUpdateAvailable compares the
 * offered builds with this build.
 */
package com.mimezo.messenger;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.util.Base64;

import com.mimezo.net.schema.help.AppUpdateItem;
import com.mimezo.tasks2.AppContext;

import java.nio.charset.StandardCharsets;

/**
 * The settings the app keeps beside the accounts (not per account), in one preferences file. They
 * are read when the class is first used; each setter and toggle saves.
 */
public class SharedConfig {

    /**
     * Debug switches, false until loadConfig finds other values in the file.
     */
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

    /**
     * Chat and interface switches: inappCamera and noStatusBar start on and the others start off,
     * the same defaults loadConfig passes.
     */
    public static boolean inappCamera = true;
    public static boolean pauseMusicOnRecord;
    public static boolean noStatusBar = true;
    public static boolean showTabsOnDialogsSearch;
    public static boolean noSoundHintShowed;

    /**
     * Counters and flags for one-time hints. The four fields ending in Count default to 3 in
     * loadConfig, while the other counters and flags default to 0 or false.
     */
    public static int textSelectionHintShows;
    public static int lockRecordAudioVideoHint;
    public static boolean stickersReorderingHintUsed;
    public static boolean forwardingOptionsHintShown;
    public static int messageSeenHintCount;
    public static int emojiInteractionsHintCount;
    public static int dayNightThemeSwitchHintCount;
    public static int fastScrollHintCount;

    /**
     * Text size, 16 unless the file holds another value.
     */
    public static int fontSize = 16;
    /** The contacts list sorted by name (else by last seen). */
    public static boolean sortContactsByName;
    /** The path of the storage volume chosen for the cache; null or empty means the first one. */
    public static String storageCacheDir;
    /** Media: stream videos and files while they download, autoplay GIFs and videos (the data settings' switches). */
    public static boolean streamMedia = true;
    public static boolean streamAllVideo;
    public static boolean streamMkv;
    public static boolean autoplayGifs = true;
    public static boolean autoplayVideo = true;
    /** How long downloaded media is kept (the storage screen's chooser): 0 a week, 1 a month, 2 forever, 3 three days. */
    public static int keepMediaPeriod = 2;

    public static boolean analyticsFirstStartChecked;
    /** The update the server offered and the build it was offered to; kept for this run only. */
    public static AppUpdateItem pendingAppUpdate;
    public static int pendingAppUpdateBuildVersion;
    /**
     * Unlike the server's pendingAppUpdate pair, these two are read from and written to the file,
     * so a store update found earlier still counts after a restart.
     */
    public static boolean hasStoreUpdate;
    public static int storeAppUpdateBuildVersion;

    /** The passcode lock: the hex SHA-256 of salt + passcode + salt (empty: no passcode), its salt, 0 PIN or 1 password. */
    public static String passcodeHash = "";
    public static byte[] passcodeSalt = new byte[0];
    public static int passcodeType;
    /** Locked until the passcode is entered; the auto-lock delay in seconds after the app leaves the screen (0: off). */
    public static boolean appLocked;
    public static int autoLockIn = 60 * 60;
    /**
     * Read and saved with the other lock settings; by default screen capture is off and the
     * fingerprint is on.
     */
    public static long lastPauseTime;
    public static boolean allowScreenCapture;
    public static boolean useFingerprint = true;
    /** Wrong passcodes in a row; from the third on, no try is taken for passcodeRetryInMs from lastUptimeMillis. */
    public static int badPasscodeTries;
    public static long passcodeRetryInMs;
    public static long lastUptimeMillis;

    /**
     * Lock shared by loadConfig and saveConfig so that a reload and a save never run at once;
     * setters take it only through saveConfig.
     */
    private static final Object sync = new Object();

    /** Whether a newer build than this one is offered (by the server or the store). */
    public static boolean appUpdateAvailable() {
        // && binds tighter than ||, so either source alone is enough. With BUILD_VERSION 100, a
        // pending server update for build 101 gives true even when hasStoreUpdate is false, and a
        // store build counts only while hasStoreUpdate is set.
        return pendingAppUpdate != null && pendingAppUpdateBuildVersion > BuildVars.BUILD_VERSION
                || hasStoreUpdate && storeAppUpdateBuildVersion > BuildVars.BUILD_VERSION;
    }

    static {
        // Runs once, when the class is first used. If the application context is not set yet,
        // loadConfig returns and the field initializers stay in effect until loadConfig is called
        // again.
        loadConfig();
    }

    private static SharedPreferences getPreferences() {
        // Every read and write goes to the same private "mainconfig" file. Android hands back the
        // same SharedPreferences object for a name, so calling this each time is cheap.
        return AppContext.applicationContext.getSharedPreferences("mainconfig", Context.MODE_PRIVATE);
    }

    public static void loadConfig() {
        synchronized (sync) {
            // Without a context there is no file to read, so the current values are kept as they
            // are.
            if (AppContext.applicationContext == null) {
                return;
            }
            // Each key must match the one saveConfig writes. Several keys, such as passcodeHash1,
            // pushString2, autoplay_gif and keep_media, differ from their field names, and
            // renaming one on either side leaves the stored value unread and the default in use.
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
            passcodeHash = preferences.getString("passcodeHash1", "");
            // The salt is stored as Base64 text with the DEFAULT flags, the same flags saveConfig
            // encodes with, so the same bytes come back.
            passcodeSalt = Base64.decode(preferences.getString("passcodeSalt", ""), Base64.DEFAULT);
            passcodeType = preferences.getInt("passcodeType", 0);
            appLocked = preferences.getBoolean("appLocked", false);
            // The default auto-lock delay is 3600 seconds, one hour.
            autoLockIn = preferences.getInt("autoLockIn", 60 * 60);
            lastPauseTime = preferences.getLong("lastPauseTime", 0);
            allowScreenCapture = preferences.getBoolean("allowScreenCapture", false);
            useFingerprint = preferences.getBoolean("useFingerprint", true);
            badPasscodeTries = preferences.getInt("badPasscodeTries", 0);
            passcodeRetryInMs = preferences.getLong("passcodeRetryInMs", 0);
            // Holds an elapsedRealtime reading in milliseconds since boot, not a wall-clock time.
            lastUptimeMillis = preferences.getLong("lastUptimeMillis", 0);
            pushType = preferences.getInt("pushType", 0);
            pushString = preferences.getString("pushString2", "");
            streamMedia = preferences.getBoolean("streamMedia", true);
            streamAllVideo = preferences.getBoolean("streamAllVideo", false);
            streamMkv = preferences.getBoolean("streamMkv", false);
            autoplayGifs = preferences.getBoolean("autoplay_gif", true);
            autoplayVideo = preferences.getBoolean("autoplay_video", true);
            keepMediaPeriod = preferences.getInt("keep_media", 2);
            storageCacheDir = preferences.getString("storageCacheDir", null);
        }
    }

    public static void saveConfig() {
        synchronized (sync) {
            // One editor carries every key below. apply() updates memory at once and writes to
            // disk in the background, so the caller does not wait on the disk and the listed keys
            // are stored together.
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
                    .putString("passcodeHash1", passcodeHash)
                    .putString("passcodeSalt", Base64.encodeToString(passcodeSalt, Base64.DEFAULT))
                    .putInt("passcodeType", passcodeType)
                    .putBoolean("appLocked", appLocked)
                    .putInt("autoLockIn", autoLockIn)
                    .putLong("lastPauseTime", lastPauseTime)
                    .putBoolean("allowScreenCapture", allowScreenCapture)
                    .putBoolean("useFingerprint", useFingerprint)
                    .putInt("badPasscodeTries", badPasscodeTries)
                    .putLong("passcodeRetryInMs", passcodeRetryInMs)
                    .putLong("lastUptimeMillis", lastUptimeMillis)
                    .putInt("pushType", pushType)
                    .putString("pushString2", pushString)
                    .putInt("keep_media", keepMediaPeriod)
                    .putString("storageCacheDir", storageCacheDir)
                    .apply();
        }
    }

    /** Whether the passcode hashes, with the saved salt, to the saved hash. */
    public static boolean checkPasscode(String passcode) {
        // An empty stored hash means no passcode is set, so no input matches. A null input also
        // returns false instead of throwing.
        if (passcodeHash.isEmpty() || passcode == null) {
            return false;
        }
        byte[] code = passcode.getBytes(StandardCharsets.UTF_8);
        // The buffer holds the salt, the passcode's UTF-8 bytes, then the salt again. With a
        // 16-byte salt and passcode "1234" (4 bytes) it is 36 bytes long, with the code at offset
        // 16 and the second salt at offset 20.
        byte[] bytes = new byte[passcodeSalt.length * 2 + code.length];
        System.arraycopy(passcodeSalt, 0, bytes, 0, passcodeSalt.length);
        System.arraycopy(code, 0, bytes, passcodeSalt.length, code.length);
        System.arraycopy(passcodeSalt, 0, bytes, passcodeSalt.length + code.length, passcodeSalt.length);
        // The comparison is exact, so the stored hash must be in the same hex form that bytesToHex
        // produces.
        return passcodeHash.equals(Utilities.bytesToHex(Utilities.computeSHA256(bytes, 0, bytes.length)));
    }

    /** A wrong passcode: from the third in a row, the next try waits 5 s more for each (30 s at most). */
    public static void increaseBadPasscodeTries() {
        // Changes memory only; the count and the delay reach the file with the next saveConfig.
        badPasscodeTries++;
        if (badPasscodeTries >= 3) {
            // 5000L keeps the product a long. Tries 3, 4 and 5 give 5 s, 10 s and 15 s, and from
            // the eighth try on the delay stays at 30 s.
            passcodeRetryInMs = Math.min(30000, 5000L * (badPasscodeTries - 2));
            // elapsedRealtime counts from boot and does not move when the wall clock is changed,
            // so changing the device's clock does not shorten the wait.
            lastUptimeMillis = SystemClock.elapsedRealtime();
        }
    }

    /**
     * Flips the setting and saves it together with every other field that saveConfig lists; the
     * toggles and setters below work the same way.
     */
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
        // Written straight to the file, with no field in this class and outside the sync lock.
        // loadConfig does not read this key, so readers take it from the preferences file
        // themselves.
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
        // Skips the write when nothing changes, since saveConfig rewrites the whole set.
        if (noSoundHintShowed == value) {
            return;
        }
        noSoundHintShowed = value;
        saveConfig();
    }
}

/*
 * Keeps, for one account, the discover configuration and a list of captured app snapshots. The
 * configuration is a discover URL fetched with GetConfig plus the OAuth URL from
 * MessagesController, and it moves through the ConfigState machine. loadDiscoverConfigIfNeeded
 * starts a fetch, the network callback hops to the UI thread into configLoaded, which persists the
 * URL and hash, and forceCheckOauthUrl fills in the OAuth URL when OnAppConfigLoaded arrives.
 * Every later transition goes through updateState, which posts OnDiscoverConfigLoaded on entering
 * Loaded. Snapshot events are resized and written to disk on stageQueue and then added to the list
 * on the UI thread, and clearWebviewCache wipes the account's WebView data.
 */
package com.mimezo.messenger.discover

import android.content.SharedPreferences
import android.graphics.Bitmap
import android.os.Build
import android.webkit.CookieManager
import android.webkit.WebStorage
import android.webkit.WebView
import androidx.core.content.edit
import androidx.webkit.WebViewCompat
import androidx.webkit.WebViewFeature
import com.mimezo.core.logging.Loggable
import com.mimezo.tasks2.AppContext as ApplicationLoader
import com.mimezo.messenger.BaseController
import com.mimezo.messenger.BuildVars
import com.mimezo.tasks2.MessagesController
import com.mimezo.messenger.Utilities
import com.mimezo.messenger.eventbus.EventBus
import com.mimezo.messenger.eventbus.OnAppConfigLoaded
import com.mimezo.messenger.eventbus.OnDiscoverConfigLoaded
import com.mimezo.messenger.eventbus.OnDiscoverSnapshotCaptured
import com.mimezo.messenger.eventbus.OnDiscoverSnapshotsChanged
import com.mimezo.net.RpcError
import com.mimezo.net.schema.discover.Config
import com.mimezo.net.schema.discover.ConfigItem
import com.mimezo.net.schema.discover.ConfigNotModified
import com.mimezo.net.schema.discover.GetConfig
import com.mimezo.ui.framework.utils.checkOnUiThreadInner
import com.mimezo.ui.framework.utils.dp
import com.mimezo.ui.framework.utils.runOnUiThread
import java.io.File
import java.io.IOException
import java.net.URLEncoder
import org.json.JSONObject

/**
 * State is kept in plain fields with no locking, so callers are expected to stay on the UI thread;
 * several methods assert this only in debug builds.
 */
class DiscoverController(currentAccount: Int) : BaseController(currentAccount), Loggable, EventBus.EventReceiver {

    /**
     * Selected once by webViewStorageMode in the companion object, based on which WebView features
     * the device supports.
     */
    enum class WebViewStorageMode { Profile, DirectorySuffix, SingleAccount }

    /**
     * One preferences file per account, named by appending the account number, so account 2 reads
     * "appsconfig2"; mode 0 is Context.MODE_PRIVATE.
     */
    private val preferences: SharedPreferences = ApplicationLoader.applicationContext!!.getSharedPreferences(
        "appsconfig" + currentAccount,
        0
    )

    /**
     * Discover URL from the last ConfigItem; an empty value means none has been stored, and init
     * then leaves the state Idle.
     */
    private var discoverConfigUrl: String = preferences.getString("discoverConfigUrl", "") ?: ""

    /**
     * Sent with every GetConfig; it stays 0 until a ConfigItem arrives, and a ConfigNotModified
     * reply leaves it and the URL unchanged.
     */
    private var discoverConfigHash: Int = preferences.getInt("discoverConfigHash", 0)

    /**
     * Changed through updateState everywhere except the direct assignment in init.
     */
    private var _state: ConfigState = ConfigState.Idle

    /**
     * Ordered oldest to newest, holding at most one entry per tag, because processSnapshot removes
     * any entry with the same tag before appending.
     */
    private val _snapshots = mutableListOf<AppSnapshot>()

    init {
        val oauthUrl = MessagesController.getInstance(currentAccount).oauthUrl

        // expires = 0 makes a restored Loaded state count as expired at once, so the first
        // loadDiscoverConfigIfNeeded call refreshes it.
        if (discoverConfigUrl.isNotEmpty() && oauthUrl != null) {
            // Assigned directly rather than through updateState, so no OnDiscoverConfigLoaded is
            // posted while the controller is being constructed.
            _state = ConfigState.Loaded(
                config = DiscoverConfig(
                    discoverUrl = discoverConfigUrl,
                    oauthUrl = oauthUrl,
                ),
                expires = 0,
            )
        } else if (discoverConfigUrl.isNotEmpty()) {
            // With a cached URL but no OAuth URL yet, this waits for forceCheckOauthUrl to
            // complete the config.
            updateState(ConfigState.OauthUrlLoading(discoverUrl = discoverConfigUrl, expires = 0))
        }

        eventBus.subscribe(this, OnAppConfigLoaded)
        eventBus.subscribe(this, OnDiscoverSnapshotCaptured)

        // getSnapshotsDir creates the directory here; the stageQueue task then deletes it, because
        // _snapshots always starts empty and files left from an earlier run belong to no entry.
        val snapshotsDir = getSnapshotsDir()

        Utilities.stageQueue.postRunnable {
            try {
                if (BuildVars.LOGS_ENABLED) {
                    loggerWrapper.d("Deleting snapshots at $snapshotsDir")
                }

                // This also removes the snapshots directory itself; processSnapshot calls
                // getSnapshotsDir again, which recreates it before any file is written.
                val result = snapshotsDir.deleteRecursively()

                if (BuildVars.LOGS_ENABLED) {
                    loggerWrapper.d("Snapshots deleted = $result at $snapshotsDir")
                }
            } catch (e: Throwable) {
                if (BuildVars.LOGS_ENABLED) {
                    loggerWrapper.e("Unable to delete snapshots at $snapshotsDir", e)
                }
            }
        }
    }

    /**
     * Runs on the UI thread, reached only from the GetConfig callback in forceLoadDiscoverConfig.
     */
    private fun configLoaded(config: Config) {
        if (BuildVars.DEBUG_VERSION) {
            checkOnUiThreadInner()
        }

        when (config) {
            is ConfigItem -> {
                if (BuildVars.LOGS_ENABLED) {
                    loggerWrapper.d("Config loaded successfully!")
                }

                // Reads the "url" field from the JSON payload; bad JSON or a missing field gives
                // an empty string, which is still stored along with the new hash.
                discoverConfigUrl = try {
                    JSONObject(config.config.data).optString("url", "")
                } catch (_: Throwable) {
                    ""
                }
                discoverConfigHash = config.hash

                preferences.edit {
                    putString("discoverConfigUrl", discoverConfigUrl)
                    putInt("discoverConfigHash", discoverConfigHash)
                }
            }
            is ConfigNotModified -> {
                if (BuildVars.LOGS_ENABLED) {
                    loggerWrapper.d("Config is not modified!")
                }
            }
        }

        val currentTime = System.currentTimeMillis()
        // Epoch seconds five minutes ahead: at currentTimeMillis 5_000_000 this is 5_000 + 300 =
        // 5_300, which Loaded.isExpired later compares against. A ConfigNotModified reply also
        // reaches this point, so it extends the expiry too.
        val expires = (currentTime / 1000).toInt() + //seconds
                5 * 60 //5 minutes

        val state = _state

        // Loaded keeps its OAuth URL and takes the new URL and expiry. ConfigLoading moves to
        // OauthUrlLoading and then to Loaded at once if the OAuth URL is already known. Refreshing
        // becomes Loaded. OauthUrlLoading only updates its URL and expiry. An Idle state (for
        // example after cleanup) is left alone.
        if (state is ConfigState.Loaded) {
            updateState(
                state.copy(
                    config = state.config.copy(discoverUrl = discoverConfigUrl),
                    expires = expires,
                )
            )
        } else if (state is ConfigState.ConfigLoading) {
            updateState(
                ConfigState.OauthUrlLoading(
                    discoverUrl = discoverConfigUrl,
                    expires = expires,
                )
            )
            forceCheckOauthUrl()
        } else if (state is ConfigState.Refreshing) {
            updateState(
                ConfigState.Loaded(
                    config = state.config.copy(discoverUrl = discoverConfigUrl),
                    expires = expires,
                )
            )
        } else if (state is ConfigState.OauthUrlLoading) {
            updateState(
                ConfigState.OauthUrlLoading(
                    discoverUrl = discoverConfigUrl,
                    expires = expires,
                )
            )
        } else if (BuildVars.LOGS_ENABLED) {
            loggerWrapper.d("Unable to update config state, because it's in unexpected state: $state")
        }
    }

    /**
     * Reached from onEvent, from configLoaded and from loadDiscoverConfigIfNeeded, so it must
     * tolerate every state.
     */
    private fun forceCheckOauthUrl() {
        if (BuildVars.DEBUG_VERSION) {
            checkOnUiThreadInner()
        }

        val oauthUrl = messagesController.oauthUrl

        if (oauthUrl == null) {
            if (BuildVars.LOGS_ENABLED) {
                loggerWrapper.d("Oauth URL is not set, trying to load app config... (forceCheckOauthUrl)")
            }

            // Returns without changing state; the later OnAppConfigLoaded event calls back into
            // this method through onEvent.
            messagesController.loadAppConfig()

            return
        }

        // OauthUrlLoading is built from discoverConfigUrl in every shown place, so reading the
        // field gives the same URL as state.discoverUrl, and the pending expiry is carried over.
        when (val state = _state) {
            is ConfigState.OauthUrlLoading -> updateState(
                ConfigState.Loaded(
                    config = DiscoverConfig(
                        discoverUrl = discoverConfigUrl,
                        oauthUrl = oauthUrl,
                    ),
                    expires = state.expires,
                )
            )
            is ConfigState.Loaded -> {
                // Updating only on a real change avoids posting a redundant
                // OnDiscoverConfigLoaded.
                if (state.config.oauthUrl != oauthUrl) {
                    updateState(
                        state.copy(
                            config = state.config.copy(oauthUrl = oauthUrl),
                        )
                    )
                }
            }
            is ConfigState.Refreshing -> {
                // The Refreshing state is patched in place so that the Loaded state configLoaded
                // builds from it carries the new OAuth URL.
                if (state.config.oauthUrl != oauthUrl) {
                    updateState(
                        state.copy(
                            config = state.config.copy(oauthUrl = oauthUrl),
                        )
                    )
                }
            }

            is ConfigState.ConfigLoading -> { }
            is ConfigState.Idle -> { }
        }
    }

    /**
     * Posts OnDiscoverConfigLoaded on every entry into Loaded, including Loaded-to-Loaded copies
     * such as an expiry extension.
     */
    private fun updateState(state: ConfigState) {
        if (BuildVars.DEBUG_VERSION) {
            checkOnUiThreadInner()
        }

        if (BuildVars.LOGS_ENABLED) {
            loggerWrapper.d("Updating config state: ${_state.javaClass.simpleName} => ${state.javaClass.simpleName}")
        }

        _state = state

        if (state is ConfigState.Loaded) {
            eventBus.post(OnDiscoverConfigLoaded)
        }
    }

    /**
     * Works in two passes: first through WebView APIs, then by deleting known data directories on
     * disk. Each pass catches its own errors, so the second pass runs even when the first fails.
     */
    fun clearWebviewCache() {
        if (BuildVars.DEBUG_VERSION) {
            checkOnUiThreadInner()
        }

        try {
            val tempContext = ApplicationLoader.applicationContext!!
            // A throwaway WebView is needed to reach the profile's storage and cookie manager; it
            // is destroyed at the end of the first pass.
            val tempView = WebView(tempContext)

            // With multi-profile support, account 0 stays on the default profile and other
            // accounts use "accountN", so only that account's storage and cookies are cleared.
            if (WebViewFeature.isFeatureSupported(WebViewFeature.MULTI_PROFILE)) {
                val profileName = getWebViewProfileName(currentAccount)
                if (profileName != null) {
                    WebViewCompat.setProfile(tempView, profileName)
                }

                WebViewCompat.getProfile(tempView).webStorage.deleteAllData()
                WebViewCompat.getProfile(tempView).cookieManager.removeAllCookies(null)
            } else {
                // Without profiles, WebStorage and CookieManager are process-wide singletons, so
                // this branch clears web data for every account, not just the current one.
                tempView.clearCache(true)
                tempView.clearFormData()
                tempView.clearHistory()
                tempView.clearSslPreferences()
                WebStorage.getInstance().deleteAllData()
                CookieManager.getInstance().removeAllCookies(null)
                CookieManager.getInstance().flush()
            }

            tempView.destroy()
        } catch (e: Throwable) {
            if (BuildVars.LOGS_ENABLED) {
                loggerWrapper.e(e)
            }
        }

        try {
            // The suffix is empty for account 0 and "_account2" for account 2, which gives
            // "$dataDir/app_webview_account2/".
            val suffix = getWebViewProfileName(currentAccount).let { name ->
                if (name == null) "" else "_$name"
            }
            val dataDir = ApplicationLoader.applicationContext!!.applicationInfo.dataDir

            val dirs = listOf(
                "$dataDir/app_webview$suffix/",
                "$dataDir/cache/WebView$suffix",
                "$dataDir/cache/webview$suffix",
            )

            // Each directory is tried separately so that one failure does not stop the others.
            for (dir in dirs) {
                try {
                    if (BuildVars.LOGS_ENABLED) {
                        loggerWrapper.d("Removing $dir...")
                    }

                    Utilities.clearDir(dir, 0, Long.MAX_VALUE, true)


                    if (BuildVars.LOGS_ENABLED) {
                        loggerWrapper.d("Removed!")
                    }
                } catch (e: Throwable) {
                    if (BuildVars.LOGS_ENABLED) {
                        loggerWrapper.e("Unable to remove cache at $dir", e)
                    }
                }
            }
        } catch (e: Throwable) {
            if (BuildVars.LOGS_ENABLED) {
                loggerWrapper.e(e)
            }
        }
    }

    /**
     * This is the entry point for callers; repeated calls are harmless, because ConfigLoading and
     * Refreshing fall into the empty else branch.
     */
    fun loadDiscoverConfigIfNeeded() {
        if (BuildVars.DEBUG_VERSION) {
            checkOnUiThreadInner()
        }

        if (BuildVars.LOGS_ENABLED) {
            loggerWrapper.d("loadDiscoverConfigIfNeeded: $_state")
        }

        when (val state = _state) {
            is ConfigState.Idle -> {
                // The state is switched before the request is sent, so a second call made while it
                // is in flight does not send again.
                updateState(ConfigState.ConfigLoading)
                forceLoadDiscoverConfig()

                val oauthUrl = messagesController.oauthUrl

                // The app config is requested in parallel; whichever of the two responses arrives
                // second completes the transition to Loaded.
                if (oauthUrl == null) {
                    if (BuildVars.LOGS_ENABLED) {
                        loggerWrapper.d("Oauth URL is not set, trying to load app config...")
                    }

                    messagesController.loadAppConfig()
                }
            }
            is ConfigState.Loaded -> {
                // Refreshing keeps the old config, so getConfig still returns it while the reload
                // is in flight.
                if (state.isExpired) {
                    updateState(
                        ConfigState.Refreshing(
                            config = state.config
                        )
                    )

                    forceLoadDiscoverConfig()
                }
            }
            is ConfigState.OauthUrlLoading -> forceCheckOauthUrl()
            else -> {}
        }
    }

    /**
     * File deletion errors are ignored; an already empty list returns early without posting
     * OnDiscoverSnapshotsChanged.
     */
    fun removeAllSnapshots() {
        if (BuildVars.DEBUG_VERSION) {
            checkOnUiThreadInner()
        }

        if (_snapshots.isEmpty()) {
            return
        }

        _snapshots.forEach {
            try {
                it.favicon?.delete()
                it.screenshot?.delete()
            } catch (_: Throwable) { }
        }

        _snapshots.clear()

        EventBus.globalInstance.post(OnDiscoverSnapshotsChanged)
    }

    /**
     * Entries are matched by tag, not by identity. The method returns the removed index, or -1 if
     * no match was found, and deletes the files of the object passed in only when a match exists.
     */
    fun removeSnapshot(snapshot: AppSnapshot): Int {
        if (BuildVars.DEBUG_VERSION) {
            checkOnUiThreadInner()
        }

        val index = _snapshots.indexOfFirst { it.tag == snapshot.tag }

        if (index >= 0) {
            _snapshots.removeAt(index)
            EventBus.globalInstance.post(OnDiscoverSnapshotsChanged)

            try {
                snapshot.favicon?.delete()
                snapshot.screenshot?.delete()
            } catch (_: Throwable) { }
        }

        return index
    }

    /**
     * Only the ConfigStateAvailable states (Refreshing and Loaded) hold a complete DiscoverConfig;
     * getConfig returns null in every other state.
     */
    sealed interface ConfigState {
        sealed interface ConfigStateAvailable : ConfigState {
            val config: DiscoverConfig
        }

        data object Idle : ConfigState
        data object ConfigLoading : ConfigState

        data class Refreshing(
            override val config: DiscoverConfig,
        ) : ConfigState, ConfigStateAvailable

        /**
         * Holds both URLs and an expiry time in epoch seconds; 0 counts as already expired.
         */
        data class Loaded(
            override val config: DiscoverConfig,
            val expires: Int,
        ) : ConfigState, ConfigStateAvailable {
            // expires is in seconds
            val isExpired: Boolean
                get() = System.currentTimeMillis() / 1000 > expires
        }

        /**
         * The discover URL is known, but the state waits for the OAuth URL from the app config.
         */
        data class OauthUrlLoading(
            val discoverUrl: String,
            val expires: Int,
        ) : ConfigState
    }

    /**
     * This exposes the backing list itself as a read-only view, so later additions and removals
     * show through to anyone holding it.
     */
    val snapshots: List<AppSnapshot>
        get() = _snapshots

    /**
     * This is the most recent snapshot, because a re-captured tag is moved to the end of the list.
     */
    val recentSnapshot: AppSnapshot?
        get() = _snapshots.lastOrNull()

    override val tag: String
        get() = "DiscoverController"

    private fun forceLoadDiscoverConfig() {
        if (BuildVars.LOGS_ENABLED) {
            loggerWrapper.d("Loading discover config with hash = $discoverConfigHash")
        }

        // On an error ConfigLoading falls back to Idle so loadDiscoverConfigIfNeeded sends again;
        // Refreshing stays as it is. The callback thread is not the UI thread, hence the hop.
        connectionsManager.sendRequest(
            GetConfig(discoverConfigHash),
            { result: Config?, error: RpcError? ->
                if (error != null) {
                    if (BuildVars.LOGS_ENABLED) {
                        loggerWrapper.w("Unable to load discover config: ${error.message}")
                    }

                    runOnUiThread {
                        // The state is checked again on the UI thread, because it may have changed
                        // while the request was running.
                        if (_state == ConfigState.ConfigLoading) {
                            updateState(ConfigState.Idle)
                        }
                    }
                }

                // A result is handled independently of the error branch, so a non-null result
                // still reaches configLoaded.
                if (result != null) {
                    runOnUiThread { configLoaded(result) }
                }
            },
            9,
        )
    }

    /**
     * Receives only the two events subscribed to in init.
     */
    override fun onEvent(event: EventBus.Event) {
        if (event is OnAppConfigLoaded) {
            if (BuildVars.LOGS_ENABLED) {
                loggerWrapper.d("App config changed, refreshing oauth url...")
            }

            forceCheckOauthUrl()
        } else if (event is OnDiscoverSnapshotCaptured) {
            if (BuildVars.LOGS_ENABLED) {
                loggerWrapper.d("Discover snapshot captured.")
            }

            processSnapshot(event.snapshot)
        } else {
            if (BuildVars.LOGS_ENABLED) {
                loggerWrapper.d("Unprocessed event received: $event")
            }
        }
    }

    /**
     * Clears the preferences, the list and the state. Snapshot files are not deleted, and the
     * in-memory URL and hash keep their values, so the next GetConfig still sends the last hash.
     * For account 0 this also clears the discoverPendingApplySuffix flag, which lives in the same
     * file.
     */
    fun cleanup() {
        cleanCache()
        _snapshots.clear()
        updateState(ConfigState.Idle)
        EventBus.globalInstance.post(OnDiscoverSnapshotsChanged)
    }

    private fun cleanCache() {
        preferences.edit {
            clear()
        }
    }

    fun getConfig(): DiscoverConfig? {
        return (_state as? ConfigState.ConfigStateAvailable)?.config
    }

    /**
     * Bitmap work runs on stageQueue; only the list update returns to the UI thread.
     */
    private fun processSnapshot(snapshot: AppPendingSnapshot) {
        Utilities.stageQueue.postRunnable {
            val snapshotsDir = getSnapshotsDir()

            // URL-encoding makes the tag safe to use as a file name: tag "a/b" gives
            // "a%2Fb-favicon.png". A re-capture of the same tag overwrites the same files.
            val snapshotTag = URLEncoder.encode(snapshot.tag, "UTF-8")

            if (BuildVars.LOGS_ENABLED) {
                loggerWrapper.d("Saving snapshot images...")
            }

            // The favicon is fitted within a 24dp square and saved as lossless PNG.
            val favicon = snapshot.favicon?.let { bitmap ->
                val file = File(snapshotsDir, "$snapshotTag-favicon.png")

                resizeAndSaveBitmap(
                    bitmap = bitmap,
                    width = 24.dp,
                    height = 24.dp,
                    compressFormat = Bitmap.CompressFormat.PNG,
                    quality = 100,
                    file = file,
                )

                file
            }

            // The screenshot is scaled to at most half its size in each dimension and saved as
            // JPEG.
            val screenshot = snapshot.screenshot?.let { bitmap ->
                val file = File(snapshotsDir, "$snapshotTag-screenshot.jpg")

                resizeAndSaveBitmap(
                    bitmap = bitmap,
                    width = bitmap.width / 2,
                    height = bitmap.height / 2,
                    compressFormat = Bitmap.CompressFormat.JPEG,
                    quality = 100,
                    file = file,
                )

                file
            }

            if (BuildVars.LOGS_ENABLED) {
                loggerWrapper.d("Snapshot images saved! ($favicon, $screenshot)")
            }

            val appSnapshot = AppSnapshot(
                tag = snapshot.tag,
                sourceUrl = snapshot.url,
                title = snapshot.name,
                state = snapshot.state,
                favicon = favicon,
                screenshot = screenshot,
                snappedAt = connectionsManager.currentTime,
            )

            // removeIf followed by append replaces any older snapshot with the same tag and moves
            // it to the end.
            runOnUiThread {
                _snapshots.removeIf { it.tag == appSnapshot.tag }
                _snapshots += appSnapshot

                EventBus.globalInstance.post(OnDiscoverSnapshotsChanged)
            }
        }
    }

    /**
     * Account 0 uses the files directory directly; account 1 gets
     * files/account1/discover/snapshots/.
     */
    private fun getSnapshotsDir(): File {
        // directory for storing files related to the current account
        var baseDir = ApplicationLoader.getFilesDirFixed()

        if (currentAccount != 0) {
            baseDir = File(baseDir, "account" + currentAccount + "/")
            baseDir.mkdirs()
        }

        val discoverSnapshotsDir = File(baseDir, "discover/snapshots/")

        // `File.mkdirs` will create all necessary directories
        discoverSnapshotsDir.mkdirs()

        return discoverSnapshotsDir
    }

    private fun resizeAndSaveBitmap(
        bitmap: Bitmap,
        width: Int,
        height: Int,
        compressFormat: Bitmap.CompressFormat,
        quality: Int,
        file: File,
    ): Boolean {
        return try {
            // The cap at 1 means the bitmap is never enlarged, and aspect ratio is kept. For
            // example, 200x100 into a 48x48 box gives scale min(0.24, 0.48, 1) = 0.24, which
            // produces 48x24.
            val scale = minOf(width.toFloat() / bitmap.width, height.toFloat() / bitmap.height, 1f)
            val width = (bitmap.width * scale).toInt()
            val height = (bitmap.height * scale).toInt()

            val filtering = true
            val resizedBitmap = Bitmap.createScaledBitmap(bitmap, width, height, filtering)

            file.outputStream().use { outputStream ->
                resizedBitmap.compress(compressFormat, quality, outputStream)
            }

            // createScaledBitmap may return the source bitmap when the size is unchanged, so only
            // a distinct copy is recycled and the caller's bitmap stays usable.
            if (resizedBitmap != bitmap) {
                resizedBitmap.recycle()
            }

            true
        } catch (e: IOException) {
            e.printStackTrace()

            false
        }
    }

    companion object {
        /**
         * There are three slots, so only accounts 0 to 2 are valid; any other index throws.
         */
        private val Instance = arrayOfNulls<DiscoverController>(3)

        @JvmStatic
        fun getInstance(num: Int): DiscoverController {
            // Double-checked creation: the unlocked read is the fast path, and the locked re-read
            // keeps two threads from building separate controllers.
            var instance = Instance[num]

            if (instance == null) {
                synchronized(this) {
                    instance = Instance[num]

                    if (instance == null) {
                        val controller = DiscoverController(num)
                        instance = controller
                        Instance[num] = controller
                    }
                }
            }

            return instance!!
        }

        @JvmStatic
        fun getShouldApplySuffix(): Boolean {
            // The flag always lives in account 0's preferences, whatever account is active.
            return getInstance(0).preferences.getBoolean("discoverPendingApplySuffix", false)
        }

        @JvmStatic
        fun setShouldApplySuffix(value: Boolean) {
            // commit = true writes synchronously, so the value is on disk when this returns.
            getInstance(0).preferences.edit(commit = true) {
                putBoolean("discoverPendingApplySuffix", value)
            }
        }

        /**
         * A null name means the default profile, which matches the empty directory suffix used in
         * clearWebviewCache.
         */
        fun getWebViewProfileName(account: Int): String? = when (account) {
            0 -> null
            else -> "account$account"
        }

        @JvmStatic
        var webViewSuffixAccount: Int? = null

        @JvmStatic
        val webViewStorageMode: Lazy<WebViewStorageMode> = lazy(LazyThreadSafetyMode.NONE) {
            when {
                WebViewFeature.isFeatureSupported(WebViewFeature.MULTI_PROFILE) -> WebViewStorageMode.Profile
                WebViewFeature.isStartupFeatureSupported(
                    ApplicationLoader.applicationContext,
                    WebViewFeature.STARTUP_FEATURE_SET_DATA_DIRECTORY_SUFFIX,
                ) -> WebViewStorageMode.DirectorySuffix

                Build.VERSION.SDK_INT < Build.VERSION_CODES.P -> WebViewStorageMode.SingleAccount

                else -> WebViewStorageMode.DirectorySuffix
            }
        }
    }
}

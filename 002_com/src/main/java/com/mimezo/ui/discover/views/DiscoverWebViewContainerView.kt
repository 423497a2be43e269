/*
 * Hosts a WebView inside a pull-to-refresh layout, with its own error and progress views, and ties
 * the page's cookies and storage to the fragment's account according to the storage mode chosen in
 * DiscoverController. It runs in two modes: Discover, which can attach a native input view to each
 * new WebView, and MiniApp, which adds a close button that hands control back to a delegate. The
 * web and chrome clients feed back into this container. Navigations may get an auth cookie or
 * leave the WebView, permission prompts go to DiscoverPermissionsManager, and a file chooser parks
 * its callback until a global event brings back the activity result. A snapshot of the current
 * page combines saved WebView state, title, favicon and a screenshot, and is posted on the
 * fragment's event bus.
 */
package com.mimezo.ui.discover.views

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.MotionEvent
import android.view.PixelCopy
import android.view.View
import android.webkit.CookieManager
import android.webkit.GeolocationPermissions
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebStorage
import android.webkit.WebView
import android.widget.ImageView
import androidx.core.graphics.createBitmap
import androidx.core.net.toUri
import androidx.webkit.WebViewCompat
import androidx.webkit.WebViewFeature
import com.mimezo.tasks2.AndroidUtilities
import com.mimezo.messenger.AppConstants
import com.mimezo.messenger.BuildVars
import com.mimezo.messenger.R
import com.mimezo.tasks2.UserConfig
import com.mimezo.messenger.browser.Browser
import com.mimezo.messenger.discover.AppPendingSnapshot
import com.mimezo.messenger.discover.DiscoverController
import com.mimezo.messenger.discover.OauthMtProof
import com.mimezo.messenger.eventbus.EventBus
import com.mimezo.messenger.eventbus.OnDiscoverSnapshotCaptured
import com.mimezo.messenger.eventbus.OnStartActivityForResult
import com.mimezo.messenger.eventbus.OnStartActivityForResultCompleted
import com.mimezo.tgnet.ConnectionsManager
import com.mimezo.clicks.BaseFragment
import com.mimezo.ui.LaunchActivity
import com.mimezo.ui.discover.DiscoverPermissionsManager
import com.mimezo.ui.discover.DiscoverWebBridge
import com.mimezo.ui.discover.views.errors.DiscoverErrorView
import com.mimezo.ui.discover.views.errors.DiscoverMiniappErrorView
import com.mimezo.ui.framework.navigation.activityDialogs
import com.mimezo.ui.framework.navigation.activityQrUser
import com.mimezo.ui.framework.navigation.activitySettings
import com.mimezo.ui.framework.theme.createRoundRectDrawable
import com.mimezo.ui.framework.utils.getHostWithPath
import com.mimezo.ui.framework.utils.isBlank
import com.mimezo.ui.framework.utils.isSystemAnimationsEnabled
import com.mimezo.ui.framework.utils.createFrame
import com.mimezo.ui.framework.utils.getDp
import com.mimezo.ui.framework.views.LottieImageView
import com.mimezo.ui.framework.views.WebViewContainerView
import java.util.Locale

/**
 * Обёртка над [WebView], которая также позволяет отображать сообщения об ошибках и прогресс загрузки.
 */
@SuppressLint("ViewConstructor")
class DiscoverWebViewContainerView(
    val parentFragment: BaseFragment,
    val mode: Mode,
    context: Context
) : WebViewContainerView(context, null) {

    /**
     * Тег текущей страницы, используется при сохранении снимка.
     */
    var currentTag: String? = null

    /**
     * Time of the last snapshot attempt that passed the one-second throttle, on the connections
     * manager's clock; 0 lets the first call through.
     */
    private var lastSnapshotCaptureAt = 0L

    /**
     * Written on the main thread in createWebView and read by checkMtProofCookie, which
     * shouldInterceptRequest can call off the main thread, so the field is volatile.
     */
    @Volatile
    private var profileCookieManager: CookieManager? = null
    /**
     * The same bridge instance is registered as a JavaScript interface on every WebView this
     * container creates.
     */
    private val webBridge = DiscoverWebBridge(parentFragment, this)
    /**
     * The refresh gesture calls the overridden reload, so it does nothing when the current
     * account's storage is unavailable.
     */
    private val swipeRefreshLayout = DiscoverSwipeRefreshLayout(context).apply {
        setOnRefreshListener {
            reload()
        }
    }

    /**
     * Overrides the base class's tag property, so it is a constant rather than a view tag.
     */
    override val tag = "DiscoverWebView"

    /*
    В режиме DirectorySuffix хранилище WebView может принадлежать другому аккаунту,
    в этом случае страницы для текущего аккаунта не загружаются.
     */
    private val currentAccountStorageNotAvailable =
        DiscoverController.webViewStorageMode.value == DiscoverController.WebViewStorageMode.DirectorySuffix &&
            (parentFragment.currentAccount != DiscoverController.webViewSuffixAccount)

    /**
     * The swipe layout is added before initialize(), because addWebView places each created
     * WebView inside it.
     */
    init {
        addView(swipeRefreshLayout, createFrame(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        initialize()

        // The close button is added last, so it sits above the swipe layout at the top right
        // corner.
        if (mode is Mode.MiniApp) {
            val closeView = ImageView(context)
            closeView.isFocusable = true
            closeView.isClickable = true
            closeView.setPadding(2.getDp(), 2.getDp(), 2.getDp(), 2.getDp())
            closeView.setImageResource(R.drawable.arrow_chevron_small_down)
            closeView.colorFilter = PorterDuffColorFilter(0xFF18181B.toInt(), PorterDuff.Mode.MULTIPLY)
            closeView.background = createRoundRectDrawable(15.getDp(), 0x99E3E3E4.toInt())
            // The mode is captured here and does not change, so the delegate is fixed for this
            // view's lifetime.
            closeView.setOnClickListener {
                mode.delegate.onClickClose()
            }
            addView(
                closeView,
                createFrame(30.getDp(), 30.getDp(), Gravity.TOP or Gravity.RIGHT, 0, 16.getDp(), 16.getDp())
            )
        }
    }

    /**
     * Holds the pending file chooser callback from onShowFileChooser until
     * processActivityForResult consumes it; a non-null value means a chooser is still waiting for
     * its result.
     */
    private var filePathCallback: ValueCallback<Array<Uri>>? = null

    /**
     * Getter over the base class's webView, so it returns whichever WebView the base class holds
     * when it is called.
     */
    val currentWebView: WebView get() = webView

    /**
     * Read each time it is used, so the package lookup runs again on every access.
     */
    private val userAgentAppInfo: String
        get() {
            return try {
                val packageManager = context.packageManager
                val info = packageManager.getPackageInfo(context.packageName, 0)

                // The version code is divided by 10 with integer division; for example versionName
                // "5.2" and versionCode 52031 give " <name>/v5.2 (5203)", with a leading space so
                // it can be appended straight to the default User-Agent.
                return String.format(
                    Locale.US,
                    " %s/v%s (%d)",
                    "Chatline",
                    info.versionName,
                    info.versionCode / 10,
                )
            } catch (exception: Exception) {
                // On failure an empty string is returned, so the User-Agent is left as it was.
                if (BuildVars.LOGS_ENABLED) {
                    loggerWrapper.critical("Unable to setup User-Agent", exception)
                }
                ""
            }
        }

    /**
     * Sealed with two kinds, so a when over Mode, as in captureScreenshot, needs no else branch.
     */
    sealed interface Mode {
        /**
         * Contains the native input view over the WebView.
         */
        data class Discover(val nativeInputView: DiscoverNativeInputView?) : Mode
        /**
         * In this mode an error view's Error button and the top close button both end in
         * delegate.onClickClose().
         */
        data class MiniApp(val delegate: MiniAppDelegate) : Mode
    }

    /**
     * Implemented by whoever shows the MiniApp; this view only calls it and never closes itself.
     */
    interface MiniAppDelegate {
        /** Close the current MiniApp */
        fun onClickClose()
    }

    /**
     * Subscribes to activity results only while attached; a file chooser result that arrives while
     * detached is not received.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        EventBus.globalInstance.subscribe(this, OnStartActivityForResultCompleted)
    }

    /**
     * Leaving the window drops the event subscription and any permission requests
     * DiscoverPermissionsManager still keeps for this container.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        EventBus.globalInstance.unsubscribe(this, OnStartActivityForResultCompleted)
        DiscoverPermissionsManager.cleanup(this)
    }

    /**
     * Every attached container receives the result event; processActivityForResult ignores it
     * unless this container holds a pending chooser callback.
     */
    override fun onEvent(event: EventBus.Event) {
        super.onEvent(event)
        if (event is OnStartActivityForResultCompleted) {
            processActivityForResult(event.data, event.success)
        }
    }

    /**
     * Places the WebView in the swipe layout instead of directly in this container, which lets the
     * pull-to-refresh gesture wrap it.
     */
    override fun addWebView(webView: WebView) {
        swipeRefreshLayout.addView(webView, createFrame(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))

        // Each new WebView is attached to the same native input view, if there is one.
        if (mode is Mode.Discover) {
            mode.nativeInputView?.attach(webView)
        }
    }

    /**
     * When the storage belongs to another account, reload is a no-op; the WebView's own loadUrl
     * reports that case as a Fatal failure.
     */
    override fun reload() {
        if (currentAccountStorageNotAvailable) {
            /*
            Не можем загрузить WebView (и перегружать тоже) потому что он создан для другого аккаунта.
             */
        } else {
            super.reload()
        }
    }

    /**
     * The error button's action depends on the error type read at click time, not at creation, so
     * one view serves every failure.
     */
    override fun createErrorView(): View {
        return if (mode is Mode.Discover) {
            val errorView = DiscoverErrorView(context, resourcesProvider)

            errorView.profileTopBar.setQrButtonClickListener {
                val user = errorView.profileTopBar.currentUser
                if (user != null) {
                    parentFragment.presentFragment(activityQrUser(user.id))
                }
            }

            errorView.profileTopBar.setOnClickListener {
                parentFragment.presentFragment(activitySettings())
            }

            // Connectivity retries through super.reload(), Fatal restarts the app and Error opens
            // the dialogs screen; with no error set the click does nothing.
            errorView.errorButton.setOnClickListener {
                when (error?.error) {
                    // super.reload() here goes to the base implementation and skips this class's
                    // storage check.
                    ErrorType.Connectivity -> super.reload()
                    ErrorType.Fatal -> hardSwitchProfile(errorView.context)
                    ErrorType.Error -> parentFragment.presentFragment(activityDialogs())
                    else -> return@setOnClickListener
                }
            }

            errorView
        } else {
            val errorView = DiscoverMiniappErrorView(context, resourcesProvider)

            // Same mapping as the Discover branch, except that Error closes the MiniApp.
            errorView.errorButton.setOnClickListener {
                when (error?.error) {
                    ErrorType.Connectivity -> super.reload()
                    ErrorType.Fatal -> hardSwitchProfile(errorView.context)
                    // The cast holds because Mode has only the two kinds and this branch is the
                    // non-Discover one.
                    ErrorType.Error -> (mode as Mode.MiniApp).delegate.onClickClose()
                    else -> return@setOnClickListener
                }
            }

            errorView
        }
    }

    /**
     * The context argument is not used; the switch is only a flag set on DiscoverController
     * followed by an app restart.
     */
    private fun hardSwitchProfile(context: Context) {
        // The flag is true only in DirectorySuffix mode; in every other mode it is set to false
        // before restarting.
        DiscoverController.shouldApplySuffix =
            (DiscoverController.webViewStorageMode.value == DiscoverController.WebViewStorageMode.DirectorySuffix)
        LaunchActivity.restartApp()
    }

    /**
     * The Lottie layers are tinted in inverse theme colors: the "bg" layer gets the on-background
     * color and the "figure" layer the background color.
     */
    override fun createProgressView(): View {
        val progressView = LottieImageView(context)
        progressView.setAutoRepeat(true)
        progressView.setAnimation(R.raw.discover_progress, 60, 60)
        progressView.setLayerColor(
            "bg.**",
            getThemedColor("app_onBackground")
        )
        progressView.setLayerColor(
            "figure.**",
            getThemedColor("app_background")
        )
        // With system animations off, the progress view shows its first frame and does not
        // animate.
        if (isSystemAnimationsEnabled) {
            progressView.playAnimation()
        }
        progressView.layoutParams = createFrame(60.getDp(), 60.getDp(), Gravity.CENTER)
        return progressView
    }

    /**
     * The cookie cleanup runs before every URL load that goes through this method, and any failure
     * in it is swallowed so the load still happens.
     */
    override fun loadUrl(url: String) {
        try {
            // Clean up legacy cookie
            val hostname = url.toUri().host

            // Could be null in case of malformed URL, but we just ignore this case to not throw exceptions
            if (hostname != null) {
                clearLegacyCookie(hostname)
            }
        } catch (_: Throwable) {
        }

        // super.loadUrl hands the URL to the WebView, whose overridden loadUrl applies the storage
        // check.
        super.loadUrl(url)
    }

    /**
     * Загружает URL и запоминает тег текущей страницы.
     */
    fun loadUrl(url: String, currentTag: String?) {
        // The tag is set before loading, so a snapshot taken for this page uses it instead of the
        // host-and-path key.
        this.currentTag = currentTag
        loadUrl(url)
    }

    /**
     * The setup order matters: the profile is bound before the profile's cookie manager is read,
     * so profileCookieManager matches the profile that was set.
     */
    override fun createWebView(): WebView {
        swipeRefreshLayout.resetTarget()

        // Remote debugging of page content follows the logging build flag.
        WebView.setWebContentsDebuggingEnabled(BuildVars.LOGS_ENABLED)

        // The WebView is created with the themed context from the base class, so it matches the
        // current theme.
        val webView = object : WebView(createWebViewThemedContext()) {

            // Every load of this WebView, including ones started by the base class, goes through
            // this check.
            override fun loadUrl(url: String) {
                if (currentAccountStorageNotAvailable) {
                    if (BuildVars.LOGS_ENABLED) {
                        loggerWrapper.d("Unable to load URL, because WebView storage loaded for another account (current account = ${parentFragment.currentAccount}, storage account = ${DiscoverController.webViewSuffixAccount})")
                    }
                    // Instead of loading, the base class's state is moved to Failed with a Fatal
                    // error, and the error view then offers the app restart.
                    updateState(WebViewContainerView.ClientState.Failed(url, WebViewContainerView.ErrorType.Fatal))
                } else {
                    super.loadUrl(url)
                }
            }

            /**
             * Enables pull to refresh method only when page bounds reached.
             */
            override fun onOverScrolled(scrollX: Int, scrollY: Int, clampedX: Boolean, clampedY: Boolean) {
                super.onOverScrolled(scrollX, scrollY, clampedX, clampedY)
                // clampedY means the scroll hit a top or bottom bound, so refresh is allowed again
                // only once the page cannot scroll further vertically.
                if (clampedY) {
                    swipeRefreshLayout.isEnabled = true
                }
            }

            /**
             * Disables pull to refresh when a touch starts, it is enabled again by `onOverScrolled`.
             */
            override fun onTouchEvent(event: MotionEvent?): Boolean {
                // Each new gesture starts with refresh off, so a drag that begins mid-page scrolls
                // the page instead of triggering a refresh.
                if (event?.actionMasked == MotionEvent.ACTION_DOWN) {
                    swipeRefreshLayout.isEnabled = false
                }

                return super.onTouchEvent(event)
            }
        }.apply {
            setBackgroundColor(getThemedColor("app_background"))

            // Page scripts reach the bridge under the name "twAndroid".
            addJavascriptInterface(webBridge, "twAndroid")

            with(settings) {
                setSupportMultipleWindows(true)
                setGeolocationEnabled(true)
                javaScriptEnabled = true
                javaScriptCanOpenWindowsAutomatically = true
                domStorageEnabled = true
                databaseEnabled = true
                mediaPlaybackRequiresUserGesture = false
                cacheMode = WebSettings.LOAD_DEFAULT
                // Mixed content is blocked, so an HTTPS page cannot load HTTP resources.
                mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW

                // Append app info to User-Agent
                userAgentString += userAgentAppInfo
            }

            // Both clients are inner classes of this container, so they reach its state, such as
            // the swipe layout and the pending file callback.
            webViewClient = createWebViewClient()
            webChromeClient = createWebViewChromeClient()

            // Must come before any page loads, because it may change the profile or wipe all
            // cookies and storage.
            bindWebViewToAccount(this)

            // Without multi-profile support the process-wide cookie manager is used, the same one
            // clearLegacyCookie always uses.
            profileCookieManager = if (WebViewFeature.isFeatureSupported(WebViewFeature.MULTI_PROFILE)) {
                WebViewCompat.getProfile(this).cookieManager
            } else {
                CookieManager.getInstance()
            }
        }

        return webView
    }

    /**
     * Прикрепляет WebView к текущему профилю.
     */
    private fun bindWebViewToAccount(webView: WebView) {
        // Read once, so the binding uses the account the fragment had when the WebView was
        // created.
        val currentAccount = parentFragment.currentAccount

        // Storage mode is read at creation time; switching it later does not rebind an existing
        // WebView.
        when (DiscoverController.webViewStorageMode.value) {
            // On devices without multi-profile support this branch does nothing, so the default
            // profile is shared.
            DiscoverController.WebViewStorageMode.Profile -> {
                if (WebViewFeature.isFeatureSupported(WebViewFeature.MULTI_PROFILE)) {
                    val profileName = DiscoverController.getWebViewProfileName(currentAccount)
                    if (profileName == null) {
                        // WebView was not attached to a profile
                        if (BuildVars.LOGS_ENABLED) {
                            loggerWrapper.d("WebView default profile used")
                        }
                    } else {
                        // Each account with a profile name gets its own cookies and storage
                        // through WebView profiles.
                        WebViewCompat.setProfile(webView, profileName)
                        if (BuildVars.LOGS_ENABLED) {
                            loggerWrapper.d("WebView profile $profileName was set")
                        }
                    }
                }
            }

            // Separation in this mode comes from the storage directory; the account check is done
            // through currentAccountStorageNotAvailable instead.
            DiscoverController.WebViewStorageMode.DirectorySuffix -> {
                /*
                Здесь ничего не требуется
                 */
            }

            // Only one account's data is kept, so switching accounts deletes it all.
            DiscoverController.WebViewStorageMode.SingleAccount -> {
                // Wipes all cookies and web storage when no account has claimed the storage or
                // another account owns it; flush writes the cookie removal to disk.
                if (DiscoverController.webViewSuffixAccount == null || currentAccount != DiscoverController.webViewSuffixAccount) {
                    val cookieManager = CookieManager.getInstance()
                    cookieManager.removeAllCookies(null)
                    cookieManager.flush()

                    WebStorage.getInstance().deleteAllData()
                }
            }
        }
    }

    /**
     * Создаём снимок вебвью.
     *
     * @param onCaptured callback, в который передаём сам созданный снимок. Вызывается только в случае успеха создания
     * снимка.
     */
    fun captureScreenshot(onCaptured: (bitmap: Bitmap) -> Unit) {
        if (BuildVars.LOGS_ENABLED) {
            loggerWrapper.d("Capture WebView screenshot...")
        }

        // PixelCopy with a Window supports only API >= 26
        if (Build.VERSION.SDK_INT < 26) {
            if (BuildVars.LOGS_ENABLED) {
                loggerWrapper.d("Unable to use modern method to capture screenshot, using fallback method...")
            }
            captureScreenshotFallback(onCaptured)
            return
        }

        // The bitmap matches the WebView's current size; the copy rectangle below has the same
        // size.
        val bitmap = createBitmap(currentWebView.width, currentWebView.height)

        val webViewLocation = IntArray(2)

        if (BuildVars.LOGS_ENABLED) {
            loggerWrapper.d("Getting WebView location in Window...")
        }
        // Window coordinates are needed because PixelCopy reads from the whole window surface.
        currentWebView.getLocationInWindow(webViewLocation)

        // A MiniApp is shown in its own dialog, so its pixels come from the dialog's window, not
        // the activity's.
        val window = when (mode) {
            is Mode.Discover -> parentFragment.parentActivity?.window
            is Mode.MiniApp -> parentFragment.openedMiniappDialog?.window
        }

        // With no window, for example when the activity or dialog is gone, the drawing-cache
        // fallback is used.
        if (window == null) {
            if (BuildVars.LOGS_ENABLED) {
                loggerWrapper.d("Unable to get window to capture, using fallback method...")
            }
            captureScreenshotFallback(onCaptured)
            return
        }

        if (BuildVars.LOGS_ENABLED) {
            loggerWrapper.d("Copying screenshot pixels...")
        }
        // The rectangle is the WebView's location plus its size; at location (0, 120) and
        // 1080×1800 it is Rect(0, 120, 1080, 1920).
        PixelCopy.request(
            window,
            Rect(
                webViewLocation[0],
                webViewLocation[1],
                webViewLocation[0] + currentWebView.width,
                webViewLocation[1] + currentWebView.height
            ),
            bitmap,
            { resultCode ->
                if (BuildVars.LOGS_ENABLED) {
                    loggerWrapper.d("PixleCopy completed (code = ${resultCode}, ok = ${resultCode == PixelCopy.SUCCESS})")
                }

                // Any non-success code, such as a timeout, falls back to the drawing cache, so
                // onCaptured runs at most once per call.
                if (resultCode == PixelCopy.SUCCESS) {
                    onCaptured(bitmap)
                } else {
                    captureScreenshotFallback(onCaptured)
                }
            },
            Handler(Looper.getMainLooper())
        )
    }

    /**
     * Uses the deprecated drawing-cache API, which is why the warning is suppressed; reached on
     * API below 26 or when PixelCopy cannot be used.
     */
    @Suppress("DEPRECATION")
    private fun captureScreenshotFallback(onCaptured: (bitmap: Bitmap) -> Unit) {
        if (BuildVars.LOGS_ENABLED) {
            loggerWrapper.d("Capturing screenshot fallback...")
        }

        // The previous drawing-cache flag is saved and restored on both exits, so the WebView's
        // own setting is unchanged afterwards.
        val ifCacheEnabled = currentWebView.isDrawingCacheEnabled
        currentWebView.isDrawingCacheEnabled = true
        // The argument false asks for a cache without forced high quality.
        val drawingCache = currentWebView.getDrawingCache(false)
        // A null cache, for example a view with zero size, ends the capture silently without
        // calling onCaptured.
        if (drawingCache == null) {
            currentWebView.isDrawingCacheEnabled = ifCacheEnabled
            return
        }
        // The bitmap is created while the cache is still enabled, before the flag is restored.
        val bitmap = Bitmap.createBitmap(drawingCache)
        currentWebView.isDrawingCacheEnabled = ifCacheEnabled

        onCaptured(bitmap)
    }

    /*
    Помечает устаревшую cookie для указанного хоста как истёкшую.
     */
    private fun clearLegacyCookie(hostname: String) {
        // Always uses the process-wide cookie manager, even when the WebView has its own profile.
        val cookieManager = CookieManager.getInstance()
        val cookie = cookieManager.getCookie(hostname)

        // There is no any cookie related to this hostname
        if (cookie == null) {
            return
        }

        // Plain substring check on the whole cookie string for that host.
        if (cookie.contains("lanlerex=")) {
            if (BuildVars.LOGS_ENABLED) {
                loggerWrapper.d("found legacy cookie for $hostname. Marking as expired...")
            }

            // The cookie is overwritten with an empty value, an expiry at the epoch and Max-Age 0
            // on path "/", which expires it at once.
            cookieManager.setCookie(hostname, "lanlerex=; Expires=Thu, 01 Jan 1970 00:00:00 GMT; Max-Age=0; Path=/")
            cookieManager.flush()
        }
    }

    /**
     * Called from onEvent with the activity result; result is the success flag of the finished
     * activity.
     */
    private fun processActivityForResult(data: Intent?, result: Boolean) {
        // The callback is read into a local so it can still be used after the field is cleared
        // below.
        val callback = filePathCallback

        if (callback == null) {
            // WebView which started operation is not active anymore, so just ignore this result
            if (BuildVars.LOGS_ENABLED) {
                loggerWrapper.d("OnStartActivityForResultCompleted ignored, because current WebView doesn't expect it (callback is null)")
            }
            return
        }

        // Operation was completed, so the next operation must be allowed
        filePathCallback = null

        // A single data URI wins over clipData; for example a result with both gives only the
        // single URI, and one with neither gives an empty array.
        if (result && data != null) {
            val singleUri = data.data
            val multipleUri = data.clipData

            val uris: Array<Uri> = when {
                singleUri != null -> arrayOf(singleUri)

                multipleUri != null -> Array(multipleUri.itemCount) { index ->
                    multipleUri.getItemAt(index).uri
                }

                else -> emptyArray()
            }

            if (BuildVars.LOGS_ENABLED) {
                loggerWrapper.d("OnStartActivityForResultCompleted received files ($uris)")
            }

            // The page always gets an answer: the chosen URIs on success, an empty array on cancel
            // or failure.
            callback.onReceiveValue(uris)
        } else {
            // An empty array tells the WebView the chooser ended without a file, so the page can
            // open a new chooser.
            callback.onReceiveValue(emptyArray())

            if (BuildVars.LOGS_ENABLED) {
                loggerWrapper.d("OnStartActivityForResultCompleted skipped, because choose operation was failed.")
            }
        }
    }

    /**
     * The checks run in order: business page, throttle, load state, key, title. Capture and
     * posting then happen asynchronously.
     */
    fun saveSnapshot() {
        val url = currentHistoryUrl

        // In business builds the account's business page is never snapshotted; it is compared by
        // host and path.
        if (BuildVars.BUSINESS) {
            val businessUrl = AppConstants.getWebPageBusiness(parentFragment.currentAccount)

            if (url == businessUrl.toUri().getHostWithPath()) {
                if (BuildVars.LOGS_ENABLED) {
                    loggerWrapper.d("Snapshot saving skipped, because it's business manage page.")
                }
                return
            }
        }

        // Uses the connections manager's time rather than the system clock.
        val currentTime = parentFragment.connectionsManager.currentTimeMillis

        // Calls less than 1000 ms apart are dropped; with the last attempt at 10 000 ms, a call at
        // 10 600 ms gives 600 and returns.
        if (currentTime - lastSnapshotCaptureAt < 1000) {
            /*
            Защита от слишком частых повторных вызовов
             */
            if (BuildVars.LOGS_ENABLED) {
                loggerWrapper.w("Snapshot already captured.")
            }
            return
        }

        // The time is stored before the load and URL checks, so a call rejected below still blocks
        // another call within the next second.
        lastSnapshotCaptureAt = currentTime

        if (BuildVars.LOGS_ENABLED) {
            loggerWrapper.d("Saving snapshot for page $url ($state)")
        }

        // Only pages the base class marks as loaded successfully and that have a non-blank history
        // URL are saved.
        if (isLoadedSuccessfully.not() || url.isBlank()) {
            // There is nothing to save
            if (BuildVars.LOGS_ENABLED) {
                loggerWrapper.d("Unable to save snapshot (isLoadedSuccessfully = $isLoadedSuccessfully, isBlank = ${url.isBlank()})")
            }
            return
        }

        // The try covers only the synchronous part; code inside the screenshot callback runs
        // later, outside it.
        try {
            // Ключом служат только хост и путь, без параметров запроса
            val key = Uri.parse(url).getHostWithPath()

            if (key == null) {
                if (BuildVars.LOGS_ENABLED) {
                    loggerWrapper.d("Unable to save snapshot, because key is null.")
                }
                return
            }

            val webView = currentWebView

            val title = webView.title

            if (title == null) {
                if (BuildVars.LOGS_ENABLED) {
                    loggerWrapper.d("Unable to save snapshot, because title is null.")
                }
                return
            }

            // The WebView's back-forward state is saved now, before the asynchronous screenshot,
            // and is restored later through restoreState.
            val bundle = Bundle()
            webView.saveState(bundle)

            val favicon = webView.favicon
            // The favicon is copied as a mutable bitmap, with ARGB_8888 used when its config is
            // null, so the snapshot does not share the WebView's icon.
            val iconBitmap = favicon?.copy(favicon.config ?: Bitmap.Config.ARGB_8888, true)

            // If the screenshot cannot be made, no snapshot event is posted at all.
            captureScreenshot { screenshotBitmap ->
                parentFragment.eventBus.post(
                    OnDiscoverSnapshotCaptured(
                        AppPendingSnapshot(
                            currentTag ?: key,
                            url,
                            title,
                            bundle,
                            iconBitmap,
                            screenshotBitmap
                        )
                    )
                )
            }
        } catch (exception: Throwable) {
            if (BuildVars.LOGS_ENABLED) {
                loggerWrapper.critical("Unable to create snapshot", exception)
            }
        }
    }

    /**
     * Counterpart to saveSnapshot: it takes the bundle saved there together with the tag stored in
     * the snapshot.
     */
    fun restoreState(state: Bundle, currentTag: String?) {
        if (BuildVars.LOGS_ENABLED) {
            loggerWrapper.d("Restoring page state...")
        }

        // The state is applied to the current WebView directly, so the storage check in loadUrl is
        // not involved.
        currentWebView.restoreState(state)

        // The tag is restored too, so a later snapshot of this page keeps the same key.
        this.currentTag = currentTag
    }

    /**
     * Called when device configuration changes.
     */
    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)

        // A rotation can move the display cutout, so the insets are pushed to the page again.
        refreshSafeArea()
    }

    /**
     * Also called from onPageFinished, because values set by script live only in the current
     * document and a new page starts without them.
     */
    private fun refreshSafeArea() {
        if (BuildVars.LOGS_ENABLED) {
            loggerWrapper.d("refreshSafeArea")
        }

        // Display cutout insets need API 28, so older devices get no CSS variables from here.
        if (Build.VERSION.SDK_INT < 28) {
            // There is no API support
            return
        }

        if (!isAttachedToWindow) {
            // There is nothing to do
            return
        }

        if (rootWindowInsets == null) {
            // There is nothing to do
            return
        }

        // Without a cutout the function returns early and the page keeps whatever values it had
        // before.
        val cutout = rootWindowInsets.displayCutout ?: return
        // Insets are physical pixels and CSS uses density-independent pixels; 96 px at density 3.0
        // gives "32px".
        val density = resources.displayMetrics.density
        // Left and right come from the cutout, top is always 0px, and bottom comes from the app's
        // navigation bar padding rather than the cutout.
        val script =
            """
        document.documentElement.style.setProperty('--safe-area-inset-left', '${(cutout.safeInsetLeft / density).toInt()}px');
        document.documentElement.style.setProperty('--safe-area-inset-right', '${(cutout.safeInsetRight / density).toInt()}px');
        document.documentElement.style.setProperty('--safe-area-inset-top', '0px');
        document.documentElement.style.setProperty('--safe-area-inset-bottom', '${(AndroidUtilities.bottomNavigationBarPadding / density).toInt()}px');
        """.trimIndent()

        if (BuildVars.LOGS_ENABLED) {
            loggerWrapper.d("Inject safe area insets into page.")
        }

        // No result callback is passed; the page must already be loaded for the properties to take
        // effect, which the onPageFinished call ensures.
        currentWebView.evaluateJavascript(script, null)
    }

    /**
     * Called by the base class when it builds each WebView, from createWebView.
     */
    override fun createWebViewClient(): CommonWebViewClient {
        return DiscoverWebViewClient()
    }

    override fun createWebViewChromeClient(): CommonChromeWebViewClient {
        return DiscoverWebViewChromeClient()
    }

    /**
     * Lets callers switch the gesture off; the WebView's touch and overscroll handlers can switch
     * it back on.
     */
    fun setPullToRefreshEnabled(enabled: Boolean) {
        swipeRefreshLayout.isEnabled = enabled
    }

    /**
     * Permission and geolocation prompts are passed to DiscoverPermissionsManager, keyed by this
     * container, which clears them on detach.
     */
    inner class DiscoverWebViewChromeClient : CommonChromeWebViewClient() {

        /**
         * The request is handed over undecided; granting or denying it is up to the manager.
         */
        override fun onPermissionRequest(request: PermissionRequest) {
            DiscoverPermissionsManager.request(this@DiscoverWebViewContainerView, request)
        }

        override fun onPermissionRequestCanceled(request: PermissionRequest) {
            DiscoverPermissionsManager.cancel(this@DiscoverWebViewContainerView, request)
        }

        /**
         * The origin and callback go to the manager, which answers the page's geolocation prompt.
         */
        override fun onGeolocationPermissionsShowPrompt(origin: String, callback: GeolocationPermissions.Callback) {
            if (BuildVars.LOGS_ENABLED) {
                loggerWrapper.d("onGeolocationPermissionsShowPrompt")
            }
            DiscoverPermissionsManager.request(this@DiscoverWebViewContainerView, origin, callback)
        }

        override fun onGeolocationPermissionsHidePrompt() {
            DiscoverPermissionsManager.cancelGeolocation(this@DiscoverWebViewContainerView)
        }

        /**
         * The chooser works through the event bus: the root activity starts the intent and the
         * result returns via OnStartActivityForResultCompleted.
         */
        override fun onShowFileChooser(
            webView: WebView?,
            callback: ValueCallback<Array<Uri>>?,
            params: WebChromeClient.FileChooserParams?
        ): Boolean {
            if (BuildVars.LOGS_ENABLED) {
                loggerWrapper.d("onShowFileChooser")
            }

            // Without params or an intent, false lets the WebView apply its default handling and
            // the callback is not stored.
            val finalIntent = params?.createIntent() ?: return false

            // Remember the callback to deliver the chosen files later
            filePathCallback = callback

            // Notify root Activity that WebView wants to send something
            if (BuildVars.LOGS_ENABLED) {
                loggerWrapper.d("Sending OnStartActivityForResult event")
            }
            // Posted on the global bus, the same one this container subscribes to for the result.
            EventBus.globalInstance.post(
                OnStartActivityForResult(finalIntent)
            )

            // `true` - custom implementation is processing this request, so WebView must not handle this
            return true
        }
    }

    /**
     * Adds the auth cookie check for both navigations and subresource requests, decides which
     * links leave the WebView, and finishes page loads.
     */
    inner class DiscoverWebViewClient : CommonWebViewClient() {

        /**
         * The logging block only reads history for diagnostics; the decision below does not depend
         * on it.
         */
        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
            if (BuildVars.LOGS_ENABLED) {
                val currentItem = view.copyBackForwardList().currentItem
                val isRedirect = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && request.isRedirect
                if (currentItem != null) {
                    loggerWrapper.d("shouldOverrideUrlLoading: redirect = $isRedirect, history url = ${currentItem.url}, param url = ${request.url}")
                } else {
                    loggerWrapper.d("shouldOverrideUrlLoading: redirect = $isRedirect, param url = ${request.url}")
                }
            }

            val urlRaw = request.url.toString()
            val scheme = request.url.scheme

            // The cookie is set before the decision, so it is set even for a URL that is then
            // opened outside.
            checkMtProofCookie(urlRaw)

            // && binds tighter than ||, so a URL goes outside when it has a non-HTTP(S) scheme or
            // starts with the given prefix; for example "tel:123" opens externally, and a URL with
            // no scheme stays in the WebView.
            return if (scheme != null && scheme !in arrayOf("http", "https") || urlRaw.startsWith("https://links.example/")) {
                // Open such links outside of the WebView
                Browser.openUrl(view.context, request.url)
                // true tells the WebView not to load the URL itself.
                true
            } else {
                // WebView must handle this intent
                super.shouldOverrideUrlLoading(view, request)
            }
        }

        /*
        Если URL начинается с oauth URL, для него устанавливается cookie OauthMtProof.
         */
        fun checkMtProofCookie(urlRaw: String): Boolean {
            // With no oauth URL configured, no cookie is ever set.
            val oauthUrl = parentFragment.messagesController.oauthUrl

            // Plain prefix match on the raw URL string, so any URL starting with the oauth URL
            // gets the cookie.
            return if (!oauthUrl.isNullOrEmpty() && urlRaw.startsWith(oauthUrl)) {
                if (BuildVars.LOGS_ENABLED) {
                    loggerWrapper.d("Injecting mtproof cookie: $urlRaw | $oauthUrl")
                }

                // set mtproof cookie
                val connectionsManager = ConnectionsManager.getInstance(parentFragment.currentAccount)

                // The key and its id both come from the current datacenter of the fragment's
                // account.
                val authKey = connectionsManager.getDatacenterAuthKey(
                    connectionsManager.currentDatacenterId
                )

                // The id's byte order is reversed; for example 0x0102030405060708 becomes
                // 0x0807060504030201.
                val authKeyId =
                    java.lang.Long.reverseBytes(connectionsManager.getDatacenterAuthKeyId(connectionsManager.currentDatacenterId))

                // The client user id is narrowed to Int before encoding.
                val clientUserId = UserConfig.getInstance(parentFragment.currentAccount).clientUserId.toInt()

                // The cookie is built for this exact URL, so it is rebuilt for each matching
                // request.
                val cookie = OauthMtProof.encode(clientUserId, authKeyId, authKey!!, urlRaw)
                // Uses the cookie manager of the WebView's profile when one was stored, otherwise
                // the global one.
                val cookieManager = profileCookieManager ?: CookieManager.getInstance()

                // Sets the cookie for the URL being loaded; true reports that a cookie was set.
                cookieManager.setCookie(urlRaw, "OauthMtProof=$cookie")
                true
            } else {
                false
            }
        }

        /**
         * Also runs for subresource requests, so matching requests made by the page get the cookie
         * too.
         */
        override fun shouldInterceptRequest(view: WebView, request: WebResourceRequest): WebResourceResponse? {
            val urlRaw = request.url.toString()

            // The return value is not used; the request then goes through the base class's
            // handling unchanged.
            checkMtProofCookie(urlRaw)

            return super.shouldInterceptRequest(view, request)
        }

        /**
         * Both steps run after the base class has handled the finished page.
         */
        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)

            // Gives each newly loaded document the current safe area values.
            refreshSafeArea()

            // Stop the refresh indicator once the page is loaded
            if (swipeRefreshLayout.isRefreshing) {
                // Ends the refresh spinner that a pull-to-refresh started.
                swipeRefreshLayout.isRefreshing = false
            }
        }
    }
}

/*
 * Hosts the discover home page in a web view container, with an optional native input bar pinned
 * near the bottom. createViews builds the layout and tries loadHome. loadHome is retried on every
 * resume and on each OnDiscoverConfigLoaded event. The homeLoaded flag makes the URL load once per
 * view set. The first resume with an activity can also prompt for notification permission, and the
 * result arrives through the global OnPermissionsResult event. The input bar's vertical offset
 * follows navigationTopY while the keyboard is closed and the bottom navigation bar padding while
 * it is open.
 */
package com.mimezo.ui.discover

import android.animation.AnimatorSet
import android.app.Activity
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.HapticFeedbackConstants
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import com.mimezo.core.manager.permissions.PermissionSource
import com.mimezo.core.manager.permissions.PermissionsManager
import com.mimezo.messenger.BuildVars
import com.mimezo.messenger.discover.DiscoverController
import com.mimezo.messenger.eventbus.EventBus
import com.mimezo.messenger.eventbus.OnDiscoverConfigLoaded
import com.mimezo.messenger.eventbus.OnPermissionsResult
import com.mimezo.ui.Components.SizeNotifierFrameLayout
import com.mimezo.ui.Components.VerticalPositionAutoAnimator
import com.mimezo.ui.LaunchActivity
import com.mimezo.ui.NotificationPermissionDialog
import com.mimezo.ui.discover.views.DiscoverNativeInputView
import com.mimezo.ui.discover.views.DiscoverWebViewContainerView
import com.mimezo.ui.framework.fragment.IFragmentViews
import com.mimezo.ui.framework.navigation.AppNavigationFragment
import com.mimezo.ui.framework.utils.createFrame
import com.mimezo.ui.framework.utils.getBottomNavigationBarPadding
import com.mimezo.ui.framework.utils.getDp
import com.mimezo.ui.framework.utils.getStatusBarHeight
import com.mimezo.ui.framework.utils.requestAdjustResize
import com.mimezo.ui.framework.utils.runOnUiThread
import com.mimezo.ui.framework.views.WebViewContainerView

class DiscoverActivity(arguments: Bundle? = null) : AppNavigationFragment<DiscoverActivity.Views>(arguments, 3) {
    private val discoverController = DiscoverController.getInstance(currentAccount)

    override fun createViews(context: Context): Views {
        // Reset so that a freshly built view set gets the URL. Without it, loadHome would return
        // early and leave the new web view blank.
        homeLoaded = false

        // When views are rebuilt, the previous web view is destroyed before its replacement is
        // created.
        views?.run {
            webView.destroy()
        }

        // The input bar exists only when BuildVars.DISCOVER_NATIVE_INPUT is set. It starts GONE,
        // and the web container is given the same instance so its UI-state animator can cross-fade
        // it.
        val nativeInputView = if (BuildVars.DISCOVER_NATIVE_INPUT) {
            DiscoverNativeInputView(context, resourceProvider).apply {
                visibility = View.GONE
            }
        } else {
            null
        }

        val webView = DiscoverActivityWebViewContainer(context, nativeInputView)

        val layout = Layout(context)
        // The web view is pushed down by the status bar height because the action bar is not added
        // to the container (see createActionBar).
        layout.addView(
            webView,
            createFrame(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.TOP, 0, getStatusBarHeight(), 0, 0)
        )
        if (nativeInputView != null) {
            // A 44dp bar with 10dp side and bottom margins.
            layout.addView(
                nativeInputView,
                createFrame(ViewGroup.LayoutParams.MATCH_PARENT, getDp(44), Gravity.BOTTOM, getDp(10), 0, getDp(10), getDp(10))
            )
        }

        // The animator is null when there is no input bar, so every later setOffsetY call is
        // skipped.
        val animator = nativeInputView?.let { VerticalPositionAutoAnimator.attach(it) }

        val newViews = Views(webView, nativeInputView, layout, animator)

        // The new set is passed directly instead of the views property, because createViews has
        // not yet returned it.
        loadHome(newViews)

        return newViews
    }

    override fun getNavigationBarPaddingMode(): Int = 0

    override fun createActionBar(context: Context) = super.createActionBar(context).apply {
        setAddToContainer(false)
    }

    override val eventSubscriptions: ArrayList<EventBus.EventKey>
        get() = arrayListOf(OnDiscoverConfigLoaded)

    override val globalEventSubscriptions: ArrayList<EventBus.EventKey>
        get() = arrayListOf(OnPermissionsResult)

    override fun onTransitionAnimationEnd(isOpen: Boolean, backward: Boolean) {
        // Runs only on an opening transition, and only while afterSignup is still true, after
        // which the flag is cleared so the haptic tap fires once. The fireworks also require
        // messagesController.pendingAfterSignup, which is cleared right after starting them.
        if (isOpen && afterSignup) {
            afterSignup = false
            try {
                // Any exception from the haptic call is swallowed so it cannot stop the rest of
                // the transition handling.
                views?.fragmentView?.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
            } catch (e: Exception) {
            }

            (parentActivity as? LaunchActivity)?.let {
                if (messagesController.pendingAfterSignup) {
                    it.fireworksOverlay.start()
                    messagesController.setPendingAfterSignup(false)
                }
            }
        }

        super.onTransitionAnimationEnd(isOpen, backward)
    }

    /**
     * Set from the "afterSignup" argument and cleared at the end of the first opening transition.
     * doCheckPermission reads its value at the time of resume to pick the prompt delay.
     */
    private var afterSignup = false

    override fun onFragmentCreate(): Boolean {
        // Starts the config load early so it may already be available when createViews calls
        // loadHome.
        discoverController.loadDiscoverConfigIfNeeded()

        arguments?.let { args ->
            afterSignup = args.getBoolean("afterSignup", false)
            if (afterSignup) {
                // Marks the pending state that onTransitionAnimationEnd later uses to decide on
                // the fireworks.
                messagesController.setPendingAfterSignup(true)
            }
        }

        return super.onFragmentCreate()
    }

    override fun onFragmentDestroy() {
        super.onFragmentDestroy()

        views?.run {
            webView.destroy()
        }
    }

    override fun onPause() {
        super.onPause()

        views?.run {
            webView.onPause()
        }
    }

    override fun onResume() {
        super.onResume()

        requestAdjustResize(parentActivity, classGuid)

        // Retries the home load, which matters when the config or the views were missing at an
        // earlier attempt.
        loadHome(views)

        // The notification prompt is only attempted on API 23 and above.
        if (checkPermission && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val activity = parentActivity

            // Cleared only once an activity is available, so the prompt is attempted at most once
            // per fragment instance. A null activity leaves the flag set for the next resume, and
            // the web view below is still resumed.
            if (activity != null) {
                checkPermission = false

                doCheckPermission(activity)
            }
        }

        views?.run {
            webView.onResume()
        }
    }

    private fun doCheckPermission(activity: Activity) {
        // Delays the prompt by 4000 ms if afterSignup was still set when this is called, otherwise
        // 0 ms.
        runOnUiThread(if (afterSignup) 4000L else 0L) {
            // Asks only when the permission is missing and NotificationPermissionDialog.shouldAsk
            // agrees. A positive answer triggers the system request, whose result comes back as
            // OnPermissionsResult.
            if (!PermissionsManager.hasPermission(activity, PermissionSource.PostNotifications) && NotificationPermissionDialog.shouldAsk(activity)) {
                val permissionSheet = NotificationPermissionDialog(activity, {
                    if (it) {
                        PermissionsManager.request(activity, PermissionSource.PostNotifications)
                    }
                }, resourceProvider)
                // If the fragment's showDialog returns null, the sheet is shown directly instead.
                if (showDialog(permissionSheet) == null) {
                    permissionSheet.show()
                }
            }
        }
    }

    private var checkPermission = true
    private var homeLoaded = false

    override fun onEvent(event: EventBus.Event) {
        when (event) {
            OnDiscoverConfigLoaded -> loadHome(views)
            is OnPermissionsResult -> {
                // Only PostNotifications results are handled. A grant shows notifications, while a
                // refusal calls askLater. Other sources are ignored.
                when (event.result.source) {
                    PermissionSource.PostNotifications -> {
                        val granted = event.result.granted
                        if (granted) {
                            notificationsController.showNotifications()
                        } else {
                            NotificationPermissionDialog.askLater()
                        }
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * Tries to load the home URL into the given views. It re-requests the config on each call,
     * returns if the page is already loaded, and returns if getConfig is still null so that a
     * later OnDiscoverConfigLoaded event can retry. If views is null, homeLoaded stays false. For
     * example, if createViews runs before the config exists, nothing loads. The later event loads
     * the URL and sets the flag, and after that each onResume returns early.
     */
    private fun loadHome(views: Views?) {
        discoverController.loadDiscoverConfigIfNeeded()

        if (BuildVars.LOGS_ENABLED) {
            loggerWrapper.d("Loading home page...")
        }

        if (homeLoaded) {
            if (BuildVars.LOGS_ENABLED) {
                loggerWrapper.d("Home page is already loaded!")
            }
            return
        }

        if (BuildVars.LOGS_ENABLED) {
            loggerWrapper.d("Getting discover config...")
        }

        val discoverConfig = discoverController.getConfig() ?: return

        if (BuildVars.LOGS_ENABLED) {
            loggerWrapper.d("Getting views...")
        }

        views?.run {
            if (BuildVars.LOGS_ENABLED) {
                loggerWrapper.d("Loading home page as ${discoverConfig.discoverUrl}")
            }

            webView.loadUrl(discoverConfig.discoverUrl)

            homeLoaded = true
        }
    }

    override fun onBackPressed(): Boolean {
        views?.run {
            // When the web view consumes back, this returns false without consulting the base
            // class.
            if (webView.onBackPressed()) {
                return false
            }
        }
        return super.onBackPressed()
    }

    override fun onNavigationTopYChanged(opened: Boolean, y: Float) {
        super.onNavigationTopYChanged(opened, y)

        views?.run {
            // While the keyboard is open the Layout delegate owns the offset, so navigation
            // movement only repositions the input when the keyboard height is zero.
            if (layout.keyboardHeight <= 0f) {
                // A negative offset lifts the input by navigationTopY, applied without animation.
                nativeInputVerticalPositionAutoAnimator?.setOffsetY(-navigationTopY, false)
            }
        }
    }

    inner class Layout(context: Context) : SizeNotifierFrameLayout(context) {
        init {
            if (BuildVars.DISCOVER_NATIVE_INPUT) {
                // Keyboard open lifts the input by the bottom navigation bar padding. Keyboard
                // closed returns it to -navigationTopY. Both changes are animated.
                setDelegate { keyboardHeight, keyboardOpen ->
                    this@DiscoverActivity.views?.run {
                        if (keyboardHeight > 0) {
                            nativeInputVerticalPositionAutoAnimator?.setOffsetY(-getBottomNavigationBarPadding().toFloat(), true)
                        } else {
                            nativeInputVerticalPositionAutoAnimator?.setOffsetY(-this@DiscoverActivity.navigationTopY, true)
                        }
                    }
                }
            }
        }

        override fun createAdjustPanLayoutHelper() = super.createAdjustPanLayoutHelper()
    }

    /**
     * Web container in Discover mode that carries the native input. It has connection-change
     * handling turned off.
     */
    internal inner class DiscoverActivityWebViewContainer(context: Context, val nativeInputView: DiscoverNativeInputView?) : DiscoverWebViewContainerView(this@DiscoverActivity, DiscoverWebViewContainerView.Mode.Discover(nativeInputView), context) {
        init {
            setHandleConnectionChanges(false)
        }

        override fun createUiStateChangeAnimator(prevState: WebViewContainerView.UiState, newState: WebViewContainerView.UiState): AnimatorSet {
            return super.createUiStateChangeAnimator(prevState, newState).apply {
                nativeInputView?.let {
                    // The flag passed is whether the new state is Content, so the input's
                    // cross-fade runs together with the base UI-state animation.
                    playTogether(createCrossFadeAnimation(it, newState == WebViewContainerView.UiState.Content))
                }
            }
        }

        @Suppress("NAME_SHADOWING")
        override fun createWebView(): WebView = super.createWebView().apply {
            val fragment = this@DiscoverActivity

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Remembers the last requested visibility so toggleNavigationControl is called
                // only when the scroll direction flips. For example, scrollY 100→120 gives true
                // and shows the control once, and further downward scrolls make no call. An
                // unchanged scrollY counts as upward.
                var manuallyShown = false
                // Show the navigation control while scrolling down, hide it while scrolling up
                setOnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
                    val toBeShown = scrollY > oldScrollY

                    if (toBeShown != manuallyShown) {
                        manuallyShown = toBeShown

                        fragment.toggleNavigationControl(toBeShown, true)
                    }
                }
            }
        }
    }

    /**
     * The views built by createViews. The root Layout doubles as fragmentView.
     */
    data class Views(
        val webView: DiscoverWebViewContainerView,
        val nativeInputView: DiscoverNativeInputView?,
        val layout: Layout,
        val nativeInputVerticalPositionAutoAnimator: VerticalPositionAutoAnimator?
    ) : IFragmentViews {
        override val fragmentView: Layout = layout
    }

    companion object
}

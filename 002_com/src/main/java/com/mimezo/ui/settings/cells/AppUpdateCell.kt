/*
 * Shows a 72dp-high card with one full-width button that walks the user through an optional
 * in-store app update. The private state property drives everything: each assignment restyles the
 * button's label, icon, tag and flicker, then reapplies colours through updateColors. Taps move
 * Idle to Checking and ask the update provider to check the store, while the provider's delegate
 * callbacks move the cell to Downloading and then Ready. A tap in Ready, or a positive store
 * check, ends in completeOptionalAppUpdate. All state changes coming from callbacks are posted
 * through runOnUiThread before they touch the view.
 */
package com.mimezo.ui.settings.cells

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.RectF
import android.view.Gravity
import android.widget.FrameLayout

import com.mimezo.core.logging.Loggable
import com.mimezo.messenger.Analytics
import com.mimezo.tasks2.AppContext as ApplicationLoader
import com.mimezo.tasks2.AndroidUtilities
import com.mimezo.messenger.BuildVars
import com.mimezo.messenger.IAppUpdateProvider
import com.mimezo.messenger.R
import com.mimezo.messenger.SharedConfig
import com.mimezo.messenger.analytics.AppUpdateEvent
import com.mimezo.clicks.Theme
import com.mimezo.ui.Components.voip.CellFlickerDrawable
import com.mimezo.ui.LaunchActivity
import com.mimezo.ui.framework.drawable.CircularLoadingDrawable
import com.mimezo.ui.framework.theme.Themable
import com.mimezo.ui.framework.theme.createRoundRectDrawable
import com.mimezo.ui.framework.utils.AppMaterialComponents
import com.mimezo.ui.framework.utils.createFrame
import com.mimezo.ui.framework.utils.getDp
import com.mimezo.ui.framework.utils.getDpf
import com.mimezo.ui.framework.utils.getString
import com.mimezo.ui.framework.utils.runOnUiThread
import com.mimezo.ui.framework.views.button.AppProgressButtonView
import com.mimezo.ui.framework.views.button.DrawableIcon
import com.mimezo.ui.framework.views.button.IconResId

class AppUpdateCell(context: Context, override val resourcesProvider: Theme.ResourcesProvider?) : FrameLayout(context), Themable,
    Loggable {
    companion object {

    }

    override val tag: String = "AppUpdateCell"

    /**
     * Assigning the same value again returns early, so repeated progress callbacks do not restart
     * the button animation. Every branch ends in updateColors, because the button colours depend
     * on the new state.
     */
    private var state: State = State.Idle
        set(value) {
            if (field == value) return
            field = value

            if (BuildVars.LOGS_ENABLED) loggerWrapper.d("set state to $field")
            when (field) {
                State.Idle -> {
                    buttonView.setTag(R.id.downloadUpdateButton, "idleState")
                    buttonView.setAnimated(
                        /* to = */ getString(R.string.AppUpdate2DownloadNow),
                        /* icon = */ iconResId
                    )
                }

                State.Checking -> {
                    buttonView.setTag(R.id.downloadUpdateButton, "checkingState")
                    val iconSize = getDp(24)
                    val loadingDrawable = CircularLoadingDrawable(
                        context = context,
                        resId = R.drawable.ic_loading_24,
                        size = iconSize
                    )
                    val loadingIcon = DrawableIcon(loadingDrawable)
                    buttonView.setAnimated(
                        /* to = */ getString(R.string.AppUpdate2Checking),
                        /* icon = */ loadingIcon
                    )
                    // The deferred block resets to Idle only if the cell is still Checking when it
                    // runs. A Downloading or Ready state reached in the meantime is left alone, so
                    // a store check that never answers still gives the button back.
                    runOnUiThread(5000L) {
                        if (state is State.Checking) {
                            state = State.Idle
                        }
                    }
                }

                is State.Downloading -> {
                    // Flicker is switched off while the progress fill is shown and back on in
                    // Ready. The Idle branch leaves it unchanged, so the initial true value makes
                    // a fresh cell flicker.
                    buttonView.setFlickering(false)
                    buttonView.setTag(R.id.downloadUpdateButton, "downloadingState")
                    val iconSize = getDp(24)
                    val loadingDrawable = CircularLoadingDrawable(
                        context = context,
                        resId = R.drawable.ic_loading_24,
                        size = iconSize
                    )
                    val loadingIcon = DrawableIcon(loadingDrawable)
                    buttonView.setAnimated(
                        /* to = */ getString(R.string.AppUpdate2Downloading),
                        /* icon = */ loadingIcon
                    )
                }

                State.Ready -> {
                    buttonView.setFlickering(true)
                    buttonView.setTag(R.id.downloadUpdateButton, "installReadyState")
                    buttonView.setAnimated(
                        /* to = */ getString(R.string.AppUpdate2InstallTheUpdate),
                        /* icon = */ iconResId
                    )
                }
            }
            updateColors()
        }

    private val iconRes = R.drawable.ic_download_default_24
    private val iconResId = IconResId(iconRes)
    /**
     * The anonymous subclass paints a moving highlight under the button content whenever
     * isFlickering is set.
     */
    private val buttonView = object : AppProgressButtonView(context, resourcesProvider) {
        private var isFlickering = true
        val flickerRectF = RectF()
        val flickerDrawable = CellFlickerDrawable().apply {
            animationSpeedScale = 1.2f
            drawFrame = false
            repeatProgress = 3.0f
        }

        fun setFlickering(isFlickering: Boolean) {
            this.isFlickering = isFlickering
        }

        override fun preDispatchDraw(canvas: Canvas) {
            super.preDispatchDraw(canvas)
            if (isFlickering) {
                flickerDrawable.setParentWidth(measuredWidth)
                flickerRectF.set(0f, 0f, measuredWidth.toFloat(), measuredHeight.toFloat())
                flickerDrawable.draw(
                    canvas,
                    flickerRectF,
                    getDp(72) / 2.0f
                )
                // Invalidating from inside the draw pass asks for the next frame at once, which
                // keeps the highlight moving. It stops when flicker is off or system animations
                // are disabled.
                if (AndroidUtilities.systemAnimationsEnabled) invalidate()
            }
        }
    }.apply {
        setIconRes(iconRes)
        layoutParams = createFrame(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT,
            Gravity.BOTTOM,
            getDp(16),
            getDp(16),
            getDp(16),
            getDp(16),
        )
        setText(getString(R.string.AppUpdate2DownloadNow))
        setProgressColor(getThemedColor("app_surface5"))
        setOnClickListener {
            if (BuildVars.LOGS_ENABLED) loggerWrapper.d("state = $state tap button")
            // Checking and Downloading ignore taps, so repeated presses cannot start a second
            // store request while one is running.
            when (state) {
                State.Idle -> {
                    state = State.Checking
                    ApplicationLoader.getAppUpdateProvider()
                        .checkAppUpdateInStore(LaunchActivity.getCurrentActivity()) {
                            // A true result skips the download and goes straight to completing the
                            // update. False starts the optional download, whose delegate then
                            // drives the later states.
                            if (it) completeOptionalAppUpdate() else startOptionalAppUpdate()
                        }
                }

                State.Ready -> completeOptionalAppUpdate()

                else -> Unit
            }
        }
    }

    sealed interface State {
        data object Idle : State
        data object Checking : State
        data object Downloading : State
        data object Ready : State
    }

    /**
     * setWillNotDraw(false) lets the FrameLayout draw the rounded background set in updateColors.
     * The store check in init runs only when the shared config reports an update the provider does
     * not yet know of. It passes no callback, so the cell stays Idle.
     */
    init {
        addView(buttonView)
        setWillNotDraw(false)
        updateColors()
        if (SharedConfig.appUpdateAvailable() && !ApplicationLoader.getAppUpdateProvider()
                .isAppUpdateAvailableInStore()
        ) {
            ApplicationLoader.getAppUpdateProvider()
                .checkAppUpdateInStore(LaunchActivity.getCurrentActivity(), null)
        }
    }

    fun startOptionalAppUpdate() {
        // A delegate is passed only when isHuaweiStoreBuild() is false. Without one, no progress
        // callbacks reach this cell, and after a tap it stays in Checking until the deferred reset
        // returns it to Idle.
        ApplicationLoader.getAppUpdateProvider()
            .startOptionalAppUpdate(
                LaunchActivity.getCurrentActivity(),
                542,
                if (ApplicationLoader.isHuaweiStoreBuild()) null else object :
                    IAppUpdateProvider.OptionalAppUpdateDelegate {

                    override fun downloading(downloadedBytes: Long, totalBytes: Long) {
                        if (BuildVars.LOGS_ENABLED) loggerWrapper.d("OptionalAppUpdateDelegate::downloading downloadedBytes = $downloadedBytes, totalBytes = $totalBytes")
                        runOnUiThread {
                            // Progress that arrives after Ready is dropped, so a late callback
                            // cannot pull the button back into Downloading.
                            if (state != State.Ready) {
                                val isDownloading = state is State.Downloading
                                if (!isDownloading) {
                                    // Only the first progress callback sees a state other than
                                    // Downloading, so StartDownload is sent once per download.
                                    Analytics.send(AppUpdateEvent(AppUpdateEvent.State.StartDownload, null))
                                    state = State.Downloading
                                }
                                // Progress is the fraction downloaded. For example, 5,000,000 of
                                // 20,000,000 bytes gives 0.25. A zero total is skipped because it
                                // has no meaningful fraction.
                                if (state is State.Downloading && totalBytes != 0L)
                                    buttonView.setProgress(downloadedBytes.toFloat() / totalBytes)
                            }
                        }
                    }

                    override fun downloaded() {
                        if (BuildVars.LOGS_ENABLED) loggerWrapper.d("OptionalAppUpdateDelegate::downloaded")
                        runOnUiThread {
                            state = State.Ready
                            // Progress is reset to zero so the fill from the download does not
                            // remain behind the Install label.
                            buttonView.setProgress(0f)
                        }
                    }

                }
            )
    }

    fun completeOptionalAppUpdate() {
        // Posted to the UI thread because it is also called from the store-check callback. The
        // Install event is sent before the provider is asked to install.
        runOnUiThread {
            Analytics.send(AppUpdateEvent(AppUpdateEvent.State.Install, null))
            ApplicationLoader.getAppUpdateProvider().completeOptionalAppUpdate()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The parent's width is kept as an exact size, and the height is always 72dp whatever the
        // parent asks for.
        super.onMeasure(
            MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(getDp(72), MeasureSpec.EXACTLY)
        )
    }

    fun updateColors() {
        val containerRadiusDp = getDpf(40)
        // The first four radius values are 40dp and the last four are zero, so only one edge of
        // the card is rounded.
        background = createRoundRectDrawable(
            floatArrayOf(
                containerRadiusDp,
                containerRadiusDp,
                containerRadiusDp,
                containerRadiusDp,
                0f,
                0f,
                0f,
                0f
            ),
            getThemedColor("app_background")
        )
        updateButtonColors()
    }

    /**
     * Idle, Checking and Ready share one fixed ARGB colour with black text. Downloading switches
     * to theme surface colours so the progress fill stays visible.
     */
    fun updateButtonColors() = when (state) {
        State.Checking, State.Idle, State.Ready -> {
            buttonView.setCustomColors(
                AppMaterialComponents.Colors(
                    textColor = Color.BLACK,
                    textColorDisabled = Color.BLACK,
                    backgroundColor = 0xFFF5BF3C.toInt(),
                    backgroundColorDisabled = 0xFFF5BF3C.toInt(),
                    pressedColor = getPressedColor(0xFFF5BF3C.toInt()),
                    elevation = 0f,
                )
            )
        }

        is State.Downloading -> {
            buttonView.setCustomColors(
                AppMaterialComponents.Colors(
                    textColor = getThemedColor("app_primary"),
                    textColorDisabled = getThemedColor("app_primary"),
                    backgroundColor = getThemedColor("app_surface1"),
                    backgroundColorDisabled = getThemedColor("app_surface1"),
                    pressedColor = getPressedColor("app_surface1"),
                    elevation = 0f,
                )
            )
        }
    }
}

/*
 * Builds and drives a row of five round call buttons (output device, microphone, end, camera,
 * rotate camera) inside a pill-shaped frame. setConfiguration must run first: it rebuilds every
 * button from a CallConfiguration, tags each with its ActionType and stores the configuration.
 * updateConfiguration then compares a new configuration with the stored one and changes only the
 * buttons that differ, mostly by playing their Lottie icons forward or backward through
 * setItemEnabled. onMeasure and onLayout size the frame from the child count and place the buttons
 * left to right at fixed spacing. Clicks reach onItemClickListener with the tapped button's
 * ActionType.
 */
package com.mimezo.ui.calls

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.children
import com.mimezo.messenger.R
import com.mimezo.messenger.audio.AudioDevice
import com.mimezo.messenger.voip.VoipHelperBeta
import com.mimezo.clicks.Theme
import com.mimezo.ui.framework.drawable.LottieDrawable
import com.mimezo.ui.framework.drawable.SingleRotationDrawable
import com.mimezo.ui.framework.theme.Themable
import com.mimezo.ui.framework.utils.AppMaterialComponents
import com.mimezo.ui.framework.utils.colorWithOpacityFloat
import com.mimezo.ui.framework.utils.createFrame
import com.mimezo.ui.framework.utils.getDp
import com.mimezo.ui.framework.utils.then
import com.mimezo.ui.framework.views.button.DrawableIcon
import com.mimezo.ui.framework.views.button.IconButtonView
import com.mimezo.ui.framework.views.button.IconResId

/**
 * A linear layout of icon buttons that can be used to control a call.
 * Handles animated changes of call parameters.
 */
class CallControlsView(
    context: Context,
    override val resourcesProvider: Theme.ResourcesProvider?
) : FrameLayout(context), Themable {
    /**
     * Sizes in dp, converted with getDp wherever used; VERTICAL_PADDING is also used as the left
     * inset of the first button.
     */
    companion object {
        private const val BUTTON_SIZE = 42
        private const val BUTTON_MARGIN = 24
        private const val VERTICAL_PADDING = 12
    }

    /**
     * Interface to support different configurations a [CallControlsView] is able to handle.
     */
    interface Configuration

    data class CallConfiguration(
        val isCameraActive: Boolean,
        val isMicrophoneEnabled: Boolean,
        val audio: AudioDevice
    ) : Configuration

    /**
     * Last configuration applied; updateConfiguration diffs against it and does nothing while it
     * is null or not a CallConfiguration.
     */
    var currentConfiguration: Configuration? = null

    /**
     * Receives the ActionType read from the tapped button's tag.
     */
    var onItemClickListener: ((type: ActionType) -> Unit)? = null

    init {
        // The 33dp radius is half the 66dp height fixed in onMeasure, so both ends are fully
        // round.
        background = createRoundRectDrawable(33.getDp(), "app_surface1")
        id = R.id.controlsView
    }

    /**
     * Ignores the parent's specs and forces an exact size: width is 42dp + 24dp per child, height
     * 66dp. With five buttons the width is 330dp; onLayout puts the last button's right edge at 12
     * + 4 × 66 + 42 = 318dp, leaving the same 12dp on the right as on the left, and vertically 12
     * + 42 + 12 = 66dp.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(
            View.MeasureSpec.makeMeasureSpec(
                BUTTON_SIZE.getDp() * childCount + BUTTON_MARGIN.getDp() * childCount,
                View.MeasureSpec.EXACTLY
            ),
            View.MeasureSpec.makeMeasureSpec(66.getDp(), View.MeasureSpec.EXACTLY)
        )
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        if (childCount == 0) return

        var x = VERTICAL_PADDING.getDp()
        val y = VERTICAL_PADDING.getDp()
        // Each child is laid out as a 42dp square at y = 12dp, and x advances by 66dp, so children
        // 0, 1 and 2 get left edges of 12, 78 and 144dp.
        children.forEachIndexed { _, child ->
            val width = BUTTON_SIZE.getDp()
            val height = width
            child.apply {
                layout(x, y, x + width, y + height)
            }
            x += width + BUTTON_MARGIN.getDp()
        }
    }

    /**
     * Shows a button's on or off state. For a Lottie icon, frame 0 is the enabled state and the
     * last frame the disabled one, so disabling plays start to end and enabling plays end to
     * start; other icons just toggle isEnabled. Returns silently when no child carries the tag.
     */
    fun setItemEnabled(type: ActionType, enabled: Boolean) {
        val view = getViewOfType(type) ?: return
        val scxDrawableIcon = view.getDrawableIcon()
        if (scxDrawableIcon is LottieDrawable) {
            val targetState = if (enabled) 0 else scxDrawableIcon.framesCount - 1
            // Skips when the icon already rests on the target frame or is already running toward
            // it, so repeated calls don't restart the animation.
            if (scxDrawableIcon.currentFrame == targetState ||
                scxDrawableIcon.customEndFrame == targetState && scxDrawableIcon.isRunning
            )
                return

            // then yields EndToStart when enabled is true and null otherwise, which the elvis
            // operator turns into StartToEnd.
            val animation = enabled.then(LottieDrawable.AnimationDirection.EndToStart)
                ?: LottieDrawable.AnimationDirection.StartToEnd

            (view as? IconButtonViewHighlightable)?.apply {
                setHighlight(enabled)
            }

            // A running animation with a custom end frame is stopped and its running direction
            // reversed before restarting; otherwise the direction is set and the animation starts
            // fresh.
            if (scxDrawableIcon.isRunning && scxDrawableIcon.customEndFrame != -1) {
                scxDrawableIcon.apply {
                    stop()
                    changeRunningAnimationDirection(animation)
                    animate()
                }
            } else {
                scxDrawableIcon.apply {
                    changeAnimationDirection(animation)
                    animate()
                }
            }
        } else {
            view.isEnabled = enabled
        }
    }

    /**
     * Matches on the tag set in addItem; returns null when no child has that tag or the match
     * isn't an IconButtonView.
     */
    fun getViewOfType(type: ActionType) = children.find { it.tag == type } as? IconButtonView

    /**
     * Removes every existing button and rebuilds them in the order output device, microphone, end,
     * camera, rotate camera, which is also their left-to-right order. Any configuration type other
     * than CallConfiguration throws.
     */
    fun setConfiguration(configuration: Configuration) {
        removeAllViews()
        when (configuration) {
            is CallConfiguration -> {
                val device = configuration.audio
                // Earpiece and speakerphone share one speaker Lottie icon whose enabled state
                // means speakerphone; any other device gets its icon from VoipHelperBeta and is
                // added as enabled.
                if (device == AudioDevice.Earpiece || device == AudioDevice.Speakerphone) {
                    addItem(
                        ActionType.OutputDevice,
                        device == AudioDevice.Speakerphone,
                        defaultIcon(ActionType.OutputDevice)
                    )
                } else {
                    addItem(ActionType.OutputDevice, true, VoipHelperBeta.audioDeviceIcon(device))
                }

                addItem(
                    ActionType.Microphone,
                    configuration.isMicrophoneEnabled,
                    defaultIcon(ActionType.Microphone)
                )
                addItem(ActionType.End, true, defaultIcon(ActionType.End))
                addItem(ActionType.Camera, configuration.isCameraActive, defaultIcon(ActionType.Camera))
                addItem(ActionType.RotateCamera, true, defaultIcon(ActionType.RotateCamera))
            }
            else -> throw NoWhenBranchMatchedException()
        }

        // Stored only after the buttons are built, so updateConfiguration diffs against what is
        // displayed.
        currentConfiguration = configuration
    }

    /**
     * Updates the existing buttons in place instead of rebuilding them. Needs a prior
     * setConfiguration with a CallConfiguration; returns early when the configurations are equal
     * or the new one is a different type.
     */
    fun updateConfiguration(new: Configuration) {
        val oldConfiguration = currentConfiguration
        if (oldConfiguration is CallConfiguration) {
            if (oldConfiguration == new) return
            if (new !is CallConfiguration) return

            currentConfiguration = new

            if (new.isMicrophoneEnabled != oldConfiguration.isMicrophoneEnabled) {
                setItemEnabled(ActionType.Microphone, new.isMicrophoneEnabled)
            }
            if (new.isCameraActive != oldConfiguration.isCameraActive) {
                setItemEnabled(ActionType.Camera, new.isCameraActive)
            }
            if (new.audio != oldConfiguration.audio) {
                getViewOfType(ActionType.OutputDevice)?.apply {
                    val audioDevice = new.audio
                    // Switching directly between earpiece and speakerphone animates the existing
                    // Lottie icon; for example, earpiece to speakerphone plays it from the last
                    // frame back to frame 0.
                    if (audioDevice == AudioDevice.Speakerphone && oldConfiguration.audio == AudioDevice.Earpiece) {
                        setItemEnabled(ActionType.OutputDevice, true)
                    } else if (audioDevice == AudioDevice.Earpiece && oldConfiguration.audio == AudioDevice.Speakerphone) {
                        setItemEnabled(ActionType.OutputDevice, false)
                    } else if (audioDevice == AudioDevice.Speakerphone || audioDevice == AudioDevice.Earpiece) {
                        val device = audioDevice == AudioDevice.Speakerphone
                        val lottieDrawable = defaultIcon(ActionType.OutputDevice) as LottieDrawable
                        if (!device) {
                            lottieDrawable.currentFrame = lottieDrawable.framesCount - 1
                        }
                        setAnimated(DrawableIcon(lottieDrawable), animateSize = false, animateOnStart = false)
                        (this as? IconButtonViewHighlightable)?.setHighlight(device)
                    } else {
                        // Any other target device swaps in its icon from VoipHelperBeta.
                        setAnimated(
                            IconResId(VoipHelperBeta.audioDeviceIcon(audioDevice)),
                            animateSize = false
                        )
                    }
                }
            }
        }
    }

    /**
     * Creates one 42dp button, colors it, tags it with type and adds it as the next child. icon
     * may be a LottieDrawable, a resource id or a Drawable; for any other value no icon is set and
     * enabled is not applied.
     */
    private fun addItem(
        type: ActionType,
        enabled: Boolean,
        icon: Any?
    ) {
        // The end-call button is a plain IconButtonView with the error container background, so it
        // never takes a highlight; all other buttons are highlightable.
        val view = if (type == ActionType.End) IconButtonView(
            context,
            resourcesProvider
        ) else IconButtonViewHighlightable(context, resourcesProvider)

        view.setCustomColors(
            AppMaterialComponents.Colors(
                textColor = getThemedColor("app_onBackground"),
                pressedColor = getThemedColor("app_onBackground").colorWithOpacityFloat(.5f),
                backgroundColor = if (type == ActionType.End) getThemedColor("app_errorContainer")
                    else getThemedColor("app_surface"),
                textColorDisabled = getThemedColor("app_surface"),
                backgroundColorDisabled = getThemedColor("app_surface"),
                elevation = 0f
            )
        )
        view.tag = type
        when (icon) {
            is LottieDrawable -> {
                // A disabled Lottie starts on its last frame, the same frame setItemEnabled
                // targets for the off state.
                if (!enabled) icon.currentFrame = icon.framesCount - 1
                view.setDrawableIcon(icon, startAnimation = false)
                (view as? IconButtonViewHighlightable)?.setHighlight(enabled, false)
            }
            is Int -> {
                view.setIconRes(icon)
                view.isEnabled = enabled
            }
            is Drawable -> {
                view.setDrawableIcon(icon, startAnimation = false)
                view.isEnabled = enabled
            }
        }
        // The tag is read at click time, the same value getViewOfType matches on.
        view.setOnClickListener {
            (view.tag as? ActionType)?.apply {
                onItemClickListener?.invoke(this)
            }
        }
        val contentLp = createFrame(BUTTON_SIZE.getDp(), BUTTON_SIZE.getDp())
        addView(view, contentLp)
    }

    /**
     * Returns Any: Lottie icons for the three toggleable buttons, a drawable resource id for end,
     * and a rotation drawable for rotate camera. Each call builds a new Lottie or rotation
     * drawable, so buttons never share one.
     */
    private fun defaultIcon(type: ActionType) = when (type) {
        ActionType.Microphone -> LottieDrawable(
            R.raw.ic_microphone_off_24_lottie,
            24.getDp(),
            24.getDp(),
            true,
            null
        )
        ActionType.End -> R.drawable.ic_call_end_24
        ActionType.OutputDevice -> LottieDrawable(
            R.raw.ic_speaker_off_24_lottie,
            24.getDp(),
            24.getDp(),
            true,
            null
        )
        ActionType.Camera -> LottieDrawable(
            R.raw.ic_videocall_off_24_lottie,
            24.getDp(),
            24.getDp(),
            true,
            null
        )
        ActionType.RotateCamera -> SingleRotationDrawable(
            context,
            R.drawable.ic_switch_camera_24,
            24.getDp(),
            180f
        )
    }
}

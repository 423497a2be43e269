/*
 * Draws a pill-shaped row of 42dp round icon buttons for call controls and reports taps as
 * ActionType values through onItemClickListener. setConfiguration clears and rebuilds the row:
 * five buttons for a group call, or three disabled ones for a preview. It must come first, because
 * updateConfiguration does nothing until a GroupCallConfiguration has been set.
 * updateConfiguration then diffs against the stored configuration and animates or swaps icons in
 * place instead of rebuilding. Each button's view tag holds its ActionType, and lookups, click
 * reports and the camera/output-device slot swap all go through that tag.
 */
package com.mimezo.ui.groupcalls.views

import android.content.Context
import android.graphics.drawable.Drawable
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

class GroupCallControlsView(context: Context, override val resourcesProvider: Theme.ResourcesProvider?) : FrameLayout(context), Themable {

    /**
     * Receives the tag of the tapped button as read at tap time, so a slot that has been retagged
     * reports its new action.
     */
    var onItemClickListener: ((ActionType) -> Unit)? = null
    /**
     * Last configuration applied; updateConfiguration diffs against it and ignores every update
     * unless it is a GroupCallConfiguration.
     */
    private var currentConfiguration: Configuration? = null

    init {
        background = createRoundRectDrawable(getDp(33), "app_surface1")
        id = R.id.controlsView
    }

    /**
     * Sizes to 66dp per child (a 42dp button plus 24dp spacing) with a fixed 66dp height, ignoring
     * the parent's specs. With five group-call buttons the width is 330dp, and the last button
     * ends at 12 + 4·66 + 42 = 318dp, leaving a 12dp margin on each side.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(
            MeasureSpec.makeMeasureSpec(getDp(42) * childCount + getDp(24) * childCount, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(getDp(66), MeasureSpec.EXACTLY)
        )
    }

    /**
     * Places children left to right at y=12dp, each 42dp square, advancing 66dp per child; three
     * preview buttons land at x = 12, 78 and 144dp.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        if (childCount == 0) return

        val width = getDp(42)
        val spacing = getDp(24)
        val startX = getDp(12)
        val y = getDp(12)

        val iterator = children.iterator()

        var currentX = startX
        while (iterator.hasNext()) {
            val item = iterator.next()

            item.layout(currentX, y, currentX + width, y + width)
            currentX += spacing + width
        }
    }

    /**
     * Lottie icons show state by animating between frame 0 (enabled) and the last frame (disabled)
     * while the view itself stays enabled; other icons toggle isEnabled instead. A type with no
     * matching view is ignored.
     */
    fun setItemEnabled(type: ActionType, enabled: Boolean) {
        val item = getViewOfType(type) ?: return

        val icon = item.getDrawableIcon()

        if (icon is LottieDrawable) {
            val frame = if (enabled) 0 else icon.framesCount - 1
            // Skips when the icon is already on the target frame or already running toward it, so
            // repeated calls don't restart the animation.
            if (icon.currentFrame == frame || (icon.customEndFrame == frame && icon.isRunning)) return

            val direction = enabled then LottieDrawable.AnimationDirection.EndToStart ?: LottieDrawable.AnimationDirection.StartToEnd

            // A run still under way with a custom end frame is stopped and redirected through
            // changeRunningAnimationDirection; otherwise the direction is set for a fresh run.
            if (icon.isRunning && icon.customEndFrame != -1) {
                icon.stop()
                icon.changeRunningAnimationDirection(direction)
                icon.animate()
            } else {
                icon.changeAnimationDirection(direction)
                icon.animate()
            }
        } else {
            item.isEnabled = enabled
        }
    }

    /**
     * Finds the first child whose tag equals the type, or null when none matches, for example
     * RotateCamera while the camera is off.
     */
    fun getViewOfType(type: ActionType): IconButtonView? = children.find { it.tag == type } as? IconButtonView

    /**
     * Rebuilds every button from scratch, dropping any icon animation in progress. The group-call
     * order is More, Camera, End, Microphone, then a fifth slot holding RotateCamera when the
     * camera is active or OutputDevice otherwise.
     */
    fun setConfiguration(configuration: Configuration) {
        removeAllViews()

        when (configuration) {
            is GroupCallConfiguration -> {
                addItem(ActionType.More, true, defaultIcon(ActionType.More))
                addItem(ActionType.Camera, configuration.isCameraActive, defaultIcon(ActionType.Camera))
                addItem(ActionType.End, true, defaultIcon(ActionType.End))
                addItem(ActionType.Microphone, configuration.isMicrophoneEnabled, defaultIcon(ActionType.Microphone))

                if (configuration.isCameraActive) {
                    addItem(ActionType.RotateCamera, true, defaultIcon(ActionType.RotateCamera))
                } else {
                    // Earpiece and speakerphone share one Lottie icon, shown enabled for
                    // speakerphone; any other device gets its icon from VoipHelperBeta with the
                    // button passed as enabled.
                    when (configuration.audio) {
                        AudioDevice.Earpiece, AudioDevice.Speakerphone -> addItem(
                            ActionType.OutputDevice,
                            configuration.audio == AudioDevice.Speakerphone,
                            defaultIcon(ActionType.OutputDevice)
                        )

                        else -> addItem(ActionType.OutputDevice, true, VoipHelperBeta.audioDeviceIcon(configuration.audio))
                    }
                }
            }

            is PreviewConfiguration -> {
                // The preview shows three buttons, all passed as disabled: the two Lottie icons
                // start on their last frame and the RotateCamera view is disabled.
                addItem(ActionType.Camera, false, defaultIcon(ActionType.Camera))
                addItem(ActionType.Microphone, false, defaultIcon(ActionType.Microphone))
                addItem(ActionType.RotateCamera, false, defaultIcon(ActionType.RotateCamera))
            }
        }

        currentConfiguration = configuration
    }

    fun updateConfiguration(newConfiguration: Configuration) {
        // Applies only on top of a stored GroupCallConfiguration and only to another one; moving
        // to or from a preview needs setConfiguration.
        val oldConfiguration = currentConfiguration as? GroupCallConfiguration ?: return
        if (oldConfiguration == newConfiguration) return
        if (newConfiguration !is GroupCallConfiguration) return // Early return for non-GroupCall configurations

        // Stored before any of the early returns below, so later calls diff against this state
        // even if a view lookup fails.
        currentConfiguration = newConfiguration

        if (newConfiguration.isMicrophoneEnabled != oldConfiguration.isMicrophoneEnabled) {
            setItemEnabled(ActionType.Microphone, newConfiguration.isMicrophoneEnabled)
        }

        if (newConfiguration.isCameraActive != oldConfiguration.isCameraActive) {
            setItemEnabled(ActionType.Camera, newConfiguration.isCameraActive)

            // Turning the camera off reuses the fifth slot: the RotateCamera view is retagged and
            // given an output-device icon built for the new audio device, so the audio diff below
            // is skipped.
            if (!newConfiguration.isCameraActive) {
                val view = getViewOfType(ActionType.RotateCamera) ?: return

                view.tag = ActionType.OutputDevice

                when (newConfiguration.audio) {
                    AudioDevice.Earpiece, AudioDevice.Speakerphone -> {
                        val icon = defaultIcon(ActionType.OutputDevice) as LottieDrawable
                        // The last frame shows the earpiece (off) state
                        if (newConfiguration.audio != AudioDevice.Speakerphone) icon.currentFrame = icon.framesCount - 1
                        view.setAnimated(DrawableIcon(icon))
                    }

                    else -> view.setAnimated(IconResId(VoipHelperBeta.audioDeviceIcon(newConfiguration.audio)))
                }
                return
            } else {
                // Turning the camera on retags the output-device view back to RotateCamera. The
                // audio check below then finds no OutputDevice view and returns, so an audio
                // change made while the camera is on only shows once the camera turns off again.
                val view = getViewOfType(ActionType.OutputDevice) ?: return

                view.tag = ActionType.RotateCamera
                view.setAnimated(DrawableIcon(defaultIcon(ActionType.RotateCamera) as Drawable))
            }
        }

        if (newConfiguration.audio != oldConfiguration.audio) {
            val view = getViewOfType(ActionType.OutputDevice) ?: return

            // Switching between earpiece and speakerphone animates the shared Lottie icon; for
            // example, Earpiece to Speakerphone plays toward frame 0.
            if (newConfiguration.audio == AudioDevice.Speakerphone && oldConfiguration.audio == AudioDevice.Earpiece) {
                setItemEnabled(ActionType.OutputDevice, true)
            } else if (newConfiguration.audio == AudioDevice.Earpiece && oldConfiguration.audio == AudioDevice.Speakerphone) {
                setItemEnabled(ActionType.OutputDevice, false)
            } else {
                // Any other change to or from another AudioDevice value replaces the icon
                // outright, with the Lottie icon preset to its last frame for earpiece.
                when (newConfiguration.audio) {
                    AudioDevice.Earpiece, AudioDevice.Speakerphone -> {
                        val icon = defaultIcon(ActionType.OutputDevice) as LottieDrawable
                        if (newConfiguration.audio != AudioDevice.Speakerphone) icon.currentFrame = icon.framesCount - 1
                        view.setAnimated(DrawableIcon(icon))
                    }

                    else -> view.setAnimated(IconResId(VoipHelperBeta.audioDeviceIcon(newConfiguration.audio)))
                }
            }
        }
    }

    /**
     * Creates one 42dp button with themed colors, putting the End button on the error container
     * background, and tags it with its type.
     */
    private fun addItem(type: ActionType, enabled: Boolean, icon: Any?) {
        IconButtonView(context, resourcesProvider).also { view ->
            view.setCustomColors(
                AppMaterialComponents.Colors(
                    textColor = getThemedColor("app_onBackground"),
                    textColorDisabled = colorWithOpacityFloat(getThemedColor("app_onBackground"), 0.5f),
                    backgroundColor = if (type == ActionType.End) getThemedColor("app_errorContainer") else getThemedColor("app_surface"),
                    pressedColor = getThemedColor("app_surface"),
                    backgroundColorDisabled = getThemedColor("app_surface"),
                    elevation = 0.0F
                )
            )

            view.tag = type

            // Any other icon value, including null, leaves the button without an icon and with its
            // enabled flag untouched.
            when (icon) {
                is LottieDrawable -> {
                    // A disabled Lottie icon starts on its last frame, while the view stays
                    // enabled and tappable.
                    if (!enabled) icon.currentFrame = icon.framesCount - 1
                    view.setDrawableIcon(icon, startAnimation = false)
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

            // The tag is read at click time, and a view whose tag is not an ActionType reports
            // nothing.
            view.setOnClickListener {
                onItemClickListener?.invoke((it.tag as? ActionType) ?: return@setOnClickListener)
            }

            addView(view, createFrame(getDp(42), getDp(42)))
        }
    }

    /**
     * Returns a new instance on each call, so no two buttons share animation state. Camera,
     * Microphone and OutputDevice are Lottie icons that toggle by frame, End and More are resource
     * ids, and RotateCamera is a SingleRotationDrawable built with 180f.
     */
    private fun defaultIcon(type: ActionType): Any = when (type) {
        ActionType.Camera -> LottieDrawable(R.raw.ic_videocall_off_24_lottie, getDp(24), getDp(24), true, null)

        ActionType.End -> R.drawable.ic_call_end_24
        ActionType.Microphone -> LottieDrawable(R.raw.ic_microphone_off_24_lottie, getDp(24), getDp(24), true, null)

        ActionType.RotateCamera -> SingleRotationDrawable(context, R.drawable.ic_switch_camera_24, getDp(24), 180f)
        ActionType.OutputDevice -> LottieDrawable(R.raw.ic_speaker_off_24_lottie, getDp(24), getDp(24), true, null)

        ActionType.More -> R.drawable.ic_more_vertical_24
    }

    /**
     * Used both as each button's view tag and as the value sent to onItemClickListener.
     */
    enum class ActionType {
        Camera, Microphone, End, OutputDevice, More, RotateCamera
    }

    /**
     * Sealed, so the when in setConfiguration covers both cases without an else.
     */
    sealed interface Configuration

    data object PreviewConfiguration : Configuration
    /**
     * Value equality over all three fields lets updateConfiguration skip updates that change
     * nothing.
     */
    class GroupCallConfiguration(
        val isCameraActive: Boolean,
        val isMicrophoneEnabled: Boolean,
        val audio: AudioDevice
    ) : Configuration {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is GroupCallConfiguration) return false

            if (isCameraActive != other.isCameraActive) return false
            if (isMicrophoneEnabled != other.isMicrophoneEnabled) return false
            if (audio != other.audio) return false

            return true
        }

        /**
         * Combines the same three fields as equals with multiply-by-31 mixing, so equal
         * configurations always hash equally.
         */
        override fun hashCode(): Int {
            var result = isCameraActive.hashCode()
            result = 31 * result + isMicrophoneEnabled.hashCode()
            result = 31 * result + audio.hashCode()
            return result
        }

        override fun toString(): String =
            "GroupCallConfiguration(isCameraActive=$isCameraActive, isMicrophoneEnabled=$isMicrophoneEnabled, audio=$audio)"
    }

    companion object
}

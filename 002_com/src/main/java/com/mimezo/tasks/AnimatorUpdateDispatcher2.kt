/*
 * Serves many unrelated animations from one ValueAnimator.AnimatorUpdateListener, choosing what to
 * do by the integer actionType set at construction. On each frame, onAnimationUpdate casts the
 * untyped target and payload to the types that action expects. It then pushes an animated value
 * into views, layout params, drawables, a media player or callbacks. The caller must pair each
 * actionType with objects of the matching types, since a mismatch throws ClassCastException on the
 * first frame. Any actionType other than 0 to 18 falls through to the scan-pulse branch.
 */
package com.mimezo.tasks

import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.mimezo.call2.CallControlView
import com.mimezo.call2.CallFragment
import com.mimezo.call2.CallViews
import com.mimezo.call2.ReactionView
import com.mimezo.chatui.ScanOverlay
import com.mimezo.chatui.ScanPulse
import com.mimezo.chatui.ScanQrFragment
import com.mimezo.chatui.ScanTarget
import com.mimezo.animation.AnimatorManager
import com.mimezo.animation.DrawerView
import com.mimezo.animation2.ThreeDotsAnimator
import com.mimezo.animation3.LoadingDrawable
import com.mimezo.dispatch.LocationHelper
import com.mimezo.groupcall.VolumePercentView
import com.mimezo.header.CollapsingHeaderView
import com.mimezo.header.ExpandAnimator
import com.mimezo.emoji.EmojiCallback
import com.mimezo.emoji.EmojiEntry
import com.mimezo.sheet.SheetState
import com.mimezo.pe.TaggedHolder
import com.mimezo.progress.CircularProgressDrawable
import com.mimezo.progress.CircularProgressState
import com.mimezo.support.DensityUtils
import com.mimezo.support.MathUtils
import com.mimezo.tasks2.AndroidUtilities
import com.mimezo.tasks2.ChatState
import com.mimezo.messenger.BuildVars

/**
 * Nothing is checked at construction; target and payload are only interpreted inside
 * onAnimationUpdate, so a wrong pairing shows up only once the animation starts.
 */
class AnimatorUpdateDispatcher2(
    val target: Any?,
    val actionType: Int,
    val payload: Any?
) : ValueAnimator.AnimatorUpdateListener {

    /**
     * Runs on every frame. Some branches read the animator passed in, while others read a separate
     * animator or state held in target or payload and ignore this parameter's value.
     */
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (actionType) {
            0 -> {
                val view = target as ContactCellHost
                val cell = payload as ContactCellHost
                val scale = animation.animatedValue as Float
                view.scaleX = scale
                view.scaleY = scale
                val progress = animation.animatedFraction
                // After the first quarter, alpha falls linearly to 0 at the end: fraction 0.625
                // gives 1 - 0.375 * 1.3333334 = 0.5. While the cell's state reports collapsed,
                // alpha is left untouched.
                if (progress > 0.25f && !cell.state.isCollapsed()) {
                    view.alpha = 1.0f - (progress - 0.25f) * 1.3333334f
                }
            }
            // Actions 1 and 2 behave the same. Both forward the sheet's current translationY, not
            // the animated value, so the animator only supplies the frame timing.
            1 -> {
                val callback = target as FloatConsumer
                callback.accept((payload as SheetState2).translationY)
            }
            2 -> {
                val callback = target as FloatConsumer
                callback.accept((payload as SheetState2).translationY)
            }
            3 -> {
                val controller = target as ComposeController
                val lp = payload as FrameLayout.LayoutParams
                // The animated value must be an Int here. Changing the margin on the params object
                // does not re-lay out by itself, which is why requestLayout follows.
                lp.rightMargin = animation.animatedValue as Int
                controller.container.requestLayout()
            }
            4 -> {
                val helper = target as LocationHelper
                val dot = payload as Dot
                // The helper's extra field is cast unchecked to a list of views. Each one is
                // invalidated so it redraws with the new dot value.
                val views = helper.extra as ArrayList<View>
                dot.value = animation.animatedValue as Int
                for (i in views.indices) {
                    views[i].invalidate()
                }
            }
            5 -> {
                val expandAnimator = target as ExpandAnimator
                val header = payload as CollapsingHeaderView
                // The value comes from the ExpandAnimator rather than from the animation
                // parameter. If it is not a Float, the whole branch does nothing for that frame.
                val value = expandAnimator.animatedValue

                if (value is Float) {
                    val isHalfExpanded = BuildVars.LOGS_ENABLED
                    val fullSize = expandAnimator.fullSize
                    val halfSize = expandAnimator.startSize

                    // Get current width and height
                    val currentWidth = MathUtils.lerpInt(value.toFloat(), fullSize, halfSize)
                    var currentHeight: Int

                    val headerState = header.state
                    // States ordered at or after PreExpanded use the larger of the available
                    // height and the expanded layout size. Earlier states interpolate between the
                    // animator's current size and the normal layout height.
                    val useExpandedLayout = headerState.compareTo(SheetState.PreExpanded) >= 0
                    if (useExpandedLayout) {
                        currentHeight = Math.max(
                            header.availableHeight,
                            DensityUtils.dpToPxInt(header.expandedLayout.size.dp)
                        )
                    } else {
                        currentHeight = expandAnimator.currentSize
                        val normalHeight = DensityUtils.dpToPxInt(header.layoutSpec.size.dp)
                        currentHeight = MathUtils.lerpInt(value.toFloat(), currentHeight, normalHeight)
                    }

                    // Apply to badge
                    val badge = header.badgeView
                    badge.currentWidth = currentWidth
                    badge.currentHeight = currentHeight

                    // Corner rounding logic
                    val targetRadius = expandAnimator.halfSize
                    val baseRadius = expandAnimator.offset
                    // The badge corner radius is interpolated between the animator's halfSize and
                    // offset with the same progress used for the size.
                    val cornerRadius = MathUtils.lerpInt(value.toFloat(), targetRadius, baseRadius)
                    badge.setRounding(cornerRadius)
                    badge.invalidate()

                    // Update panel alpha
                    header.bottomPanel.alpha = MathUtils.lerp(0.0f, 1.0f, value.toFloat())

                    // Handle status text and title animations
                    val progress = value.toFloat()
                    val subtitleView = expandAnimator.host.subtitleView
                    val titleView = expandAnimator.host.titleView

                    // The state is applied on the frame that reaches or steps past 0.5.
                    val last = expandAnimator.lastProgress
                    expandAnimator.lastProgress = progress
                    // The product of the two offsets from 0.5 is negative only when the previous
                    // and current frames lie on opposite sides of 0.5. For example, last 0.4 and
                    // progress 0.6 give -0.1 * 0.1 = -0.01. So applyState fires on a crossing in
                    // either direction, even when no frame lands exactly on 0.5.
                    if (progress == 0.5f || (last - 0.5f) * (progress - 0.5f) < 0f) {
                        expandAnimator.applyState()
                    }

                    // Up to the midpoint, title and subtitle only fade, through inverseLerp over
                    // 0.5 to 0. Above it they fade and also scale between 0.8 and 1, through
                    // inverseLerp over 1 to 0.5, so both halves meet at 0.5.
                    if (progress <= 0.5f) {
                        // Fade out
                        val fade = MathUtils.inverseLerp(0.5f, 0.0f, progress)
                        val alpha = MathUtils.lerp(1.0f, 0.0f, fade)
                        titleView.alpha = alpha
                        subtitleView.alpha = alpha
                    } else {
                        // Scale and fade in
                        val fade = MathUtils.inverseLerp(1.0f, 0.5f, progress)
                        val alpha = MathUtils.lerp(0.0f, 1.0f, fade)
                        titleView.alpha = alpha
                        subtitleView.alpha = alpha

                        val scale = MathUtils.lerp(0.8f, 1.0f, fade)
                        titleView.scaleX = scale
                        titleView.scaleY = scale
                        subtitleView.scaleX = scale
                        subtitleView.scaleY = scale
                    }
                }
            }
            6 -> {
                val chatState = target as ChatState
                val mediaPlayer = payload as MediaPlayerWrapper
                // In mode 1 the volume is cut to a fifth: an animated value of 0.5 sets volume
                // 0.1.
                val volumeMultiplier = if (chatState.mode == 1) 0.2f else 1.0f
                val volume = (animation.animatedValue as Float) * volumeMultiplier
                mediaPlayer.setVolume(volume)
            }
            7 -> {
                val animatorManager = target as AnimatorManager
                val views = payload as ArrayList<View>
                val progress = animation.animatedValue as Float

                // Only DrawerView entries receive the progress and other views are skipped. The
                // drawer container is invalidated once after the loop rather than per view.
                for (i in views.indices) {
                    val view = views[i]
                    if (view is DrawerView) {
                        view.progress = progress
                    }
                }
                animatorManager.drawer.container.invalidate()
            }
            8 -> {
                val dot = target as Dot
                val threeDots = payload as ThreeDotsAnimator
                dot.value = animation.animatedValue as Int

                // Works like action 4, but the views to redraw are the animator's listeners. Every
                // listener must be a View or the cast fails.
                for (listener in threeDots.listeners) {
                    (listener as View).invalidate()
                }
            }
            9 -> {
                val callback = target as EmojiCallback
                val entry = payload as EmojiEntry
                // The animated value is ignored; the same entry is handed to the callback on every
                // frame.
                callback.onEntry(entry)
            }
            10 -> {
                val loadingDrawable = target as LoadingDrawable
                val animator = payload as ValueAnimator
                // Actions 10 and 11 behave the same. The level comes from the animator held in
                // payload, and a redraw is requested only when the drawable has a callback.
                loadingDrawable.rotateDrawable.level = animator.animatedValue as Int
                loadingDrawable.callback?.invalidateDrawable(loadingDrawable)
            }
            11 -> {
                val loadingDrawable = target as LoadingDrawable
                val animator = payload as ValueAnimator
                loadingDrawable.rotateDrawable.level = animator.animatedValue as Int
                loadingDrawable.callback?.invalidateDrawable(loadingDrawable)
            }
            12 -> {
                val volumeView = target as VolumePercentView
                val animator = payload as ValueAnimator
                volumeView.x = animator.animatedValue as Float
            }
            13 -> {
                val callViews = target as CallViews
                val callFragment = payload as CallFragment
                val videosView = callViews.videosView
                val view = callViews.notificationsLayout
                // The shift is the notifications layout's translationY minus the fragment's
                // rotationAngle. It is applied as the corner controller's bottom shift, and
                // applyPosition then repositions the video view.
                val shift = view.translationY - callFragment.rotationAngle
                val cornerSnapDragger = videosView.cornerController
                cornerSnapDragger.bottomShift = shift
                cornerSnapDragger.applyPosition()
            }
            14 -> {
                val controlView = target as CallControlView
                val valueAnimator = payload as ValueAnimator
                // A safe cast is used here. When the value is not a Float, the control's existing
                // progress is kept and simply re-applied through setFraction.
                val animValue = valueAnimator.animatedValue as? Float

                val progress = if (animValue != null) animValue else controlView.progress
                controlView.progress = progress

                controlView.setFraction(progress)
            }
            15 -> {
                val lp = target as ViewGroup.LayoutParams
                val view = payload as ReactionView
                lp.width = animation.animatedValue as Int
                // Reassigning the params to the view is what makes the new width take effect.
                view.layoutParams = lp
            }
            16 -> {
                val progressDrawable = target as CircularProgressDrawable
                val state = payload as CircularProgressState
                val progress = animation.animatedValue as Float
                // The static and instance forms of interpolateColor are both called with the same
                // progress and state before invalidateSelf requests a redraw.
                CircularProgressDrawable.interpolateColor(progress, state)
                progressDrawable.interpolateColor(progress, state, false)
                progressDrawable.invalidateSelf()
            }
            17 -> {
                val valueAnimator = target as ValueAnimator
                val view = payload as ViewGroup
                val fraction = valueAnimator.animatedValue as Float
                // Fraction 0 leaves the view in place and opaque. Fraction 0.5 shifts it half of
                // dp(48) right at alpha 0.5, and fraction 1 shifts it the full dp(48) at alpha 0.
                view.translationX = AndroidUtilities.dp(48.0f) * fraction
                view.alpha = 1.0f - fraction
            }
            18 -> {
                val qrFragment = target as ScanQrFragment
                val scanTarget = payload as ScanTarget
                val progress = animation.animatedValue as Float
                // A new holder combining the current state, the scan target and the progress is
                // built each frame. It is set as nextState before updateViewAlpha is called.
                qrFragment.nextState = TaggedHolder(qrFragment.currentState, scanTarget, progress)
                qrFragment.updateViewAlpha()
            }
            else -> {
                // This branch catches every other actionType, including negative ones, so any
                // unmatched code requires a ScanPulse and ScanOverlay pair.
                val scanPulse = target as ScanPulse
                val overlay = payload as ScanOverlay
                scanPulse.value = animation.animatedValue as Float
                overlay.invalidate()
            }
        }
    }
}

/*
 * Forwards each frame of a ValueAnimator to one UI object, with the integer mode picking both the
 * type that target is cast to and the action taken on it. Most branches copy the animated value
 * (Float or Int) into a progress, offset, alpha or translation field, then invalidate or re-apply
 * so the next draw uses it. The target must match the type its mode expects and the animator must
 * produce the value type that branch reads, or the cast throws ClassCastException. A mode outside
 * 0 to 28 goes to the final branch, which treats the target as a Window.
 */
package com.mimezo.tasks

import android.animation.ValueAnimator
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.Window
import com.mimezo.chatui.TabItem
import com.mimezo.clicks.ThemeColors
import com.mimezo.content.ChipView
import com.mimezo.graphics.ColorBlend
import com.mimezo.groupcall.GroupCallLayout
import com.mimezo.groupcall4.ConnectionState
import com.mimezo.support.DensityUtils
import com.mimezo.support.MathUtils
import com.mimezo.tasks2.AndroidUtilities
import com.mimezo.util.ValueConsumer

/**
 * The mode is fixed at construction, so one instance serves one kind of target for its whole life.
 */
class AnimatorUpdateDispatcher(val mode: Int, val target: Any) :
    ValueAnimator.AnimatorUpdateListener {
    /**
     * Called once per animation frame; each branch reads the current value and triggers a redraw
     * or relayout of whatever depends on it.
     */
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (mode) {
            0 -> {
                val drawable = target as AnimatedDrawable

                // Progress is stored before invalidateSelf so the redraw it schedules reads the
                // new value.
                drawable.progress = animation.animatedValue as Float
                drawable.invalidateSelf()
            }
            1 -> {
                val state = target as ProgressState

                state.progress = animation.animatedValue as Float
                // Unlike most branches this one does no invalidation itself and leaves applying
                // the progress to update().
                state.update()
            }
            2 -> {
                val controller = target as ViewController

                // No value is read from the animator here; the content view is only redrawn, so
                // its drawing code must get its progress from elsewhere.
                controller.host.contentView.invalidate()
            }
            3 -> {
                val hostView = target as HostView
                val popup = hostView.delegate as AvatarPopup

                popup.progress = animation.animatedValue as Float
                // toInt truncates, so a progress of 1.7 gives position 1.
                popup.indicatorView.position = popup.progress.toInt()
                popup.indicatorView.invalidate()
                popup.contentView.invalidate()
                hostView.invalidate()
            }
            4 -> {
                val popup = (target as DelegateHolder).delegate as AvatarPopup
                popup.iconProgress = animation.animatedValue as Float
                val color = ThemeColors.getColor(popup.themeProvider, "dialogFloatingIcon")
                val alpha = Color.alpha(color)
                // The icon's alpha grows with progress from 58 to 100 percent of the theme
                // colour's alpha: with alpha 255, progress 0 gives 147 (0.58 × 255 = 147.9,
                // truncated) and progress 1 gives 255.
                popup.iconView.setColorFilter(
                    PorterDuffColorFilter(
                        ColorBlend.withAlpha(
                            color,
                            (((popup.iconProgress * 0.42f) + 0.58f) * alpha).toInt()
                        ), PorterDuff.Mode.MULTIPLY
                    )
                )
                popup.iconContainer.invalidate()
            }
            5 -> {
                val controller = target as FadeController
                controller.progress = animation.animatedValue as Float
                val view = controller.view
                view?.invalidate()
            }
            6 -> {
                val panel = target as SlidingPanel
                val translation = animation.animatedValue as Float
                val panelView = panel.panelView

                panelView.translationY = translation
                panel.onTranslationChanged(translation)
            }
            7 -> {
                val controller = target as CrossfadeController
                // animatedFraction is used rather than animatedValue, so the crossfade runs from 0
                // to 1 whatever values the animator was given.
                val fraction = animation.animatedFraction
                val view = controller.firstView
                val interpolation = AnimationInterpolator.DEFAULT

                view.alpha = interpolation.getInterpolation(fraction)
                // As the first view fades in through the interpolator, the second fades out along
                // the same curve mirrored.
                controller.secondView.alpha = interpolation.getInterpolation(1.0f - fraction)
            }
            8 -> {
                val progressView = target as ProgressView
                progressView.progress = animation.animatedValue as Float
                progressView.invalidate()
            }
            9 -> {
                val controller = target as ContainerController
                val innerView = controller.innerView

                innerView.childView.invalidate()
                innerView.invalidate()
            }
            10 -> {
                val layout = target as AnimatedLayout
                layout.progress = animation.animatedValue as Float
                layout.contentView.invalidate()
            }
            11 -> {
                val controller = target as LayoutController
                val layout = controller.layout
                // This branch reads an Int, so the animator must be an integer animator.
                layout.offset = animation.animatedValue as Int
                layout.contentView.invalidate()
            }
            12 -> {
                val holder = target as DelegateHolder
                val tabItem: TabItem = holder.delegate as TabItem
                tabItem.progress = animation.animatedValue as Float
                val color = tabItem.getThemedColor("app_secondary")
                val alpha = Color.alpha(color)
                val msgView = tabItem.drawable
                val progress = tabItem.progress
                // Same 58 to 100 percent alpha ramp as mode 4, here applied to the tab's drawable.
                val blendedAlpha = ((progress * 0.42f + 0.58f) * alpha).toInt()

                ThemeColors.setDrawableColor(ColorBlend.withAlpha(color, blendedAlpha), msgView)
                tabItem.view.invalidate()
            }
            13 -> {
                val panel = target as SwitchPanel
                panel.progress = animation.animatedValue as Float
                panel.update(true)
            }
            14 -> {
                val transition = target as ValueTransition
                // Moves the value from startValue towards 0 as the fraction rises; with startValue
                // 40 and fraction 0.25 it sets 30.
                transition.target.value = AndroidUtilities.lerp(transition.startValue, 0.0f, animation.animatedFraction)
            }
            15 -> {
                val container = target as AnimatedContainer
                // The value is read from the container's own animator, not from the animation
                // passed in, so both must be the same animator for the frame to match.
                container.progress = container.animator.animatedValue as Float
                val attachedView = container.attachedView
                attachedView?.invalidate()
                container.invalidate()
            }
            16 -> {
                val scale = animation.animatedValue as Float
                // Scales both axes equally, then redraws the host's container so the change shows.
                val scaledView = target as TlSerializableBase
                scaledView.scaleX = scale
                scaledView.scaleY = scale
                val host = scaledView.host
                host.containerView.invalidate()
            }
            17 -> {
                (target as ValueConsumer).accept(animation.animatedValue as Float)
            }
            18 -> {
                val drawable = target as TintedDrawable
                drawable.progress = animation.animatedValue as Float
                drawable.invalidateSelf()
            }
            19 -> {
                val panel = target as PanelView
                panel.progress = animation.animatedValue as Float
                panel.applyProgress()
            }
            20 -> {
                val panel = (target as PanelController).panel as PanelView
                panel.invalidate()
            }
            21 -> {
                val indicator = target as IndicatorBar
                indicator.progress = animation.animatedValue as Float
                indicator.invalidate()
            }
            22 -> {
                val hostView = target as HostView
                val selectionController = hostView.delegate as SelectionController
                selectionController.progress = animation.animatedValue as Float
                val archiveHintCell = selectionController.hintView
                archiveHintCell.invalidate()
                hostView.invalidate()
            }
            23 -> {
                val row = target as RowController
                row.progress = animation.animatedValue as Float
                val view = row.view
                view.invalidate()
            }
            24 -> {
                val page = target as WebPage
                page.progress = animation.animatedValue as Float
                page.update()
                page.invalidate()
            }
            25 -> {
                val container = target as SheetContainerView
                container.dimAmount = animation.animatedValue as Float
                container.invalidate()
            }
            26 -> {
                val offset = animation.animatedValue as Float
                val offsetView = target as OffsetView
                offsetView.offset = offset
                offsetView.translationY = offset
            }
            27 -> {
                val layout: GroupCallLayout = target as GroupCallLayout
                var fraction = animation.animatedValue as Float

                if (layout.reversed) {
                    // A reversed layout runs the same animation backwards, so fraction 0.3 acts as
                    // 0.7.
                    fraction = 1.0f - fraction
                }
                // Blends by fraction between a start offset (status bar inset plus 24dp plus the
                // primary tile's height) and layout.targetOffset.
                layout.offset = MathUtils.interpolate(fraction, AndroidUtilities.topInset + DensityUtils.dpToPxInt(24) + layout.getTileSize(layout.model.primaryTile).height, layout.targetOffset)
                val recyclerView = layout.recyclerView

                // When decorations exist, their insets depend on the offset, so they are marked
                // dirty and a layout is requested; the check throws if this runs during a
                // RecyclerView layout or scroll.
                if (recyclerView.itemDecorations.isNotEmpty()) {
                    val layoutManager = recyclerView.layoutManager
                    layoutManager?.checkNotInLayoutOrScroll("Cannot invalidate item decorations during a scroll or layout")
                    recyclerView.markItemDecorInsetsDirty()
                    recyclerView.requestLayout()
                }
            }
            28 -> {
                val holder = target as StateViewHolder
                val fraction = animation.animatedValue as Float
                val connectionState = holder.state as ConnectionState
                val statusView = holder.statusView as StatusView
                val titleView = holder.titleView as ChipView

                // When connected, the title slides up and fades out while the status slides in
                // from below; otherwise the roles swap. With height 100 and fraction 0.5, the
                // outgoing view gets alpha 0.5 at y −50 and the incoming one alpha 0.5 at y 50.
                if (connectionState == ConnectionState.Connected) {
                    titleView.alpha = 1.0f - fraction
                    titleView.setY(-holder.height * fraction)
                    statusView.alpha = fraction
                    statusView.setY(holder.height * (1.0f - fraction))
                } else {
                    statusView.alpha = 1.0f - fraction
                    statusView.setY(-holder.height * fraction)
                    titleView.alpha = fraction
                    titleView.setY(holder.height * (1.0f - fraction))
                }
            }
            else -> {
                (target as Window).setNavigationBarColor((animation.animatedValue as Int))
            }
        }
    }
}

/*
 * Forwards each frame of a ValueAnimator to one of many UI objects, chosen by the integer kind
 * fixed at construction. Each branch casts the target to the type that kind expects. It reads the
 * animator's Float or Int value, or its fraction, stores it on the target and requests a redraw or
 * relayout. A kind paired with a target of another type, or an animator whose value type differs,
 * throws ClassCastException on the first update.
 */
package com.mimezo.animation

import android.animation.ValueAnimator
import android.animation.ValueAnimator.AnimatorUpdateListener
import android.view.View
import com.mimezo.badge.BadgeView
import com.mimezo.call2.StatusBannerLayout
import com.mimezo.binding.BindingHolder
import com.mimezo.chatui.BottomSheetLayout
import com.mimezo.chatui.ButtonCell
import com.mimezo.chatui.ButtonsRow
import com.mimezo.chatui.CellAnimator
import com.mimezo.chatui.ChatFragment
import com.mimezo.chatui.ChatHolder
import com.mimezo.chatui.EditorCallback
import com.mimezo.chatui.ListScreen
import com.mimezo.chatui.ProgressView
import com.mimezo.chatui.ScrollBar
import com.mimezo.chatui.SelectionView
import com.mimezo.chatui.SlidePanel
import com.mimezo.chatui.ZoomHost
import com.mimezo.content.CheckView
import com.mimezo.components.ScrollHelper
import com.mimezo.clicks.ChatContext
import com.mimezo.dialogs.ColorPicker
import com.mimezo.dialogs.ExpandableRow
import com.mimezo.holder.HolderView
import com.mimezo.layout.ListUtils
import com.mimezo.layout.ScreenContainer
import com.mimezo.components.CheckIconView
import com.mimezo.components.VideoPreviewLayout
import com.mimezo.dialogcell.DialogSkeletonView
import com.mimezo.tabbar.TabBarView
import com.mimezo.tasks2.AnimationUtilities
import com.mimezo.ui.LaunchActivity
import com.mimezo.views.ViewRoot

class AnimatorUpdateHandler(
	/**
	 * A code that determines the target and which action is taken on each update.
	 */
	private val kind: Int, /**
	 * The target of this animation.
	 */
	private val target: Any
) : AnimatorUpdateListener {

	/**
	 * Pairs the holder with kind 3.
	 */
	constructor(b: BindingHolder, view: View) : this(3, b)

	/**
	 * Any kind outside 0 to 28, negatives included, falls to the last branch and treats the target
	 * as a CheckView.
	 */
	override fun onAnimationUpdate(animation: ValueAnimator) {
		when (kind) {
			0 -> {
				val holder = target as FadeHolder
				holder.progress = animation.animatedValue as Float
				// With no convertView the progress is stored but nothing is redrawn.
				holder.convertView?.invalidate()
			}

			1 -> {
				val container = target as ChipContainer
				val alpha = animation.animatedValue as Float
				container.view?.setAlpha(alpha)
			}

			2 -> {
				val drawer = target as DrawerView
				drawer.shadowAlpha = animation.animatedValue as Float
				// The redraw goes to the host's container view, not to the drawer.
				drawer.host.containerView.invalidate()
			}

			// The binding must be a ViewRoot whose root has a View parent; the animated value is
			// not read.
			3 -> (((target as BindingHolder).binding as ViewRoot).root.getParent() as View).invalidate()

			4 -> {
				val container = target as ScreenContainer
				val chatView = container.chatView
				// With a chat view, its state is updated and its parent is redrawn only while a
				// highlight is set; otherwise the container itself is redrawn.
				if (chatView != null) {
					chatView.updateState()
					if (chatView.highlight != null) {
						chatView.parentView.invalidate()
					}
				} else {
					container.containerView.invalidate()
				}
			}

			5 -> {
				val holder = target as HolderView
				val alpha = animation.animatedValue as Float
				// One alpha drives the bar shadow and, when optionShake is present, the skeleton's
				// four child views and its contentAlpha.
				holder.barShadowAlpha = alpha
				val bridge = holder.optionShake
				if (bridge != null) {
					val skeleton = bridge.content as DialogSkeletonView
					skeleton.titleView.setAlpha(alpha)
					skeleton.subtitleView.setAlpha(alpha)
					skeleton.avatarView.setAlpha(alpha)
					skeleton.dateView.setAlpha(alpha)
					skeleton.contentAlpha = alpha
					skeleton.invalidate()
				}
			}

			6 -> {
				val banner = target as StatusBannerLayout
				// This animator must yield Int values; the listener, if any, receives the same
				// value that was stored.
				val value = animation.animatedValue as Int
				banner.animatedValue = value
				banner.valueListener?.onValue(value)
			}

			7 -> {
				val icon = target as CheckIconView
				icon.progress = animation.animatedValue as Float
				icon.invalidate()
			}

			8 -> {
				val layout = target as VideoPreviewLayout
				layout.outlineProgress = animation.animatedValue as Float
				layout.invalidateOutline()
			}

			9 -> {
				val badge = target as BadgeView
				// The fraction is reshaped by the badge's curve, and the animator's own values are
				// ignored. At progress 0.5, fill, stroke and text alpha are 127, shadow 33 and
				// glow 42.
				val progress = AnimationUtilities.interpolate(animation.animatedFraction, badge.curve)
				val alpha = (255.0f * progress).toInt()
				badge.fillPaint.setAlpha(alpha)
				badge.strokePaint.setAlpha(alpha)
				badge.shadowPaint.setAlpha((66.0f * progress).toInt())
				badge.glowPaint.setAlpha((85.0f * progress).toInt())
				badge.textPaint.setAlpha(alpha)
				badge.revealProgress = progress
				badge.invalidate()
			}

			10 -> {
				val row = target as ButtonsRow
				animation.animatedValue as Float
				var i = 0
				// Every child of the container must be a ButtonCell.
				while (i < row.container.childCount) {
					ButtonCell.update(row.container.getChildAt(i) as ButtonCell)
					i++
				}
			}

			11 -> (target as ZoomHost).controller.setProgress(animation.animatedValue as Float)

			12 -> {
				val cell = (target as CellAnimator).cell
				cell.animationProgress = animation.animatedValue as Float
				cell.onProgressChanged()
			}

			13 -> {
				val view = target as ProgressView
				view.progress = animation.animatedValue as Float
				view.invalidate()
			}

			14 -> {
				(target as BottomSheetLayout).setReactionPanelAlpha(animation.animatedValue as Float)
			}

			15 -> {
				val activity = target as LaunchActivity
				val color = animation.animatedValue as Int
				activity.backgroundView?.setBackgroundColor(color)
			}

			// Sets state 1 on the first indicator, so the indicators list must not be empty.
			16 -> {
				(target as ChatFragment).indicators[0].setState(1, animation.animatedValue as Float, false)
			}

			// Kinds 17 and 18 run the same steps.
			17 -> {
				val fragment = (target as EditorCallback).fragment
				fragment.contentView.offsetProgress = animation.animatedValue as Float
				fragment.contentView.invalidate()
			}

			18 -> {
				val fragment = (target as EditorCallback).fragment
				fragment.contentView.offsetProgress = animation.animatedValue as Float
				fragment.contentView.invalidate()
			}

			// Scrolls vertically to the Int value and keeps x at 0; the fragment must be a
			// ChatFragment.
			19 -> {
				((target as ScrollHelper).fragment as ChatFragment).contentView.scrollTo(0, animation.animatedValue as Int)
			}

			20 -> {
				val panel = target as SlidePanel
				panel.progress = animation.animatedValue as Float
				panel.updatePosition()
			}

			// Only redraws the list; the animated value is not read.
			21 -> {
				(target as ScrollBar).parentScreen.listView.invalidate()
			}

			22 -> {
				val holder = target as ChatHolder
				val curve = holder.curve
				// The raw fraction is kept on the holder before the curve is applied.
				holder.fraction = animation.animatedFraction
				holder.setRevealProgress(AnimationUtilities.interpolate(holder.fraction, curve), true)
			}

			23 -> {
				val selection = target as SelectionView
				val scale = AnimationUtilities.interpolate(animation.animatedFraction, selection.curve)
				val owner = selection.owner
				val anchor = owner.anchorView
				// When the anchor exists and is not hidden, it gets the inverse scale, so it
				// shrinks as the selection grows. At scale 0.25 the anchor is at 0.75.
				if (anchor != null && !owner.anchorHidden) {
					val inverse = 1.0f - scale
					anchor.setScaleX(inverse)
					anchor.setScaleY(inverse)
					anchor.setAlpha(inverse)
				}
				selection.setScaleX(scale)
				selection.setScaleY(scale)
				selection.setAlpha(scale)
			}

			24 -> {
				val screen = target as ListScreen
				screen.fadeAlpha = animation.animatedValue as Float
				val childCount = screen.listView.childCount
				// A visible child fades only if its position is at or after fadeStart and
				// fadeStart is positive. With fadeStart 3, positions 0 to 2 stay at 1.0. A
				// fadeStart of 0 keeps every child opaque.
				for (i in 0 until childCount) {
					val position = ListUtils.getChildPosition(screen.listView.getChildAt(i))
					val fadeStart = screen.adapter.fadeStartPosition
					if (position >= fadeStart && fadeStart > 0) {
						screen.listView.getChildAt(i).setAlpha(screen.fadeAlpha)
					} else {
						screen.listView.getChildAt(i).setAlpha(1.0f)
					}
				}
			}

			25 -> {
				(target as ColorPicker).setColor(animation.animatedValue as Int)
			}

			26 -> {
				val row = target as ExpandableRow
				row.expandProgress = animation.animatedValue as Float
				row.updateLayout()
			}

			27 -> {
				val chatContext = target as ChatContext
				// Moves the header content vertically by the value, then redraws the whole chat
				// context.
				chatContext.header.contentView.setTranslationY(animation.animatedValue as Float)
				chatContext.invalidate()
			}

			28 -> {
				val tabs = target as TabBarView
				tabs.indicatorProgress = animation.animatedValue as Float
				// The indicator is updated before the redraw so the frame shows the new position.
				tabs.updateIndicator()
				tabs.invalidate()
			}

			else -> (target as CheckView).setProgress(animation.animatedValue as Float)
		}
	}
}

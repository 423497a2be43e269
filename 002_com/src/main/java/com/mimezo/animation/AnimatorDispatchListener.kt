/*
 * Routes Animator callbacks to one of many cleanup routines, chosen by the integer kind, and casts
 * target to the type that kind expects. Each instance serves a single kind and target, so a
 * mismatched pair fails with ClassCastException only when the callback fires. Most kinds act only
 * at end: they reset transient view properties, drop the owner's stored animator reference and run
 * or clear queued work. Kinds 10 and 19 also react to cancel, kinds 14 and 16 react to start, and
 * kind 12 adds this same listener to a fresh animator so one instance drives a repeating chain.
 * Unlisted kinds fall through to the empty AnimatorListenerAdapter methods.
 */
package com.mimezo.animation

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import androidx.appcompat.widget.ActionBarOverlayLayout
import com.mimezo.recycle.RecycleDrawable
import com.mimezo.recycle.RecycleItem
import com.mimezo.badge.BadgeView
import com.mimezo.flicker.HolderView
import com.mimezo.dialogcell.DialogSkeletonView
import com.mimezo.components.FirstJump
import com.mimezo.components.JumpState
import com.mimezo.components.NextJump
import com.mimezo.components.PanelAnimationUpdater
import com.mimezo.components.ProgressHolder
import com.mimezo.components.SwipeAnswerButton
import com.mimezo.overlay.TitleOverlayView
import com.mimezo.tasks.AnimationEndListener
import com.mimezo.tasks.ContactCellHost
import com.mimezo.tasks.SwipeItemView
import com.mimezo.tasks2.AndroidUtilities
import com.mimezo.tasks2.DeferredAction3
import com.mimezo.tasks2.NotificationCenter
import com.mimezo.tasks2.ToggleState
import com.mimezo.settings2.SettingsFragment
import com.mimezo.settings2.TransitionListener
import com.mimezo.callbacks2.Action
import com.mimezo.chatui.BottomSheetLayout
import com.mimezo.chatui.ChatAnimationListener
import com.mimezo.chatui.ItemGroup
import com.mimezo.chatui.ItemView
import com.mimezo.chatui.PagerController
import com.mimezo.chatui.PagerSwitcher
import com.mimezo.chatui.ScrollIndicator
import com.mimezo.chatui.SelectorView
import com.mimezo.chatui.SheetAnimHost
import com.mimezo.chatui.SheetController
import com.mimezo.chatui.SheetHost
import com.mimezo.chatui.SheetLayoutListener
import com.mimezo.chatui.SheetPanel
import com.mimezo.chatui.SliderView
import com.mimezo.chatui.TabController
import com.mimezo.chatui.TabPage
import com.mimezo.chatui.TouchBlockingView
import com.mimezo.clicks.ChatTextView
import com.mimezo.ui2.RecycleCell

/**
 * Shared animator listener; [kind] selects which cleanup runs for [target].
 */
class AnimatorDispatchListener(val kind: Int, val target: Any) : AnimatorListenerAdapter() {

    /**
     * Only kinds 10 and 19 do anything on cancel; for every other kind the end branch still runs,
     * because the framework calls onAnimationEnd after a cancel.
     */
    override fun onAnimationCancel(animation: Animator) {
        when (kind) {
            10 -> {
                // Cancel clears the same two fields as the end branch for kind 10, so the layout
                // is back to idle whichever way the top animator stops.
                val layout = target as ActionBarOverlayLayout
                layout.mCurrentActionBarTopAnimator = null
                layout.mAnimatingForFling = false
            }
            19 -> {
                val holder = target as SheetAnimHost
                val sheetAnimator = holder.sheet.sheetAnimator
                // The identity check keeps a late callback from an older, replaced animator from
                // wiping the reference to the one now running.
                if (sheetAnimator != null && sheetAnimator == animation) {
                    holder.sheet.sheetAnimator = null
                }
            }
            else -> super.onAnimationCancel(animation)
        }
    }

    override fun onAnimationStart(animation: Animator) {
        when (kind) {
            // Kind 14 makes the badge visible as its animation begins and hides it again when the
            // animation ends.
            14 -> (target as BadgeView).setVisibility(View.VISIBLE)
            // Kind 16 refreshes every child of the items layout as the animation starts, before
            // any frame is drawn.
            16 -> {
                val group = target as ItemGroup
                for (i in 0 until group.itemsLayout.getChildCount()) {
                    ItemView.update(group.itemsLayout.getChildAt(i) as ItemView)
                }
            }
            else -> super.onAnimationStart(animation)
        }
    }

    override fun onAnimationEnd(animation: Animator) {
        when (kind) {
            0 -> {
                val holder = target as FadeHolder
                // Alpha is reset and the view redrawn only while the holder still records an
                // animator; the reference is cleared in either case.
                if (holder.animator != null) {
                    holder.alpha = 1.0f
                    holder.refresh()
                    holder.view?.invalidate()
                }
                holder.animator = null
            }
            // Kind 1 hides the container and detaches its badge child, so the next show has to
            // attach a new one.
            1 -> {
                val chip = target as ChipContainer
                chip.setVisibility(View.GONE)
                val badge = chip.chip
                if (badge != null) {
                    chip.removeView(badge)
                    chip.chip = null
                }
                chip.animator = null
            }
            2 -> (target as AnimatorManager).flush()
            3 -> (target as Tracker).handle.stop()
            // Kind 4 ends a content transition: it releases resources, removes hardware layers
            // from three views, posts notifications, stops the tracker, completes the transition
            // at progress 1 and then clears any scaling left on the children.
            4 -> {
                ResourceUtil.release()
                val host = target as ContentHost
                val content: View = host.contentView
                val contentLayout = host.contentView
                content.setLayerType(View.LAYER_TYPE_NONE, null)
                host.secondaryView.setLayerType(View.LAYER_TYPE_NONE, null)
                host.tertiaryView.setLayerType(View.LAYER_TYPE_NONE, null)
                NotificationCenter.getInstance().post(77, 512)
                host.tracker.stop()
                val center = NotificationCenter.getInstance()
                AndroidUtilities.postAction(DeferredAction3(center, 2))
                host.finishTransition()
                host.setTransitionProgress(1.0f)
                // Each child's scale goes back to 1, so views shrunk or grown during the
                // transition are drawn at normal size.
                for (i in 0 until contentLayout.getChildCount()) {
                    val childAt = contentLayout.getChildAt(i)
                    childAt.scaleX = 1.0f
                    childAt.scaleY = 1.0f
                }
                host.overlayView.invalidate()
                contentLayout.invalidate()
            }
            5 -> {
                // Kind 5 runs the adapter's end handler first, then drops the drawer's animator
                // reference.
                super.onAnimationEnd(animation)
                (target as DrawerView).animator = null
            }
            6 -> {
                val drawable = target as RecycleDrawable
                // Kind 6 empties the live items into the pool up to its capacity. For example,
                // with capacity 4, a pool of 3 and two live items, the first item is pooled, the
                // second is discarded, and items ends up empty.
                val iterator = drawable.items.iterator()
                while (iterator.hasNext()) {
                    val item = iterator.next() as RecycleItem
                    if (drawable.pool.size < drawable.capacity) {
                        drawable.pool.push(item)
                    }
                    // Every item is removed through the iterator, whether or not it was pooled, so
                    // the collection can change while the loop walks it.
                    iterator.remove()
                }
                val onRecycled = drawable.onRecycled
                // The recycle callback runs at most once; it is cleared right after it runs.
                if (onRecycled != null) {
                    onRecycled.run()
                    drawable.onRecycled = null
                }
                drawable.pendingRunnable = null
                drawable.invalidateSelf()
            }
            7 -> {
                // Kind 7 clears both flags so the toggle can accept a new change.
                val toggle = target as ToggleState
                toggle.animating = false
                toggle.pending = false
            }
            8 -> {
                (target as SettingsFragment).animatorSet = null
            }
            9 -> {
                // Kind 9 does nothing when the holder has no bridge; otherwise the skeleton leaves
                // the flicker drawer's items, the drawer updates, and the skeleton's animator is
                // cleared.
                val bridge = (target as HolderView).bridge
                if (bridge != null) {
                    val skeleton = bridge.target as DialogSkeletonView
                    val flicker = skeleton.flickerDrawer
                    flicker.items.remove(skeleton)
                    flicker.update()
                    skeleton.animator = null
                }
            }
            10 -> {
                val layout = target as ActionBarOverlayLayout
                layout.mCurrentActionBarTopAnimator = null
                layout.mAnimatingForFling = false
            }
            11 -> {
                (target as Action).run()
            }
            // Kind 12 chains jump animations: while the button's state is a JumpState, each end
            // builds a new linear 0 to 1 animator lasting 3000 ms with a 100 ms delay, starts it,
            // and stores it in a new state. A FirstJump is followed by a ProgressHolder and any
            // other JumpState by a NextJump, so the chain runs until the state stops being a
            // JumpState.
            12 -> {
                val button = target as SwipeAnswerButton
                val state = button.state
                if (state is JumpState) {
                    val animator = ValueAnimator.ofFloat(0.0f, 1.0f)
                    animator.addUpdateListener(PanelAnimationUpdater(button, 3))
                    animator.setDuration(3000L)
                    if (button.state is ProgressHolder) {
                        animator.setStartDelay(100L)
                    }
                    if (button.state !is ProgressHolder) {
                        animator.setStartDelay(100L)
                    }
                    animator.setInterpolator(LinearInterpolator())
                    // Re-registers this listener so the jump animation keeps cycling.
                    animator.addListener(this)
                    if (button.state is JumpState) {
                        animator.start()
                    }
                    // The state captured before any changes picks the successor, and the progress
                    // data carries over to it.
                    if (state is FirstJump) {
                        val next: JumpState = ProgressHolder(button.state.getProgressData())
                        next.animator = animator
                        button.state = next
                    } else {
                        val next: JumpState = NextJump(button.state.getProgressData())
                        next.animator = animator
                        button.state = next
                    }
                }
            }
            // Kind 13 removes the outgoing title view at index 1 from its parent and from the
            // helper's listeners. The shared animator set is cancelled once no listeners remain.
            13 -> {
                val overlay = target as TitleOverlayView
                val views = overlay.textViews
                val view = views[1]
                if (view != null && view.getParent() != null) {
                    (view.getParent() as ViewGroup).removeView(views[1])
                }
                val textView = views[1]
                if (textView != null) {
                    val helper = overlay.animationHelper()
                    val listeners = helper.listeners
                    listeners.remove(textView)
                    if (listeners.isEmpty()) {
                        helper.animatorSet.cancel()
                    }
                }
                views[1] = null
                overlay.animating = false
                // A title queued during the animation is applied only after animating is cleared,
                // so setTitle sees an idle overlay.
                val pending = overlay.currentTitle
                if (pending != null) {
                    overlay.setTitle(pending.title, pending.subtitle, pending.animated)
                }
            }
            14 -> (target as BadgeView).setVisibility(View.GONE)
            15 -> {
                // Kind 15 ends the fade and redraws so the indicator shows its settled look.
                val indicator = target as ScrollIndicator
                indicator.fading = false
                indicator.invalidate()
            }
            // Kind 17 zeroes the blocker's translation, then places a visible panel from its
            // progress, for example progress 0.25 and height 400 give translationY 300. The offset
            // is read after the reset, so it adds 0.
            17 -> {
                val blocker = target as TouchBlockingView
                blocker.translation = 0
                val owner = blocker.owner
                val view = blocker.panelView
                if (view != null && view.getVisibility() == View.VISIBLE) {
                    val panel = blocker.panelView
                    val offset = blocker.translation.toFloat()
                    panel.translationY = (1.0f - blocker.progress) * panel.layoutParams.height + offset
                    val shadow = blocker.shadowView
                    if (shadow != null) {
                        shadow.translationY = blocker.translation.toFloat()
                    }
                } else {
                    // When there is no visible panel, the content root's translation is reset
                    // instead.
                    owner.contentRoot.translationY = 0.0f
                }
                owner.pendingAnim = null
            }
            18 -> {
                // Kind 18 hides the placeholder only if the host has one.
                val view = (target as ChatAnimationListener).host.placeholder
                if (view != null) {
                    view.setVisibility(View.GONE)
                }
            }
            // On end, unlike cancel, kind 19 also hides the footer, resets the drag offset to 0
            // and lays the sheet out again before dropping the animator.
            19 -> {
                val holder = target as SheetAnimHost
                val sheetAnimator = holder.sheet.sheetAnimator
                if (sheetAnimator != null && sheetAnimator == animation) {
                    holder.sheet.footerView.setVisibility(View.GONE)
                    val sheet = holder.sheet
                    sheet.dragOffset = 0.0f
                    sheet.updateLayout()
                    holder.sheet.sheetAnimator = null
                }
            }
            // Kind 20 puts the text and the contact cell back at zero translation and clears the
            // second tab-view slot. The text is reset only when the listener is showing.
            20 -> {
                val listener = target as TransitionListener
                if (listener.showing) {
                    (listener.payload as ChatTextView).translationY = 0.0f
                }
                val cell = listener.target as ContactCellHost?
                if (cell != null) {
                    cell.translationY = 0.0f
                }
                (listener.holder as BottomSheetLayout).tabViews[1] = null
            }
            // Kind 21 unpins the info view and refreshes it with true, then hides it while keeping
            // its space in the layout.
            21 -> {
                val endListener = target as AnimationEndListener
                val info = ((endListener.controller as SheetController).host as SheetHost).content.info
                info.pinned = false
                info.refresh(true)
                ((endListener.controller as SheetController).host as SheetHost).content.info.visibility = View.INVISIBLE
            }
            // Kind 22 removes the cell from the recycled list, redraws the backdrop and content
            // root if a backdrop exists, and restores the cell to full opacity and inactive.
            22 -> {
                val controller = target as SheetController
                val host = controller.host as SheetHost
                val list = host.content.recycled
                val cell = controller.item as RecycleCell
                list.remove(cell)
                val backdrop = host.content.backdrop
                if (backdrop != null) {
                    backdrop.invalidate()
                    host.content.contentRoot.invalidate()
                }
                cell.alpha = 1.0f
                cell.state.active = false
            }
            // Kind 23 resets the slider's range to 0 to 1, redraws the track and frame, and runs
            // any pending action once.
            23 -> {
                val slider = target as SliderView
                slider.startValue = 0.0f
                slider.endValue = 1.0f
                val track = slider.track
                if (track != null) {
                    track.invalidate()
                }
                slider.frame.invalidate()
                val pending = slider.pending
                if (pending != null) {
                    pending.run()
                    slider.pending = null
                }
            }
            24 -> {
                val sets = target as Array<AnimatorSet?>
                // Slot 0 is cleared only if it still holds the set that just finished, so a newer
                // set stored there survives.
                if (animation == sets[0]) {
                    sets[0] = null
                }
            }
            25 -> {
                val selector = target as SelectorView
                // Same rule as kind 24: only the animator that ended is cleared from slot 0.
                if (animation == selector.animators[0]) {
                    selector.animators[0] = null
                }
            }
            // Kind 26 finishes a tab switch. When swapping, the incoming view in slot 1 is just
            // hidden; otherwise slots 0 and 1 trade places, the old front view is hidden, settled
            // records whether the new front tab matches the indicator, and the indicator selects
            // it at full progress.
            26 -> {
                val pager = target as PagerController
                val tabs = pager.controller as TabController
                tabs.pendingAnimator = null
                if (tabs.swapping) {
                    (tabs.tabViews as Array<SwipeItemView>)[1].setVisibility(View.GONE)
                } else {
                    val views = tabs.tabViews as Array<SwipeItemView>
                    val previous = views[0]
                    views[0] = views[1]
                    views[1] = previous
                    previous.setVisibility(View.GONE)
                    val settledTabs = pager.controller as TabController
                    settledTabs.settled = (settledTabs.tabViews as Array<SwipeItemView>)[0].tabId == settledTabs.indicator.current()
                    val selectedTabs = pager.controller as TabController
                    selectedTabs.indicator.select((selectedTabs.tabViews as Array<SwipeItemView>)[0].tabId, 1.0f)
                }
                // Whichever branch ran, the flags are cleared and the tab layout and indicator are
                // re-enabled, so input that was blocked during the switch works again.
                val finishedTabs = pager.controller as TabController
                finishedTabs.suppressed = false
                pager.busy = false
                pager.locked = false
                finishedTabs.tabLayout.setEnabled(true)
                (pager.controller as TabController).indicator.setEnabled(true)
            }
            // Kind 27 runs the same swap, settle and unlock steps as kind 26, over the page
            // switcher's tabs array.
            27 -> {
                val pager = target as PagerController
                val switcher = pager.controller as PagerSwitcher
                switcher.pendingAnimator = null
                if (switcher.swapping) {
                    switcher.tabs[1].setVisibility(View.GONE)
                } else {
                    val pages = switcher.tabs
                    val previous = pages[0]
                    pages[0] = pages[1]
                    pages[1] = previous
                    previous.setVisibility(View.GONE)
                    val settledSwitcher = pager.controller as PagerSwitcher
                    settledSwitcher.settled = settledSwitcher.tabs[0].tabId == settledSwitcher.indicator.current()
                    val selectedSwitcher = pager.controller as PagerSwitcher
                    selectedSwitcher.indicator.select(selectedSwitcher.tabs[0].tabId, 1.0f)
                }
                val finishedSwitcher = pager.controller as PagerSwitcher
                finishedSwitcher.suppressed = false
                pager.busy = false
                pager.locked = false
                finishedSwitcher.tabLayout.setEnabled(true)
                (pager.controller as PagerSwitcher).indicator.setEnabled(true)
            }
            // Kind 28 cancels the gesture, ends dragging and snaps offset to 1 if the listener has
            // an offset, else to 0.
            28 -> {
                val listener = target as SheetLayoutListener
                val sheet = listener.host
                sheet.gesture.cancel()
                sheet.dragging = false
                val expanded = listener.hasOffset
                sheet.offset = if (!expanded) 0.0f else 1.0f
                val backdrop = sheet.backdrop
                if (backdrop != null) {
                    backdrop.requestLayout()
                }
                // The first slot is laid out again and its translation reset, and the hint is
                // hidden only in the collapsed case.
                sheet.slots[0].view.requestLayout()
                sheet.slots[0].view.translationY = 0.0f
                if (!expanded) {
                    sheet.hint.setVisibility(View.GONE)
                }
            }
            // Kind 29 removes the decor view's background and releases the reference, then redraws
            // the backdrop if one exists.
            29 -> {
                val panel = target as SheetPanel
                val sheet = panel.owner.sheet
                val view = sheet.decorView
                if (view != null) {
                    view.background = null
                    sheet.decorView = null
                }
                val backdrop = sheet.backdrop
                if (backdrop != null) {
                    backdrop.invalidate()
                }
            }
            else -> super.onAnimationEnd(animation)
        }
    }
}

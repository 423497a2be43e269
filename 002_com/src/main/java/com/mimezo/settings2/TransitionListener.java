/*
 * Finishes three separate animations, chosen by kind. Kind 0 ends the settings search cross-fade,
 * kind 1 ends the bottom sheet animation held in slot 1 of sheetAnimators, and kind 2 ends a
 * bottom bar change. The three Object fields hold different types for each kind. Each constructor
 * fixes kind together with that field layout.
 */
package com.mimezo.settings2;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewGroup;

import com.mimezo.chatui.BottomBar;
import com.mimezo.chatui.BottomSheetLayout;
import com.mimezo.clicks.ActionItem;
import com.mimezo.clicks.ChatTextView;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tasks.AnimationInterpolator;
import com.mimezo.tasks.ChangeEvent;
import com.mimezo.tasks.ChipView;
import com.mimezo.tasks.ContactCellHost;
import com.mimezo.tasks.Refreshable;

import java.util.ArrayList;

public final class TransitionListener extends android.animation.AnimatorListenerAdapter {

    public final Object target;
	
    public final boolean showing;
    public final Object payload;
    public final Object holder;
    /**
     * kind decides which constructor filled target, payload and holder, and which branch casts
     * them back. showing is the direction flag for every kind.
     */
    public final int kind;

    public TransitionListener(
			SettingsFragment settingsFragment,
			boolean showing,
			ViewsHolder sfAdapter,
			SearchViews searchViews) {
	    this.kind = 0;
        this.target = settingsFragment;
		this.showing = showing;
        this.payload = sfAdapter;
        this.holder = searchViews;
    }
	
    public TransitionListener(
			BottomSheetLayout layout,
			boolean cancelled,
			ContactCellHost extras,
			ChatTextView textView) {
	    this.kind = 1;
        this.holder = layout;
		this.showing = cancelled;
        this.target = extras;
        this.payload = textView;
    }
	
    public TransitionListener(
			BottomBar bottomBar,
			ChipView page,
			boolean showing,
			Runnable callback) {
	    this.kind = 2;
        this.holder = bottomBar;
		this.target = page;
        this.showing = showing;
        this.payload = callback;
    }
	
	@Override
	public void onAnimationCancel(Animator animation) {
		// Only kind 1 reacts to cancel: it empties slot 1 and moves sheet view 1 back to zero
		// translation. Animator calls onAnimationEnd after onAnimationCancel, and the emptied slot
		// then makes the end handler's equals check fail, so no follow-up set starts.
		switch (kind) {
			default:
			super.onAnimationCancel(animation);
			break;
			case 1:
			BottomSheetLayout layout = (BottomSheetLayout) this.holder;
			layout.sheetAnimators[1] = null;
			layout.sheetViews[1].setTranslationY(0.0F);
			break;
		}
	}
    
    @Override
    public final void onAnimationEnd(
            Animator animation
    ) {
        switch (kind) {
			case 0:
			Intrinsics.checkNotNullParameter(animation, "animation");
			SettingsFragment settingsFragment = (SettingsFragment) this.target;
			SearchViews searchViews = (SearchViews) this.holder;
			ViewsHolder sfAdapter = (ViewsHolder) this.payload;
			// Clearing fadeAnimator records that no search transition is running.
			settingsFragment.fadeAnimator = null;
			
			// After opening, header ActionItems flagged pendingReset are reset, the slot is shown
			// and the base layout stops taking clicks. After closing, the search list and empty
			// view are hidden now that the fade has finished.
			if (this.showing) {
				ViewGroup container = settingsFragment.headerPanel.container;
				if (container != null) {
					int index = 0;
					
					while (index < container.getChildCount()) {
						int current = index++;
						View child = container.getChildAt(current);
						if (child == null) {
							throw new IndexOutOfBoundsException();
						}
						if (child instanceof ActionItem) {
							ActionItem item = (ActionItem) child;
							if (item.pendingReset) {
								item.reset();
							}
						}
					}
				}
				
				com.mimezo.tasks2.AndroidUtilities.showSlot(settingsFragment.getHostContext(), settingsFragment.slotIndex);
				sfAdapter.baseLayout.setChildrenClickable(false);
			} else {
				searchViews.searchListView.setVisibility(View.GONE);
				searchViews.searchEmptyView.setVisibility(View.GONE);
			}
			break;
			case 1:
			ContactCellHost cellHost = (ContactCellHost) this.target;
			BottomSheetLayout sheetLayout = (BottomSheetLayout) this.holder;
			AnimatorSet[] arrayOfAnimatorSet = sheetLayout.sheetAnimators;
			// Only the animation currently in slot 1 is handled, so a set that has since been
			// replaced does nothing here.
			if (animation.equals(arrayOfAnimatorSet[1])) {
				// With showing false and no cell host there is nothing to settle, so the slot is
				// emptied. Otherwise a 180 ms set takes slot 1 and returns the text view (when
				// showing) and the cell host (when present) to zero translation.
				if (!this.showing && cellHost == null) {
					arrayOfAnimatorSet[1] = null;
				} else {
					arrayOfAnimatorSet[1] = new AnimatorSet();
					arrayOfAnimatorSet[1].setInterpolator(AnimationInterpolator.EMPHASIZED);
					arrayOfAnimatorSet[1].setDuration(180L);
					ArrayList<Animator> joins = new ArrayList<>();
					if (this.showing) {
						joins.add(ObjectAnimator.ofFloat((ChatTextView) this.payload, View.TRANSLATION_Y, 0.0F));
					}
					if (cellHost != null) {
						joins.add(ObjectAnimator.ofFloat(cellHost, View.TRANSLATION_Y, 0.0F));
					}
					
					arrayOfAnimatorSet[1].addListener(new com.mimezo.animation.AnimatorDispatchListener(20, this));
					arrayOfAnimatorSet[1].playTogether(joins);
					arrayOfAnimatorSet[1].start();
				}
			}
			break;
			default:
			// Kind 2 first detaches the pending action from any parent. When showing, it adds the
			// action to the bottom container. When not showing, it binds the action's icon event
			// to the chip's icon view, sets the value, installs a RunnableDispatcher callback and
			// refreshes.
			Runnable composerCallback = (Runnable) this.payload;
			BottomBar self = (BottomBar) this.holder;
			ChipView chipView = (ChipView) this.target;
			if (self.pendingAction != null) {
				if (self.pendingAction.getParent() instanceof ViewGroup) {
					((ViewGroup) self.pendingAction.getParent()).removeView(self.pendingAction);
				}
				
				chipView.setVisibility(View.VISIBLE);
				if (this.showing) {
					((ViewGroup) self.bottomContainer).addView(self.pendingAction);
				} else if (self.pendingAction != null) {
					Refreshable iconView = chipView.iconView;
					if (iconView != null && iconView.target != null) {
						ChangeEvent event = (ChangeEvent) self.pendingAction.icon;
						iconView.bind(event);
						chipView.iconView.target.setValue(event.value);
						Refreshable refreshable = chipView.iconView;
						com.mimezo.core4.RunnableDispatcher runRunnable = new com.mimezo.core4.RunnableDispatcher(19, chipView);
						ChangeEvent currentTarget = refreshable.target;
						if (currentTarget != null) { currentTarget.callback = runRunnable; }
						refreshable.refresh();
					}
				}
			}
			
			// Tab selection and the callback run at every kind-2 end, even when there is no
			// pending action.
			self.getTabs().select(self.selectedTab);
			composerCallback.run();
			break;
		}
    }
    
}

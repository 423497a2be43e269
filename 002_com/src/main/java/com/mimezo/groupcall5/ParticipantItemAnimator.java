/*
 * Animates participant tiles as they are added to a RecyclerListView. animateAdd hides each view
 * and queues its holder, and runPendingAdditions then grows every queued view back to full alpha
 * and scale. AddAnimatorListener reports each finished add and, at each start, calls
 * notifyAnimationsFinished, which scrolls to the first item while sizeState.count is zero or less.
 */
package com.mimezo.groupcall5;

import android.content.Context;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.mimezo.jvm.IntHolder;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.recycler.BaseItemAnimator;
import com.mimezo.recycler.LayoutManager;
import com.mimezo.recycler.RecyclerAction;
import com.mimezo.recycler.ViewHolder;
import com.mimezo.scroll.SmoothScroller;
import com.mimezo.ui.Components.RecyclerListView;
import com.mimezo.viewanim.ViewAnimator;
import com.mimezo.viewanim.ViewOffsetHelper;

import java.lang.ref.Reference;
import java.util.ArrayList;
import java.util.Iterator;

public final class ParticipantItemAnimator extends BaseItemAnimator {
    public final IntHolder sizeState;
    public final RecyclerListView recyclerView;

    public ParticipantItemAnimator(IntHolder sizeState, RecyclerListView gridRecyclerView) {
        this.sizeState = sizeState;
        this.recyclerView = gridRecyclerView;
    }

    /**
     * Copies the queue and clears it before looping, so holders added during the loop wait for the
     * next pass instead of changing the list being iterated.
     */
    @Override
    public final void runPendingAdditions() {
        ArrayList pendingAdditions = this.pendingAdditions;
        Intrinsics.checkNotNullExpressionValue(pendingAdditions, "mPendingAdditions");
        if (!pendingAdditions.isEmpty()) {
            ArrayList list = new ArrayList(pendingAdditions);
            pendingAdditions.clear();
            Iterator it = list.iterator();
            while (it.hasNext()) {
                ViewHolder holder = (ViewHolder) it.next();
                View view = holder.itemView;
                Intrinsics.checkNotNullExpressionValue(view, "itemView");
                ViewAnimator animator = ViewOffsetHelper.forView(view);
                // The view is held only through a Reference, so each step calls get() again and
                // skips the step when it returns null.
                Reference avatarImageView = animator.viewRef;
                animator.setAlpha(1.0f);
                View view2 = (View) avatarImageView.get();
                if (view2 != null) {
                    view2.animate().scaleX(1.0f);
                }
                View view3 = (View) avatarImageView.get();
                if (view3 != null) {
                    view3.animate().scaleY(1.0f);
                }
                // Uses the animator's add duration, even though getDuration reports 0.
                animator.setDuration(this.addDuration);
                DecelerateInterpolator decelerateInterpolator = new DecelerateInterpolator();
                View view4 = (View) avatarImageView.get();
                if (view4 != null) {
                    view4.animate().setInterpolator(decelerateInterpolator);
                }
                animator.setListener(new AddAnimatorListener(this, holder));
                View view5 = (View) avatarImageView.get();
                if (view5 != null) {
                    view5.animate().start();
                }
            }
        }
        super.runPendingAdditions();
    }

    /**
     * Ends any running animation on the holder first, so the hidden starting state is not
     * overwritten. Returning true asks for runPendingAdditions to be called.
     */
    @Override
    public final boolean animateAdd(ViewHolder viewHolder) {
        endAnimation(viewHolder);
        View view = viewHolder.itemView;
        view.setAlpha(0.0f);
        view.setScaleX(0.0f);
        view.setScaleY(0.0f);
        this.pendingAdditions.add(viewHolder);
        return true;
    }

    @Override
    public final long getDuration() {
        return 0L;
    }

    /**
     * With a count of zero or less, smooth-scrolls to position 0; without a layout manager,
     * nothing happens.
     */
    @Override
    public final void notifyAnimationsFinished() {
        if (this.sizeState.count <= 0) {
            RecyclerListView gridRecyclerView = this.recyclerView;
            Context context = gridRecyclerView.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
            RecyclerAction smoothScroller = new SmoothScroller(context, gridRecyclerView);
            smoothScroller.targetPosition = 0;
            LayoutManager layoutManager = gridRecyclerView.layoutManager;
            if (layoutManager != null) {
                layoutManager.startSmoothScroll(smoothScroller);
            }
        }
    }
}

/*
 * Tracks one view's add animation for ParticipantItemAnimator. At the start it lets the animator
 * decide whether to scroll the list to the top. At the end it reports the holder as added and
 * leaves the view fully shown.
 */
package com.mimezo.groupcall5;

import android.view.View;

import com.mimezo.homecountry.ViewListenerAdapter;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.recycler.ViewHolder;

public final class AddAnimatorListener extends ViewListenerAdapter {
    public final com.mimezo.groupcall5.ParticipantItemAnimator animator;
    public final ViewHolder holder;

    public AddAnimatorListener(com.mimezo.groupcall5.ParticipantItemAnimator participantItemAnimator, ViewHolder viewHolder) {
        this.animator = participantItemAnimator;
        this.holder = viewHolder;
    }

    @Override 
    public final void onAnimationEnd(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        this.animator.dispatchAddFinished(this.holder);
        // Alpha and scale are set to their final values so the view ends fully visible even when
        // the animation stops early.
        view.setAlpha(1.0f);
        view.setScaleX(1.0f);
        view.setScaleY(1.0f);
    }

    @Override 
    public final void onAnimationStart(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        this.animator.notifyAnimationsFinished();
    }
}

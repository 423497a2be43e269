/*
 * One-shot global layout listener: after the next layout pass it acts on target, then unregisters
 * itself. Mode 0 refreshes a RefreshableView, and any other mode makes an AppTextView scroll as an
 * endless marquee. The observer passed in is the one the listener was registered on, and view
 * supplies a live observer when that one has died.
 */
package com.mimezo.call2;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;

import com.mimezo.components.RefreshableView;
import com.mimezo.content.AppTextView;
import com.mimezo.support.DensityUtils;

public final class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final View view;
    public final ViewTreeObserver observer;
    public final View target;
    public final int mode;

    public LayoutListener(View view, ViewTreeObserver observer, View target, int mode) {
        this.mode = mode;
        this.view = view;
        this.observer = observer;
        this.target = target;
    }

    @Override
    public final void onGlobalLayout() {
        switch (mode) {
            case 0: {
                RefreshableView view = (RefreshableView) this.target;
                view.refresh();
                // Removing through a dead observer throws IllegalStateException, so the view's
                // current observer is used instead; either way the listener fires only once.
                if (observer.isAlive()) {
                    observer.removeOnGlobalLayoutListener(this);
                } else {
                    this.view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
                break;
            }
            default: {
                AppTextView view = (AppTextView) this.target;
                view.setHorizontalFadingEdgeEnabled(true);
                view.setFadingEdgeLength(DensityUtils.dpToPxInt(16));
                // A TextView marquee only runs while the view is selected.
                view.setSelected(true);
                view.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                view.setMarqueeRepeatLimit(-1);
                if (observer.isAlive()) {
                    observer.removeOnGlobalLayoutListener(this);
                } else {
                    this.view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
                break;
            }
        }
    }
}

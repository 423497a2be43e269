/*
 * Layout-change listener that waits for the list to report a positive vertical scroll range, then
 * detaches itself and posts a TaskRunner carrying the header callback and the list.
 */
package com.mimezo.sheet;

import android.view.View;

import com.mimezo.ui.Components.RecyclerListView;
import com.mimezo.header.CollapsingHeaderView;
import com.mimezo.k1.m1;
import com.mimezo.tl.helper.TaskRunner;

public final class ScrollRangeListener implements View.OnLayoutChangeListener {
    public final m1 view;
    public final CollapsingHeaderView callback;

    public ScrollRangeListener(RecyclerListView view, CollapsingHeaderView callback) {
        this.view = view;
        this.callback = callback;
    }

    @Override
    public final void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        m1 view = this.view;
        CollapsingHeaderView callback = this.callback;
        // Waits until the list has content to scroll, then runs once
        if (view.computeVerticalScrollRange() > 0) {
            // Detaching first stops later layout changes from posting the task again; posting
            // defers it to a later turn of the view's message queue.
            view.removeOnLayoutChangeListener(this);
            view.post(new TaskRunner(callback, 22, view));
        }
    }
}

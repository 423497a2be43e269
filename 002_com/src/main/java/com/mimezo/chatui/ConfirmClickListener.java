/*
 * Click handler that opens a sheet from a BottomSheetLayout, built through SheetFactory.show from
 * the first label, the stored key, the title, the result callback and an ActionRunnable bound to
 * the layout. The click does nothing unless the layout has a dismiss listener, the stored index
 * falls inside items and the layout still has a parent activity.
 */
package com.mimezo.chatui;

import com.mimezo.tasks.SheetFactory;

public final class ConfirmClickListener implements android.view.View.OnClickListener {
    public final com.mimezo.chatui.BottomSheetLayout fragment;
    public final int index;
    public final java.util.ArrayList items;
    public final String[] labels;
    public final String key;
    public final CharSequence title;
    public final com.mimezo.results.ResultCallback callback;

    public ConfirmClickListener(com.mimezo.chatui.BottomSheetLayout fragment, int index, java.util.ArrayList items, com.mimezo.schema.Peer3 peer, int i, String[] labels,
            String key, CharSequence title, com.mimezo.results.ResultCallback result) {
        this.fragment = fragment;
        this.index = index;
        this.items = items;
        this.labels = labels;
        this.key = key;
        this.title = title;
        this.callback = result;
    }

    @Override
    public final void onClick(android.view.View view) {
        com.mimezo.chatui.BottomSheetLayout l = this.fragment;
        if (l.dismissListener != null) {
            if (this.index < this.items.size() && l.getParentActivity() != null) {
                android.app.Activity activity = l.getParentActivity();

                String label = this.labels[0];
                // The layout is prepared before the sheet is built, and its loading state is
                // cleared only after show returns and the new sheet's content background has been
                // removed.
                l.prepare();
                com.mimezo.chatui.ActionRunnable invokableRunnable =
                    new com.mimezo.chatui.ActionRunnable(l, 13);
                SheetFactory.show(activity, l, label, this.key, this.title, this.callback, invokableRunnable).contentView.setBackground(null);

                l.setLoading(false);
            }
        }

    }
}

package com.mimezo.ui;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.mimezo.clicks.BaseFragment;
import com.mimezo.ui.Components.LayoutHelper;
import com.mimezo.ui.Components.UndoView;

/**
 * Stands in for the chat list (the main screen the app opens after login), which no file holds: a
 * plain screen with an empty view, so that the login and the navigation that lead to it can run.
 */
public class DialogsActivity extends BaseFragment {

    private UndoView undoView;

    @Override
    public View createView(Context context) {
        fragmentView = new FrameLayout(context);
        return fragmentView;
    }

    /** The screen's undo bar, added over its view on first use; null before the view exists. */
    public UndoView getUndoView() {
        if (undoView == null && fragmentView instanceof FrameLayout) {
            undoView = new UndoView(fragmentView.getContext());
            ((FrameLayout) fragmentView).addView(undoView, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, Gravity.BOTTOM | Gravity.LEFT, 8, 0, 8, 8));
        }
        return undoView;
    }
}

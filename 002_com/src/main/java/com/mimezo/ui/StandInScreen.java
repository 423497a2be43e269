package com.mimezo.ui;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.mimezo.clicks.BaseFragment;
import com.mimezo.ui.Components.LayoutHelper;
import com.mimezo.ui.Components.UndoView;

/**
 * What the stand-ins for the whole client screens no file holds (DialogsActivity, ChatActivity)
 * share: a plain screen with an empty view and the undo bar the debug menu shows on it.
 */
public abstract class StandInScreen extends BaseFragment {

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

/*
 * Reports the keyboard's height to its delegate, when one is set, after every layout pass:
 * measureKeyboardHeight compares the root view's height with the bottom of the window's visible
 * frame, and onLayout passes that height on with whether it counts as open.
 */
package com.mimezo.ui.Components;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;

import com.mimezo.tasks2.AndroidUtilities;

/**
 * A FrameLayout that tells its delegate, after each layout, how high the keyboard is: the part of
 * the root view below the window's visible frame.
 */
public class SizeNotifierFrameLayout extends FrameLayout {

    public interface SizeNotifierFrameLayoutDelegate {
        void onSizeChanged(int keyboardHeight, boolean keyboardOpen);
    }

    private final Rect rect = new Rect();
    private SizeNotifierFrameLayoutDelegate delegate;

    public SizeNotifierFrameLayout(Context context) {
        super(context);
    }

    public void setDelegate(SizeNotifierFrameLayoutDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (delegate != null) {
            int keyboardHeight = measureKeyboardHeight();
            // Open means more than 20 dp, so a gap of a few pixels is still reported with false.
            delegate.onSizeChanged(keyboardHeight, keyboardHeight > AndroidUtilities.dp(20));
        }
    }

    public int measureKeyboardHeight() {
        View rootView = getRootView();
        getWindowVisibleDisplayFrame(rect);
        if (rect.bottom == 0 && rect.top == 0) {
            return 0;
        }
        // Example: a root 2400 px high and a visible bottom at 1500 gives 900; a negative
        // difference becomes 0.
        return Math.max(0, rootView.getHeight() - rect.bottom);
    }
}

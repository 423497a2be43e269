package com.mimezo.ui.ActionBar;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.mimezo.clicks.Theme;
import com.mimezo.tasks2.AndroidUtilities;

/**
 * The popup an action bar item opens: its layout holds the rows in a column.
 */
public class ActionBarPopupWindow extends PopupWindow {

    public ActionBarPopupWindow(View content, int width, int height) {
        super(content, width, height);
    }

    /** Closes the popup; its window's exit animation (the animation style) plays either way. */
    public void dismiss(boolean animated) {
        dismiss();
    }

    /** The popup's content: a rounded panel with the rows one under the other. */
    public static class ActionBarPopupWindowLayout extends FrameLayout {
        private final LinearLayout linearLayout;
        private OnDispatchKeyEventListener dispatchKeyEventListener;

        public interface OnDispatchKeyEventListener {
            void onDispatchKeyEvent(KeyEvent event);
        }

        public ActionBarPopupWindowLayout(Context context, Theme.ResourcesProvider resourcesProvider) {
            super(context);
            setBackground(Theme.createRoundRectDrawable(AndroidUtilities.dp(8), Theme.getColor("app_surface2", resourcesProvider)));
            linearLayout = new LinearLayout(context);
            linearLayout.setOrientation(LinearLayout.VERTICAL);
            super.addView(linearLayout, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }

        /** Adds a row under the others. */
        @Override
        public void addView(View child) {
            linearLayout.addView(child, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        }

        public int getItemsCount() {
            return linearLayout.getChildCount();
        }

        public View getItemAt(int index) {
            return linearLayout.getChildAt(index);
        }

        public void setDispatchKeyEventListener(OnDispatchKeyEventListener listener) {
            this.dispatchKeyEventListener = listener;
        }

        @Override
        public boolean dispatchKeyEvent(KeyEvent event) {
            if (dispatchKeyEventListener != null) {
                dispatchKeyEventListener.onDispatchKeyEvent(event);
            }
            return super.dispatchKeyEvent(event);
        }
    }
}

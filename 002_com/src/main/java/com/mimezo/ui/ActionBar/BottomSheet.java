package com.mimezo.ui.ActionBar;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.mimezo.clicks.Theme;
import com.mimezo.tasks2.UserConfig;

/**
 * A dialog that sits at the bottom of the screen and holds one view: the custom view, or a
 * subclass's own containerView. Dragging it down by a third of its height closes it, unless
 * swiping is turned off; a tap outside closes it unless canDismissWithTouchOutside says no.
 */
public class BottomSheet extends Dialog {

    protected ViewGroup containerView;
    protected int currentAccount = UserConfig.selectedAccount;
    protected final Theme.ResourcesProvider resourcesProvider;
    private final boolean needFocus;
    private View customView;
    private boolean canDismissWithSwipe = true;
    private boolean dismissed;
    private float startY;
    private boolean dragging;

    public BottomSheet(Context context, boolean needFocus) {
        this(context, needFocus, null);
    }

    public BottomSheet(Context context, boolean needFocus, Theme.ResourcesProvider resourcesProvider) {
        super(context);
        this.needFocus = needFocus;
        this.resourcesProvider = resourcesProvider;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (containerView == null) {
            containerView = new FrameLayout(getContext());
            containerView.setBackgroundColor(Theme.getColor("app_background", resourcesProvider));
        }
        if (customView != null && customView.getParent() == null) {
            containerView.addView(customView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        FrameLayout root = new FrameLayout(getContext()) {
            @Override
            public boolean onInterceptTouchEvent(MotionEvent event) {
                return trackSwipe(event) || super.onInterceptTouchEvent(event);
            }

            @Override
            public boolean onTouchEvent(MotionEvent event) {
                return trackSwipe(event) || super.onTouchEvent(event);
            }
        };
        root.addView(containerView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        setContentView(root);

        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(0));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            if (!needFocus) {
                window.addFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            }
        }
        setCanceledOnTouchOutside(canDismissWithTouchOutside());
    }

    /** Drags the sheet down with the finger; true while a downward drag is in progress. */
    private boolean trackSwipe(MotionEvent event) {
        if (!canDismissWithSwipe() || containerView == null) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startY = event.getRawY();
                dragging = false;
                return false;
            case MotionEvent.ACTION_MOVE:
                float dy = event.getRawY() - startY;
                if (!dragging && dy > android.view.ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                    dragging = true;
                }
                if (dragging) {
                    containerView.setTranslationY(Math.max(0, dy));
                }
                return dragging;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!dragging) {
                    return false;
                }
                dragging = false;
                if (containerView.getTranslationY() > containerView.getHeight() / 3f) {
                    dismiss();
                } else {
                    containerView.animate().translationY(0).setDuration(150).start();
                }
                return true;
        }
        return false;
    }

    /** Whether a tap outside the sheet closes it; read when the sheet is first shown. */
    public boolean canDismissWithTouchOutside() {
        return true;
    }

    /** Whether dragging the sheet down closes it. */
    public boolean canDismissWithSwipe() {
        return canDismissWithSwipe;
    }

    /** The view the sheet shows; set it before the sheet is first shown. */
    public void setCustomView(View view) {
        customView = view;
    }

    public void setCanDismissWithSwipe(boolean value) {
        canDismissWithSwipe = value;
    }

    public boolean isDismissed() {
        return dismissed;
    }

    @Override
    public void show() {
        dismissed = false;
        if (containerView != null) {
            containerView.setTranslationY(0);
        }
        super.show();
    }

    @Override
    public void dismiss() {
        dismissed = true;
        super.dismiss();
    }
}

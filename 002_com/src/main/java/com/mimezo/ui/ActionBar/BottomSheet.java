package com.mimezo.ui.ActionBar;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mimezo.clicks.Theme;
import com.mimezo.tasks2.AndroidUtilities;
import com.mimezo.tasks2.UserConfig;

import java.util.ArrayList;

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
    private CharSequence title;
    private boolean applyBottomPadding;
    private boolean applyNavigationPadding;
    private DialogInterface.OnDismissListener onPreDismissListener;
    /** The sheet takes the window's whole width / height (full height: less the custom top padding). */
    protected boolean fullWidth;
    protected boolean fullHeight;
    private int customOutlineRadius;
    private int customTopPadding;
    /** The rows setItems made, in their order. */
    public final ArrayList<View> itemViews = new ArrayList<>();

    /** One row of a sheet's list: an icon and a text. */
    public static class BottomSheetCell extends FrameLayout {
        private final ImageView imageView;
        private final TextView textView;

        public BottomSheetCell(Context context, Theme.ResourcesProvider resourcesProvider) {
            super(context);
            int color = Theme.getColor("app_onBackground", resourcesProvider);
            imageView = new ImageView(context);
            imageView.setColorFilter(color);
            addView(imageView, new LayoutParams(AndroidUtilities.dp(24), AndroidUtilities.dp(24), Gravity.CENTER_VERTICAL | Gravity.START));
            textView = new TextView(context);
            textView.setTextColor(color);
            textView.setTextSize(16);
            LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL | Gravity.START);
            params.leftMargin = AndroidUtilities.dp(48);
            addView(textView, params);
            setPadding(AndroidUtilities.dp(21), 0, AndroidUtilities.dp(21), 0);
            setMinimumHeight(AndroidUtilities.dp(48));
        }

        public void setTextAndIcon(CharSequence text, int icon) {
            textView.setText(text);
            imageView.setImageResource(icon);
        }

        public void setTextColor(int color) {
            textView.setTextColor(color);
        }

        public void setIconColor(int color) {
            imageView.setColorFilter(color);
        }
    }

    /** Makes a sheet with a title and the options a caller sets on it. */
    public static class Builder {
        private final BottomSheet sheet;

        public Builder(Context context, boolean needFocus, Theme.ResourcesProvider resourcesProvider) {
            sheet = new BottomSheet(context, needFocus, resourcesProvider);
        }

        public Builder setTitle(CharSequence title, boolean big) {
            sheet.title = title;
            return this;
        }

        public Builder setApplyBottomPadding(boolean value) {
            sheet.setApplyBottomPadding(value);
            return this;
        }

        public Builder setApplyNavigationPadding(boolean value) {
            sheet.applyNavigationPadding = value;
            return this;
        }

        /** Called as the sheet starts to close, before it is gone. */
        public Builder setOnPreDismissListener(DialogInterface.OnDismissListener listener) {
            sheet.onPreDismissListener = listener;
            return this;
        }

        public BottomSheet create() {
            return sheet;
        }
    }

    /**
     * Shows the items as rows under the title (each with its icon); a tap on a row closes the sheet
     * and tells the listener the row's index.
     */
    public void setItems(CharSequence[] items, int[] icons, DialogInterface.OnClickListener onClick) {
        LinearLayout list = new LinearLayout(getContext());
        list.setOrientation(LinearLayout.VERTICAL);
        list.setPadding(0, AndroidUtilities.dp(8), 0, (applyBottomPadding ? AndroidUtilities.dp(8) : 0) + (applyNavigationPadding ? AndroidUtilities.navigationBarHeight : 0));
        if (title != null) {
            TextView titleView = new TextView(getContext());
            titleView.setText(title);
            titleView.setTextSize(16);
            titleView.setTextColor(Theme.getColor("app_onSurfaceVariant", resourcesProvider));
            titleView.setPadding(AndroidUtilities.dp(21), AndroidUtilities.dp(8), AndroidUtilities.dp(21), AndroidUtilities.dp(8));
            list.addView(titleView);
        }
        itemViews.clear();
        for (int i = 0; i < items.length; i++) {
            BottomSheetCell cell = new BottomSheetCell(getContext(), resourcesProvider);
            cell.setTextAndIcon(items[i], icons != null ? icons[i] : 0);
            int index = i;
            cell.setOnClickListener(v -> {
                dismiss();
                if (onClick != null) {
                    onClick.onClick(this, index);
                }
            });
            itemViews.add(cell);
            list.addView(cell);
        }
        setCustomView(list);
    }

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
        if (customOutlineRadius > 0) {
            float r = customOutlineRadius;
            containerView.setBackground(Theme.createRoundRectDrawable(new float[]{r, r, 0, 0}, Theme.getColor("app_background", resourcesProvider)));
            containerView.setClipToOutline(true);
        }
        FrameLayout root = new FrameLayout(getContext()) {
            @Override
            public boolean onInterceptTouchEvent(MotionEvent event) {
                return trackSwipe(event) || super.onInterceptTouchEvent(event);
            }

            @Override
            public boolean onTouchEvent(MotionEvent event) {
                return trackSwipe(event) || (event.getActionMasked() == MotionEvent.ACTION_DOWN && canDismissWithSwipe()) || super.onTouchEvent(event);
            }
        };
        FrameLayout.LayoutParams containerParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, fullHeight ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        containerParams.topMargin = customTopPadding;
        root.addView(containerView, containerParams);
        setContentView(root);

        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(0));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, fullHeight ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT);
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

    /** The top corners of the sheet rounded by {@code radius} px; set it before the sheet is first shown. */
    public void setCustomOutlineRadius(int radius) {
        customOutlineRadius = radius;
    }

    /** Space of {@code padding} px kept free above a full-height sheet (the status bar's). */
    public void setCustomTopPadding(int padding) {
        customTopPadding = padding;
    }

    /** The view the sheet shows; set it before the sheet is first shown. */
    public void setCustomView(View view) {
        customView = view;
    }

    /** The sheet shows at once, without waiting for a keyboard to hide; it does so here in any case. */
    public void setOpenNoDelay(boolean value) {
    }

    /** Whether the list of items setItems makes keeps a bottom padding of its own. */
    public void setApplyBottomPadding(boolean value) {
        applyBottomPadding = value;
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
        if (onPreDismissListener != null) {
            onPreDismissListener.onDismiss(this);
        }
        dismissed = true;
        super.dismiss();
    }
}

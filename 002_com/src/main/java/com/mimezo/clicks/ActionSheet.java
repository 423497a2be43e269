package com.mimezo.clicks;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mimezo.tasks2.AndroidUtilities;
import com.mimezo.ui.ActionBar.BottomSheet;
import com.mimezo.ui.Components.LayoutHelper;

/**
 * The bottom sheet ({@link BottomSheet}) under the name the Java-side screens use. Besides a custom
 * view it shows a list: an optional title, then one row per item (its label and, when given, its
 * icon); a tap on a row closes the sheet and hands the row's index to the listener.
 */
public class ActionSheet extends BottomSheet {

    public CharSequence title;
    public CharSequence[] items;
    public int[] iconResIds;
    public DialogInterface.OnClickListener listener;
    /** The view the sheet shows instead of a list, under a drag handle when showHandle is set. */
    public View contentView;
    public boolean showHandle;
    /** Per row: its text and icon colours, set by setItemColors. */
    private final SparseArray<int[]> itemColors = new SparseArray<>();
    private TextView[] rows;

    /** The theme a screen hands holds no colours of its own: keys resolve in the current theme. */
    public ActionSheet(Context context, boolean needFocus, Theme theme) {
        super(context, needFocus, null);
    }

    /** The colours of row {@code index}'s text and icon. */
    public void setItemColors(int index, int textColor, int iconColor) {
        itemColors.put(index, new int[]{textColor, iconColor});
        if (rows != null && index < rows.length) {
            applyColors(index);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (items != null && containerView == null) {
            LinearLayout list = new LinearLayout(getContext());
            list.setOrientation(LinearLayout.VERTICAL);
            list.setBackgroundColor(Theme.getColor("app_background", resourcesProvider));
            list.setPadding(0, AndroidUtilities.dp(8), 0, AndroidUtilities.dp(8));
            if (title != null) {
                TextView titleView = row(title);
                titleView.setTextColor(Theme.getColor("app_onSurfaceVariant", resourcesProvider));
                list.addView(titleView);
            }
            rows = new TextView[items.length];
            for (int i = 0; i < items.length; i++) {
                final int index = i;
                rows[i] = row(items[i]);
                if (iconResIds != null && i < iconResIds.length && iconResIds[i] != 0) {
                    rows[i].setCompoundDrawablesRelativeWithIntrinsicBounds(iconResIds[i], 0, 0, 0);
                    rows[i].setCompoundDrawablePadding(AndroidUtilities.dp(24));
                }
                rows[i].setOnClickListener(v -> {
                    dismiss();
                    if (listener != null) {
                        listener.onClick(this, index);
                    }
                });
                applyColors(i);
                list.addView(rows[i]);
            }
            containerView = list;
        } else if (contentView != null && containerView == null) {
            LinearLayout layout = new LinearLayout(getContext());
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.setBackgroundColor(Theme.getColor("app_background", resourcesProvider));
            if (showHandle) {
                View handle = new View(getContext());
                handle.setBackground(Theme.createRoundRectDrawable(AndroidUtilities.dp(2), Theme.getColor("app_outline", resourcesProvider)));
                layout.addView(handle, LayoutHelper.createLinear(32, 4, Gravity.CENTER_HORIZONTAL, 0, 8, 0, 0));
            }
            layout.addView(contentView, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT));
            containerView = layout;
        }
        super.onCreate(savedInstanceState);
        if (isFullScreen() && getWindow() != null) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    /** Whether the sheet's window covers the status bar too. */
    public boolean isFullScreen() {
        return false;
    }

    @Override
    public void dismiss() {
        dismissInternal();
    }

    /** Closes the sheet; subclasses release what they hold first. */
    public void dismissInternal() {
        super.dismiss();
    }

    private TextView row(CharSequence text) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        view.setGravity(Gravity.CENTER_VERTICAL | Gravity.START);
        view.setMinHeight(AndroidUtilities.dp(48));
        view.setPadding(AndroidUtilities.dp(21), 0, AndroidUtilities.dp(21), 0);
        return view;
    }

    private void applyColors(int index) {
        int[] colors = itemColors.get(index);
        int text = colors != null ? colors[0] : Theme.getColor("app_onBackground", resourcesProvider);
        int icon = colors != null ? colors[1] : Theme.getColor("app_onSurfaceVariant", resourcesProvider);
        rows[index].setTextColor(text);
        for (Drawable drawable : rows[index].getCompoundDrawablesRelative()) {
            if (drawable != null) {
                drawable.setColorFilter(new PorterDuffColorFilter(icon, PorterDuff.Mode.SRC_IN));
            }
        }
    }
}

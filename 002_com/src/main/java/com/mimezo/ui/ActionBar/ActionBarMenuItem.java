package com.mimezo.ui.ActionBar;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * An action bar's icon button (a frame, so a badge may sit over its icon); with sub-items its
 * click opens them in a popup under it.
 */
public class ActionBarMenuItem extends FrameLayout {
    private final ActionBarMenu parentMenu;
    private final ImageView iconView;
    public final ActionBarPopupWindow.ActionBarPopupWindowLayout popupLayout;
    private ActionBarPopupWindow popupWindow;
    private boolean fitSubItems;

    public ActionBarMenuItem(Context context, ActionBarMenu menu, int icon) {
        super(context);
        this.parentMenu = menu;
        iconView = new ImageView(context);
        iconView.setScaleType(ImageView.ScaleType.CENTER);
        addView(iconView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setIcon(icon);
        popupLayout = new ActionBarPopupWindow.ActionBarPopupWindowLayout(context, null);
    }

    public void setIcon(int icon) {
        if (icon != 0) {
            iconView.setImageResource(icon);
        }
    }

    /** A row of the popup with the id; its click goes to the bar's listener and closes the popup. */
    public ActionBarMenuSubItem addSubItem(int id, int icon, CharSequence text) {
        ActionBarMenuSubItem item = new ActionBarMenuSubItem(getContext(), false, false);
        item.setTextAndIcon(text, icon);
        item.setTag(id);
        item.setOnClickListener(v -> {
            closeSubMenu();
            if (parentMenu != null) {
                parentMenu.onItemClick(id);
            }
        });
        popupLayout.addView(item);
        return item;
    }

    /** An empty row of the height between the popup's rows, under the id. */
    public void addGap(int id, int height) {
        android.view.View gap = new android.view.View(getContext());
        gap.setTag(id);
        gap.setMinimumHeight(height);
        popupLayout.addView(gap);
    }

    /** The row added under the id; null for none. */
    public ActionBarMenuSubItem getSubItem(int id) {
        return (ActionBarMenuSubItem) popupLayout.findViewWithTag(id);
    }

    public boolean hasSubItems() {
        return popupLayout.getItemsCount() > 0;
    }

    /** Rows as wide as the widest one (else each as wide as its content). */
    public void setFitSubItems(boolean fit) {
        this.fitSubItems = fit;
    }

    public ActionBarPopupWindow.ActionBarPopupWindowLayout getPopupLayout() {
        return popupLayout;
    }

    public boolean isSubMenuShowing() {
        return popupWindow != null && popupWindow.isShowing();
    }

    public void toggleSubMenu() {
        if (isSubMenuShowing()) {
            closeSubMenu();
            return;
        }
        if (popupLayout.getParent() instanceof ViewGroup) {
            ((ViewGroup) popupLayout.getParent()).removeView(popupLayout);
        }
        popupWindow = new ActionBarPopupWindow(popupLayout, fitSubItems ? ViewGroup.LayoutParams.WRAP_CONTENT : ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.showAsDropDown(this);
    }

    public void closeSubMenu() {
        if (popupWindow != null) {
            popupWindow.dismiss();
            popupWindow = null;
        }
    }
}

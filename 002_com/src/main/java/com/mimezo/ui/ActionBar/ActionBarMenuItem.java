package com.mimezo.ui.ActionBar;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * An action bar's icon button; with sub-items its click opens them in a popup under it.
 */
public class ActionBarMenuItem extends ImageView {
    private final ActionBarMenu parentMenu;
    public final ActionBarPopupWindow.ActionBarPopupWindowLayout popupLayout;
    private ActionBarPopupWindow popupWindow;
    private boolean fitSubItems;

    public ActionBarMenuItem(Context context, ActionBarMenu menu, int icon) {
        super(context);
        this.parentMenu = menu;
        setScaleType(ScaleType.CENTER);
        if (icon != 0) {
            setImageResource(icon);
        }
        popupLayout = new ActionBarPopupWindow.ActionBarPopupWindowLayout(context, null);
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

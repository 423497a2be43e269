package com.mimezo.ui.ActionBar;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.mimezo.clicks.Theme;
import com.mimezo.tasks2.AndroidUtilities;

/**
 * The buttons at the end of an action bar ({@link ActionBar#createMenu()}), each an
 * {@link ActionBarMenuItem} found by its id. A click on one reaches the bar's
 * {@link ActionBar.ActionBarMenuOnItemClick} with its id; a search field's button opens its field instead,
 * and a button with sub-items their popup.
 */
public class ActionBarMenu extends LinearLayout {
    final ActionBar parentActionBar;

    public ActionBarMenu(Context context, ActionBar actionBar) {
        super(context);
        setOrientation(HORIZONTAL);
        parentActionBar = actionBar;
    }

    public ActionBarMenuItem addItem(int id, int icon) {
        return addItem(id, icon, null);
    }

    public ActionBarMenuItem addItem(int id, int icon, Theme.ResourcesProvider resourcesProvider) {
        ActionBarMenuItem item = new ActionBarMenuItem(getContext(), this, resourcesProvider);
        item.setTag(id);
        item.setIcon(icon);
        item.setOnClickListener(v -> onItemClick(item));
        addView(item, new LayoutParams(AndroidUtilities.dp(48), LayoutParams.MATCH_PARENT));
        return item;
    }

    public ActionBarMenuItem getItem(int id) {
        View view = findViewWithTag(id);
        return view instanceof ActionBarMenuItem ? (ActionBarMenuItem) view : null;
    }

    public int getVisibleItemsMeasuredWidth() {
        int width = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                width += child.getMeasuredWidth();
            }
        }
        return width;
    }

    /** A sub item of an item's menu was picked: the bar's listener hears its id. */
    void onSubItemClick(int id) {
        ActionBar.ActionBarMenuOnItemClick listener = parentActionBar.getActionBarMenuOnItemClick();
        if (listener != null) {
            listener.onItemClick(id);
        }
    }

    private void onItemClick(ActionBarMenuItem item) {
        if (item.hasSubItems()) {
            item.toggleSubMenu();
            return;
        }
        if (item.isSearchField()) {
            item.toggleSearch(true);
            return;
        }
        if (item.hasSubItems()) {
            item.toggleSubMenu();
            return;
        }
        onItemClick((Integer) item.getTag());
    }

    /** A click on the button or the popup row of the id: the bar's listener gets the id. */
    void onItemClick(int id) {
        ActionBar.ActionBarMenuOnItemClick listener = parentActionBar.getActionBarMenuOnItemClick();
        if (listener != null) {
            listener.onItemClick(id);
        }
    }

    /** Closes the open search field, if one is; true when one was. */
    boolean closeSearchField() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof ActionBarMenuItem && ((ActionBarMenuItem) child).isSearchFieldVisible()) {
                ((ActionBarMenuItem) child).toggleSearch(false);
                return true;
            }
        }
        return false;
    }

    /** Places the search fields in the bar's title row, from {@code start} to the visible buttons. */
    void layoutSearchFields(int top, int height, int start) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            View field = child instanceof ActionBarMenuItem ? ((ActionBarMenuItem) child).getSearchField() : null;
            if (field != null) {
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) field.getLayoutParams();
                params.topMargin = top;
                params.height = height;
                params.setMarginStart(start);
                params.setMarginEnd(getVisibleItemsMeasuredWidth());
            }
        }
    }
}

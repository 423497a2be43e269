package com.mimezo.ui.ActionBar;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;

import com.mimezo.tasks2.AndroidUtilities;

/**
 * The row of item buttons at the end of an action bar; an item's click (or its popup's sub-item's)
 * goes to the bar's ActionBarMenuOnItemClick under the item's id.
 */
public class ActionBarMenu extends LinearLayout {
    final ActionBar parentActionBar;

    public ActionBarMenu(Context context, ActionBar actionBar) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        this.parentActionBar = actionBar;
    }

    /** An icon button with the id; its clicks reach the bar's listener unless it holds sub-items. */
    public ActionBarMenuItem addItem(int id, int icon) {
        ActionBarMenuItem item = new ActionBarMenuItem(getContext(), this, icon);
        item.setTag(id);
        addView(item, new LayoutParams(AndroidUtilities.dp(48), LayoutParams.MATCH_PARENT));
        item.setOnClickListener(v -> {
            if (item.hasSubItems()) {
                item.toggleSubMenu();
            } else {
                onItemClick(id);
            }
        });
        return item;
    }

    /** The same, in a screen's theme (the icon keeps its own colours). */
    public ActionBarMenuItem addItem(int id, int icon, com.mimezo.clicks.Theme.ResourcesProvider resourcesProvider) {
        return addItem(id, icon);
    }

    /** The item added under the id; null for none. */
    public ActionBarMenuItem getItem(int id) {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof ActionBarMenuItem && Integer.valueOf(id).equals(getChildAt(i).getTag())) {
                return (ActionBarMenuItem) getChildAt(i);
            }
        }
        return null;
    }

    void onItemClick(int id) {
        ActionBar.ActionBarMenuOnItemClick listener = parentActionBar.getActionBarMenuOnItemClick();
        if (listener != null) {
            listener.onItemClick(id);
        }
    }
}

package com.mimezo.ui.ActionBar;

import android.animation.Animator;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.mimezo.clicks.Theme;
import com.mimezo.tasks2.AndroidUtilities;

/**
 * A button of an action bar's menu. Made a search field, it opens an edit field across the bar's
 * title row, tells its listener as the field opens, closes and its text changes, and the bar's
 * back button closes it again.
 */
public class ActionBarMenuItem extends FrameLayout {

    /** What a search field's button tells while its field opens, closes and its text changes. */
    public static class ActionBarMenuItemSearchListener {
        public void onSearchExpand() {
        }

        public void onSearchCollapse() {
        }

        public void onTextChanged(EditText editText) {
        }

        /** An animation that opens or closes the search in place of the field's own; null for the field's own. */
        public Animator getCustomToggleTransition() {
            return null;
        }
    }

    private final ActionBarMenu parentMenu;
    private final ImageView iconView;
    private boolean isSearchField;
    private EditText searchField;
    private ActionBarMenuItemSearchListener listener;
    private LinearLayout subMenu;
    private PopupWindow subMenuPopup;

    public ActionBarMenuItem(Context context, ActionBarMenu menu, Theme.ResourcesProvider resourcesProvider) {
        super(context);
        parentMenu = menu;
        iconView = new ImageView(context);
        iconView.setScaleType(ImageView.ScaleType.CENTER);
        addView(iconView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setIcon(int resId) {
        iconView.setImageResource(resId);
    }

    public ActionBarMenuItem setIsSearchField(boolean value) {
        isSearchField = value;
        if (value && searchField == null) {
            searchField = new EditText(getContext());
            searchField.setSingleLine(true);
            searchField.setBackground(null);
            searchField.setGravity(Gravity.CENTER_VERTICAL);
            searchField.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
            searchField.setVisibility(GONE);
            searchField.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (listener != null && searchField.getVisibility() == VISIBLE) {
                        listener.onTextChanged(searchField);
                    }
                }
            });
            parentMenu.parentActionBar.addView(searchField, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.START | Gravity.TOP));
        }
        return this;
    }

    public boolean isSearchField() {
        return isSearchField;
    }

    public EditText getSearchField() {
        return searchField;
    }

    public ActionBarMenuItem setActionBarMenuItemSearchListener(ActionBarMenuItemSearchListener listener) {
        this.listener = listener;
        return this;
    }

    public void setSearchFieldHint(CharSequence hint) {
        if (searchField != null) {
            searchField.setHint(hint);
        }
    }

    public boolean isSearchFieldVisible() {
        return searchField != null && searchField.getVisibility() == VISIBLE;
    }

    public void openSearch(boolean openKeyboard) {
        if (!isSearchFieldVisible()) {
            toggleSearch(openKeyboard);
        }
    }

    /** The view the search field sits in (shown while the search is open). */
    public View getSearchContainer() {
        return searchField;
    }

    public void requestFocusOnSearchView() {
        if (searchField != null) {
            searchField.requestFocus();
            AndroidUtilities.showKeyboard(searchField);
        }
    }

    public void clearFocusOnSearchView() {
        if (searchField != null) {
            searchField.clearFocus();
            AndroidUtilities.hideKeyboard(searchField);
        }
    }

    /** An entry of the item's own menu (the item then opens that menu); returned so it can be hidden. */
    public View addSubItem(int id, int icon, CharSequence text) {
        if (subMenu == null) {
            subMenu = new LinearLayout(getContext());
            subMenu.setOrientation(LinearLayout.VERTICAL);
            subMenu.setBackgroundColor(Theme.getColor("app_surface"));
        }
        TextView subItem = new TextView(getContext());
        subItem.setText(text);
        subItem.setTag(id);
        subItem.setCompoundDrawablesRelativeWithIntrinsicBounds(icon, 0, 0, 0);
        subItem.setCompoundDrawablePadding(AndroidUtilities.dp(16));
        subItem.setGravity(Gravity.CENTER_VERTICAL);
        subItem.setTextColor(Theme.getColor("app_onSurface"));
        subItem.setPadding(AndroidUtilities.dp(16), 0, AndroidUtilities.dp(16), 0);
        subItem.setOnClickListener(v -> {
            if (subMenuPopup != null) {
                subMenuPopup.dismiss();
            }
            parentMenu.onSubItemClick(id);
        });
        subMenu.addView(subItem, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, AndroidUtilities.dp(48)));
        return subItem;
    }

    public void hideSubItem(int id) {
        View subItem = subMenu != null ? subMenu.findViewWithTag(id) : null;
        if (subItem != null) {
            subItem.setVisibility(GONE);
        }
    }

    public void showSubItem(int id) {
        View subItem = subMenu != null ? subMenu.findViewWithTag(id) : null;
        if (subItem != null) {
            subItem.setVisibility(VISIBLE);
        }
    }

    boolean hasSubItems() {
        return subMenu != null;
    }

    /** Opens the item's menu under it, or closes it. */
    void toggleSubMenu() {
        if (subMenuPopup != null && subMenuPopup.isShowing()) {
            subMenuPopup.dismiss();
            return;
        }
        if (subMenu.getParent() instanceof ViewGroup) {
            ((ViewGroup) subMenu.getParent()).removeView(subMenu);
        }
        subMenuPopup = new PopupWindow(subMenu, AndroidUtilities.dp(220), LayoutParams.WRAP_CONTENT, true);
        subMenuPopup.showAsDropDown(this);
    }

    /** Opens the search field in place of the bar's title, or closes it emptied. */
    public void toggleSearch(boolean openKeyboard) {
        if (searchField == null) {
            return;
        }
        Animator custom = listener != null ? listener.getCustomToggleTransition() : null;
        if (custom != null) {
            custom.start();
            return;
        }
        View title = parentMenu.parentActionBar.getTitleTextView();
        if (isSearchFieldVisible()) {
            searchField.setVisibility(GONE);
            searchField.setText("");
            searchField.clearFocus();
            title.setVisibility(VISIBLE);
            if (listener != null) {
                listener.onSearchCollapse();
            }
        } else {
            searchField.setVisibility(VISIBLE);
            title.setVisibility(INVISIBLE);
            if (openKeyboard) {
                searchField.requestFocus();
                AndroidUtilities.showKeyboard(searchField);
            }
            if (listener != null) {
                listener.onSearchExpand();
            }
        }
    }
}

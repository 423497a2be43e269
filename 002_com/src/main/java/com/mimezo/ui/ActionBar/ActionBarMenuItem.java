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

import com.mimezo.clicks.Theme;
import com.mimezo.tasks2.AndroidUtilities;

/**
 * A button of an action bar's menu. Made a search field, it opens an edit field across the bar's
 * title row, tells its listener as the field opens, closes and its text changes, and the bar's
 * back button closes it again. With sub-items, its click opens them in a popup under it.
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
    /** The popup's rows, for a button with sub-items. */
    public final ActionBarPopupWindow.ActionBarPopupWindowLayout popupLayout;
    private ActionBarPopupWindow popupWindow;
    private boolean fitSubItems;

    public ActionBarMenuItem(Context context, ActionBarMenu menu, Theme.ResourcesProvider resourcesProvider) {
        super(context);
        parentMenu = menu;
        iconView = new ImageView(context);
        iconView.setScaleType(ImageView.ScaleType.CENTER);
        addView(iconView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        popupLayout = new ActionBarPopupWindow.ActionBarPopupWindowLayout(context, resourcesProvider);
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

    public void hideSubItem(int id) {
        View subItem = popupLayout.findViewWithTag(id);
        if (subItem != null) {
            subItem.setVisibility(GONE);
        }
    }

    public void showSubItem(int id) {
        View subItem = popupLayout.findViewWithTag(id);
        if (subItem != null) {
            subItem.setVisibility(VISIBLE);
        }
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
            AndroidUtilities.hideKeyboard(searchField);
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

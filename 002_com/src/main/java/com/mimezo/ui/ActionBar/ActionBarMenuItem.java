package com.mimezo.ui.ActionBar;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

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
    }

    private final ActionBarMenu parentMenu;
    private final ImageView iconView;
    private boolean isSearchField;
    private EditText searchField;
    private ActionBarMenuItemSearchListener listener;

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

    /** Opens the search field in place of the bar's title, or closes it emptied. */
    public void toggleSearch(boolean openKeyboard) {
        if (searchField == null) {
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

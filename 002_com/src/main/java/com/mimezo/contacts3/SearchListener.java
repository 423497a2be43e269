/*
 * Switches ContactsFragment between its search layout and its regular layout, and forwards typed
 * text to the search adapter. showSearch hides the search list and the search empty view, then
 * brings back the regular list, sort item, fab and contacts view. hideSearch hides the fab, sort
 * item and contacts view and marks the fragment suppressed. That suppression is lifted only by the
 * task showSearch posts 300 ms later. Both layouts are reached through the fragment's contentView
 * cast to Views, which may be null.
 */
package com.mimezo.contacts3;

import android.view.View;

import com.mimezo.clicks.ActionItem;
import com.mimezo.ui.ActionBar.ActionBar;
import com.mimezo.core.ParcelRuntimeException;
import com.mimezo.support.AppUtils;
import com.mimezo.support.SelectionTracker;
import com.mimezo.tabbar.ContentFragment;
import com.mimezo.tasks.ChipView;
import com.mimezo.tasks.UaePassAccountType;
import com.mimezo.tasks2.AndroidUtilities;
import com.mimezo.theme.ThemeHolder;
import kotlin.jvm.internal.Intrinsics;

public final class SearchListener extends SelectionTracker {

    public final ContactsFragment fragment;
    public final ThemeHolder themeHolder;

    /**
     * Hidden by hideSearch and shown by showSearch.
     */
    public final ActionItem sortItem;

    public SearchListener(ContactsFragment fragment, ThemeHolder themeHolder, ActionItem sortItem) {
        this.fragment = fragment;
        this.themeHolder = themeHolder;
        this.sortItem = sortItem;
    }

    @Override
    public final void showSearch() {
        ContactsFragment contactsFragment = fragment;
        // contentView may be null, and searchViews may be null; each block checks both before
        // touching the search views.
        Views views = (Views) contactsFragment.contentView;
        if (views != null) {
            SearchViews searchViews = views.searchViews;
            if (searchViews != null) {
                searchViews.searchEmptyView.setVisibility(8);
            }
        }
        Views views2 = (Views) contactsFragment.contentView;
        if (views2 != null) {
            SearchViews searchViews = views2.searchViews;
            if (searchViews != null) {
                searchViews.searchListView.setVisibility(8);
            }
        }

        ThemeHolder themeHolder = this.themeHolder;
        themeHolder.setContentVisibility(8);

        if (contactsFragment.isResumed()) {
            // The search-closed hook runs only while the fragment is resumed.
            AndroidUtilities.onSearchClosed(contactsFragment.getParentActivity(), contactsFragment.currentAccount);
        }
        // SearchTask kind 1 calls setSuppressed(false) after 300 ms, undoing the
        // setSuppressed(true) from hideSearch.
        AppUtils.postDelayed(new SearchTask(contactsFragment, 1), 300L);
        View view = contactsFragment.searchItem;
        if (view != null) {
            view.setVisibility(8);
        }
        themeHolder.listView.setVisibility(0);
        this.sortItem.setVisibility(0);

        ActionBar viewHolderList = contactsFragment.viewHolderList;
        viewHolderList.setOverlay(null);
        // Resets the action bar to a plain background taken from the theme's "app_background"
        // colour.
        viewHolderList.setBackgroundColor(themeHolder.getColor("app_background"));

        View view2 = contactsFragment.fab;
        if (view2 != null) {
            view2.setVisibility(0);
        }
        // A null fab fails instanceof, so the animation runs only for a non-null ChipView.
        ChipView chipView = view2 instanceof ChipView ? (ChipView) view2 : null;
        if (chipView != null) {
            chipView.animateVisibility(true);
        }

        Views views3 = (Views) contactsFragment.contentView;
        if (views3 != null) {
            RegularState regularState = views3.mode;
            // mode is declared as RegularState, so this check fails only when mode is null, which
            // throws ParcelRuntimeException(6).
            if (!(regularState instanceof RegularState)) {
                throw new ParcelRuntimeException(6);
            }
            regularState.contactsView.setVisibility(0);
        }
    }

    @Override
    public final void hideSearch() {
        ContactsFragment contactsFragment = this.fragment;
        // Stays suppressed until showSearch's delayed task clears it.
        contactsFragment.setSuppressed(true);
        View view = contactsFragment.fab;
        if (view != null) {
            // INVISIBLE (4) keeps the fab's layout space; elsewhere the code uses GONE (8) for
            // hiding.
            view.setVisibility(4);
        }
        ChipView chipView = view instanceof ChipView ? (ChipView) view : null;
        if (chipView != null) {
            chipView.animateVisibility(false);
        }
        this.sortItem.setVisibility(8);
        Views views = (Views) contactsFragment.contentView;
        if (views != null) {
            RegularState regularState = views.mode;
            if (!(regularState instanceof RegularState)) {
                throw new ParcelRuntimeException(6);
            }
            regularState.contactsView.setVisibility(8);
            // The search-opened hook runs only when contentView exists, not on whether the
            // fragment is resumed.
            AndroidUtilities.onSearchOpened(contactsFragment.getParentActivity(), contactsFragment.currentAccount);
        }
    }

    @Override
    public final void onTextChanged(UaePassAccountType editText) {
        Intrinsics.checkNotNullParameter(editText, "editText");
        ContentFragment contentFragment = this.fragment;

        Views views = (Views) contentFragment.contentView;
        if (views != null) {
            SearchViews searchViews = views.searchViews;
            if (searchViews != null) {
                // Runs on every change, including an empty field, always asking the adapter to
                // update paging as well.
                searchViews.searchAdapter.search(editText.getText().toString(), true);
            }
        }
        CharSequence text = editText.getText();
        Intrinsics.checkNotNullExpressionValue(text, "getText(...)");
        // An empty field brings back the empty view; the same empty text makes search() clear the
        // rows.
        if (text.length() == 0) {
            Views views2 = (Views) contentFragment.contentView;
            if (views2 != null) {
                SearchViews searchViews = views2.searchViews;
                if (searchViews != null) {
                    searchViews.searchEmptyView.setVisibility(0);
                }
            }
        }
    }
}

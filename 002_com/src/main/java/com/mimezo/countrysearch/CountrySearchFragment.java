/*
 * Builds a country-picker screen: a list with a search menu item, an empty-state view and
 * scrolling tied to the action bar. Its country data is an optional copy of the list passed in.
 * Two helper objects are made on first use through CountryIndexFactory with selectors 0 and 1, and
 * held in SynchronizedLazy fields. createViewProvider points the countries adapter's filter at
 * handleNewSearchResults and puts the search adapter on the list. resetSearch clears the searching
 * flag and refreshes that same search adapter.
 */
package com.mimezo.countrysearch;

import android.content.Context;
import android.os.Build;
import android.widget.FrameLayout;

import com.mimezo.ui.ActionBar.ActionBar;
import com.mimezo.tasks.MenuClickHandler;
import com.mimezo.ui.Components.RecyclerListView;
import com.mimezo.tasks.ScrollActionListener;
import com.mimezo.groupcall.CallActionReference;
import com.mimezo.messenger.LocaleController;
import com.mimezo.tasks2.AndroidUtilities;
import com.mimezo.core2.SynchronizedLazy;
import com.mimezo.lists.ListLayoutManager;
import com.mimezo.messenger.R;
import com.mimezo.chatui.ScrollHandler;
import com.mimezo.chatui.ItemClickHandler;
import com.mimezo.clicks.ActionItem;
import com.mimezo.clicks.Theme;
import com.mimezo.support.ViewUtils;
import com.mimezo.content.SearchEmptyView;
import com.mimezo.fragments.ViewFragment;
import com.mimezo.fragments.ViewProvider;
import com.mimezo.scroll.CipherRequest;
import com.mimezo.overlay.SwitchableAction;
import com.mimezo.calls.ui.SwitchCallback;

import java.util.ArrayList;

public final class CountrySearchFragment extends ViewFragment {
    public CountrySelectListener searchHelper;
    public final SynchronizedLazy searchLazy;
    public final SynchronizedLazy countryLazy;
    /**
     * Null when the constructor got a null or empty list; otherwise a new ArrayList holding the
     * same elements, so later adds or removes on the caller's list don't reach it.
     */
    public final ArrayList countries;
    public CountryPicker countryPicker;

    public CountrySearchFragment(ArrayList list) {
        this.countries = list == null || list.isEmpty() ? null : new ArrayList(list);
        // The int given to CountryIndexFactory picks what it builds: 0 backs searchLazy, which
        // getSearchAdapter casts to SearchState, and 1 backs countryLazy, which
        // getCountriesAdapter casts to CountryListAdapter.
        CountryIndexFactory searchFactory = new CountryIndexFactory(this, 0);
        this.searchLazy = new SynchronizedLazy(searchFactory);
        CountryIndexFactory countryFactory = new CountryIndexFactory(this, 1);
        this.countryLazy = new SynchronizedLazy(countryFactory);
    }

    @Override
    public final ActionBar createDialog(Context context) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        ActionBar dialog = super.createDialog(context);
        dialog.applyDefaultStyle();
        // The title is the ChooseCountry string, with a space and the Region string added only
        // when Build.MANUFACTURER equals the one value tested here; on any other device it is
        // ChooseCountry alone.
        dialog.setTitle(new StringBuilder().append(getStringRes(R.string.ChooseCountry)).append("HUAWEI".equals(Build.MANUFACTURER) ? " ".concat(getStringRes(R.string.Region)) : "").toString());
        dialog.setActionBarMenuOnItemClick(new SwitchableAction(new SwitchCallback(21, this)));
        return dialog;
    }

    @Override
    public final boolean hasSearch() {
        return true;
    }

    @Override
    public final ViewProvider createViewProvider(Context context) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        CountryListAdapter countriesAdapter = getCountriesAdapter();
        // Reference to handleNewSearchResults(ArrayList) on this fragment, stored as the countries
        // adapter's filter so the adapter has a callback into this screen.
        CallActionReference resultsReference = new CallActionReference(1, this, CountrySearchFragment.class, "handleNewSearchResults", "handleNewSearchResults(Ljava/util/ArrayList;)V", 0, 0, 10);
        // getClass() dereferences the adapter, so a null adapter fails here before the filter
        // field is assigned.
        countriesAdapter.getClass();
        countriesAdapter.filter = resultsReference;
        ActionItem searchButton = this.actionBar.createMenu().addItem(0, R.drawable.ic_search_default_24);
        searchButton.setSearchField(false);
        searchButton.listener = new MenuClickHandler(17, this);
        searchButton.setLabel(getStringRes(R.string.Search));
        searchButton.setId(R.id.searchButton);
        // The picker reference is cleared each time the views are built.
        this.countryPicker = null;
        FrameLayout layout = new FrameLayout(context);
        Theme theme = this.theme;
        SearchEmptyView emptyView = new SearchEmptyView(context, theme);
        emptyView.showSearchAnimation();
        emptyView.setId(R.id.emptySearch);
        emptyView.setMessage(getStringRes(R.string.NoResult));
        layout.addView(emptyView, new FrameLayout.LayoutParams(-1, -1));
        RecyclerListView listView = new RecyclerListView(context);
        listView.setId(R.id.listView);
        listView.initDefaults();
        listView.setVerticalScrollBarEnabled(false);
        // Bottom padding equal to the bottom inset, together with setClipToPadding(false), lets
        // rows scroll through the inset area instead of stopping above it.
        ViewUtils.setBottomPadding(listView, AndroidUtilities.bottomInset);
        listView.setClipToPadding(false);
        listView.setEmptyView(emptyView);
        listView.setEmptyViewMode(0);
        listView.setAnimateEmptyView(true);
        listView.setLayoutManager(new ListLayoutManager(1, false));
        // The list shows the search adapter; in this method the countries adapter only receives
        // the filter callback.
        listView.setAdapter(getSearchAdapter());
        // Scrollbar on the left (1) for right-to-left layouts, otherwise on the right (2)
        Integer rtlPositionValue = LocaleController.isRTL ? 1 : null;
        listView.setVerticalScrollbarPosition(rtlPositionValue != null ? rtlPositionValue.intValue() : 2);
        layout.addView(listView, new FrameLayout.LayoutParams(-1, -1));
        ActionBar actionBar = this.actionBar;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(actionBar, "actionBar");
        // CipherRequest links list scrolling to the action bar: a ScrollActionListener is made
        // only when none exists yet, the list joins its attached views, and the listener is added
        // to the list only if it is non-null.
        CipherRequest request = new CipherRequest(actionBar);
        if (((ScrollActionListener) request.scrollListener) == null) {
            request.scrollListener = new ScrollActionListener(24, request);
        }
        ((ArrayList) request.attachedViews).add(listView);
        ScrollActionListener scrollListener = (ScrollActionListener) request.scrollListener;
        if (scrollListener != null) {
            listView.addScrollListener(scrollListener);
        }
        listView.itemClickListener = new ItemClickHandler(11, this);
        listView.addScrollListener(new ScrollHandler(17, this));
        // The container, the list and the search button are returned together as this fragment's
        // views.
        return new SearchViews(layout, listView, searchButton);
    }

    public final SearchState getSearchAdapter() {
        return (SearchState) this.searchLazy.getValue();
    }

    public final CountryListAdapter getCountriesAdapter() {
        return (CountryListAdapter) this.countryLazy.getValue();
    }

    @Override
    public final int getLayoutResId() {
        return 0;
    }

    @Override
    public final ActionBar createActionBar(Context context) {
        // The action bar is the one createDialog builds, with the title and the menu click handler
        // set there.
        return createDialog(context);
    }

    @Override
    public final void resetSearch() {
        // The flag is cleared before the refresh, so anything refresh reads from this fragment
        // already sees searching as false.
        this.searching = false;
        getSearchAdapter().refresh();
    }
}

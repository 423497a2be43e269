/*
 * Runs the account settings screen: an action bar with QR, search and overflow items, a settings
 * list inside a collapsing profile header, a search overlay that is built on first use, and
 * profile data kept in step with account notifications. Three SynchronizedLazy fields supply the
 * current user, the SettingsAdapter and the SearchHelper through ProfileProvider indices 0, 1 and
 * 2. contentView holds a ViewsHolder, which is replaced by a copy once the search views exist.
 * onStart registers three notification observers and onStop removes them. The search helper is
 * released on stop, suspended on pause and destroyed on detach. Incoming notifications go through
 * updateUser, then rebind the header and rebuild the adapter's items.
 */
package com.mimezo.settings2;

import com.mimezo.messenger.SharedConfig;
import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.FrameLayout;

import com.huawei.updatesdk.service.appmgr.bean.ApkUpgradeInfo;
import com.mimezo.overlay.SwitchableAction;
import com.mimezo.animation.AnimatorDispatchListener;
import com.mimezo.app.BaseActivity;
import com.mimezo.callbacks.StartActivityCallback;
import com.mimezo.ui.ActionBar.ActionBar;
import com.mimezo.clicks.ActionBarMenu;
import com.mimezo.clicks.ActionItem;
import com.mimezo.clicks.Theme;
import com.mimezo.clicks.ThemeColors;
import com.mimezo.collections.ArrayUtils;
import com.mimezo.collections.CollectionUtils;
import com.mimezo.components.MediaPagerView;
import com.mimezo.content.ChipView;
import com.mimezo.content.SearchEmptyView;
import com.mimezo.core.ParcelRuntimeException;
import com.mimezo.core2.SynchronizedLazy;
import com.mimezo.events.NamedEvent;
import com.mimezo.events2.Event;
import com.mimezo.events2.EventKey;
import com.mimezo.events2.OnAppLanguageChanged;
import com.mimezo.events2.OnAppUpdateAvailableInStore;
import com.mimezo.events2.OnChangeDebugSettings;
import com.mimezo.fragments.ViewProvider;
import com.mimezo.header.CollapsingHeaderView;
import com.mimezo.header.ExpandableLayout;
import com.mimezo.header.RecyclerScrollListener;
import com.mimezo.tl.helper.TaskRunner;
import com.mimezo.homecountry.UserNameFormatter;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.listeners.ViewModelListener;
import com.mimezo.location4.FileLocation;
import com.mimezo.messenger.R;
import com.mimezo.phone.PhoneFormatter;
import com.mimezo.profile.ProfileUpdateTask;
import com.mimezo.recycler.DefaultItemAnimator;
import com.mimezo.recycler.ItemAnimator;
import com.mimezo.recycler.LinearLayoutManager;
import com.mimezo.schema.UserFull;
import com.mimezo.schema.UserItem;
import com.mimezo.schema.ValueSetter;
import com.mimezo.sheet.SheetState;
import com.mimezo.support.AppUtils;
import com.mimezo.ui.framework.utils.LayoutUtils;
import com.mimezo.tabbar.ContentFragment;
import com.mimezo.ui.Components.RecyclerListView;
import com.mimezo.tasks.ItemClickListener;
import com.mimezo.tasks.ItemListener;
import com.mimezo.tasks.LayoutManagerConfig;
import com.mimezo.tasks.ProfileActionBar;
import com.mimezo.tasks.ScrollActionListener;
import com.mimezo.tasks.SearchHelper;
import com.mimezo.tasks.SettingsCallbacks;
import com.mimezo.tasks2.AndroidUtilities;
import com.mimezo.tasks2.AppContext;
import com.mimezo.messenger.BuildVars;
import com.mimezo.tasks2.DispatchingCallback;
import com.mimezo.tasks2.NotificationCenter;
import com.mimezo.tasks2.NotificationListener;
import com.mimezo.tasks2.UserConfig;

import java.util.ArrayList;

public final class SettingsFragment extends ContentFragment implements NotificationListener, SettingsCallbacks {
    public int pendingRequestCode;

    /**
     * The mode last applied by setSearchMode; null means no mode, and a language change resets it
     * to null.
     */
    public Mode searchMode;

    public ValueAnimator fadeAnimator;

    /**
     * The fab show or hide animation that is running, if any; setFabVisible pauses it and drops it
     * before starting a new one.
     */
    public AnimatorSet animatorSet;

    /**
     * Resolved once, on the first getCurrentUser call, through ProfileProvider index 0.
     */
    public final SynchronizedLazy currentUserLazy;

    /**
     * A snapshot of the full profile; when it is null, onStart asks the account controller to load
     * it.
     */
    public UserFull currentUser;

    public final SynchronizedLazy viewModelLazy;
    public final SynchronizedLazy searchHelperLazy;
    /**
     * Set back to 1 when the app language changes while a search mode is active.
     */
    public float headerAlpha = 1.0f;
    /**
     * Starts as true to match the item, which is visible at first; setFabVisible does nothing when
     * the requested state equals this flag.
     */
    public boolean fabVisible = true;

    public SettingsFragment() {
        super(9);
        ProfileProvider currentUserProvider = new ProfileProvider(this, 0);
        SynchronizedLazy synchronizedLazy = new SynchronizedLazy(currentUserProvider);
        this.currentUserLazy = synchronizedLazy;
        // Read eagerly, unlike the three lazy values, and it may be null, which onStart handles by
        // asking for a load.
        this.currentUser = getAccountController().getUserFull(getSettingsArgs().userId);
        ProfileProvider viewModelProvider = new ProfileProvider(this, 1);
        SynchronizedLazy synchronizedLazy2 = new SynchronizedLazy(viewModelProvider);
        this.viewModelLazy = synchronizedLazy2;
        ProfileProvider searchHelperProvider = new ProfileProvider(this, 2);
        SynchronizedLazy synchronizedLazy3 = new SynchronizedLazy(searchHelperProvider);
        this.searchHelperLazy = synchronizedLazy3;
    }

    @Override
    public final ProfileActionBar createActionBar(Context context) {
        ProfileActionBar bar = super.createActionBar(context);
        // The bar is transparent, has no shadow and no title (8 is View.GONE), so the collapsing
        // header underneath shows through.
        bar.castShadows = false;
        bar.occupyStatusBar = true;
        bar.resetTitle();
        bar.setTitleVisibility(8);
        bar.setBackgroundColor(0);
        ActionBarMenu menu = bar.createMenu();
        Theme theme = this.theme;
        // The numeric ids passed to addItem and addSubItem here are the ones reported to the click
        // handler set at the end of this method.
        View qrItem = menu.addItem(0, R.drawable.ic_qr_rounded_24, theme);
        qrItem.setContentDescription(getStringRes(R.string.AuthAnotherClientScan));
        qrItem.setId(R.id.settingsQrItem);
        ActionItem searchItem = menu.addItem(1, R.drawable.ic_search_default_24, theme);
        searchItem.setIsSearchField(false);
        searchItem.searchListener = new SearchItemListener(this, searchItem);
        searchItem.setContentDescription(getStringRes(R.string.SearchInSettings));
        searchItem.setSearchFieldHint(getStringRes(R.string.SearchInSettings));
        searchItem.setId(R.id.settingsSearchItem);
        View searchField = searchItem.searchField;
        if (searchField != null) {
            searchField.setId(R.id.settingsSearchFieldEdit);
        }
        ActionItem moreItem = menu.addMenuItem(-100, R.drawable.ic_more_vertical_24);
        moreItem.setContentDescription(getStringRes(R.string.AccDescrMoreOptions));
        moreItem.setId(R.id.settingsMoreOptions);
        moreItem.addSubItem(2, R.drawable.ic_edit_pen_1_square_24, getStringRes(R.string.EditName));
        moreItem.addSubItem(9, R.drawable.ic_user_default_24, getStringRes(R.string.SetUsername));
        moreItem.addSubItem(3, R.drawable.ic_camera_default_rounded_24, getStringRes(R.string.AddPhoto));
        // Sub-items 7, 8 and 6 start out hidden; updateSheetState shows them while the header is
        // expanded.
        moreItem.addSubItem(7, R.drawable.ic_user_circle_24, getStringRes(R.string.SetAsMain)).setVisibility(8);
        moreItem.addSubItem(8, R.drawable.ic_image_1_rounded_24, getStringRes(R.string.SaveToGallery)).setVisibility(8);
        moreItem.addSubItem(6, R.drawable.ic_trash_1_rounded_24, getStringRes(R.string.Delete)).setVisibility(8);
        // Add account is offered only while fewer than 3 accounts are active; with 3 active
        // accounts, item 4 is never added.
        if (UserConfig.getActivatedAccountsCount() < 3) {
            moreItem.addSubItem(4, R.drawable.ic_add_default_24, getStringRes(R.string.AddAccount));
        }
        moreItem.addSubItem(5, R.drawable.ic_login_out_rounded_24, getStringRes(R.string.LogOut));
        bar.setActionBarMenuOnItemClick(new SwitchableAction(new FragmentCallback(this, 1)));
        return bar;
    }

    @Override
    public final ActionBar onCreateActionBar(Context context) {
        return createActionBar(context);
    }

    @Override
    public final ViewProvider createContentView(Context context) {
        setSuppressed(false);
        ThemeColors.init(context);
        ThemeColors.apply(context);
        LayoutManagerConfig layoutManager = new LayoutManagerConfig(5);
        RecyclerListView listView = new RecyclerListView(context);
        listView.setLayoutManager(layoutManager);
        // The first getViewModel call creates the adapter through the lazy value; later calls
        // return the same instance.
        listView.setAdapter(getViewModel());
        ItemListener itemListener = new ItemListener(18, this);
        listView.itemListener = itemListener;
        DispatchingCallback onScrollListener = new DispatchingCallback(27, this);
        listView.setOnScrollListener(onScrollListener);
        getViewModel().imageLoader = new ViewModelListener(18, this);
        ScrollActionListener scrollActionListener = new ScrollActionListener(23, this);
        listView.addListener(scrollActionListener);
        CollapsingHeaderView collapsingHeaderView = new CollapsingHeaderView(context, this.theme);
        boolean enabled = SharedConfig.isEnabled();
        // Writes and invalidates only when the flag changes, which avoids a needless redraw;
        // onEvent repeats this check when a store update arrives.
        if (collapsingHeaderView.gridEnabled != enabled) {
            collapsingHeaderView.gridEnabled = enabled;
            collapsingHeaderView.invalidate();
        }
        collapsingHeaderView.stateListener = new SheetStateListener(this, 0);
        collapsingHeaderView.overlayListener = new SheetStateListener(this, 1);
        PagerListener tabListener = new PagerListener(this);
        collapsingHeaderView.tabsView.listeners.add(tabListener);
        // When no user is available yet, the header stays unbound until a notification rebinds it.
        UserItem currentUser = getCurrentUser();
        if (currentUser != null) {
            bindUserInfo(collapsingHeaderView, currentUser);
        }
        ActionBar actionBar = this.actionBar;
        ViewParent parent = actionBar.getParent();
        // A View can have only one parent, so the action bar must be detached before it is added
        // to the expandable view below.
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(actionBar);
        }
        // Index 0 puts the list beneath the header's other children; -1 stands for MATCH_PARENT in
        // both directions.
        collapsingHeaderView.addView(listView, 0, new FrameLayout.LayoutParams(-1, -1));
        collapsingHeaderView.listView = listView;
        collapsingHeaderView.setupListeners();
        RecyclerScrollListener scrollListener = new RecyclerScrollListener(0, collapsingHeaderView);
        listView.addListener(scrollListener);
        listView.setBackgroundColor(0);
        ScrollActionListener scrollActionListener2 = new ScrollActionListener(20, collapsingHeaderView);
        listView.addListener(scrollActionListener2);
        ExpandableLayout expandableView = collapsingHeaderView.getExpandableView();
        // The bar is placed first with MATCH_PARENT width, WRAP_CONTENT height and top gravity
        // (48).
        expandableView.addView(actionBar, 0, LayoutUtils.createFrame(-1, -2, 48));
        expandableView.customView = actionBar;
        ActionBarMenu actionBarMenu = this.actionBar.menu;
        // The item with id 0 is the QR item; setFabVisible later animates it through
        // holder.menuItem.
        ActionItem menuItem = actionBarMenu != null ? actionBarMenu.getItem(0) : null;
        ActionBarMenu actionBarMenu2 = this.actionBar.menu;
        // The item with id -100 is the overflow menu, whose sub-items updateSheetState shows and
        // hides.
        ActionItem otherItem = actionBarMenu2 != null ? actionBarMenu2.getItem(-100) : null;
        // The search views start out null; getOrCreateSearchView builds them on demand.
        return new ViewsHolder(collapsingHeaderView, collapsingHeaderView, listView, otherItem, menuItem, null);
    }

    @Override
    public final void onBackPressed() {
        SearchHelper searchHelper = getSearchHelper();
        int requestCode = this.classGuid;
        // The search helper gets the first chance to handle back, and the normal back handling
        // runs only if it reports false.
        boolean handled = searchHelper.handleBack(requestCode);
        if (!handled) {
            super.onBackPressed();
        }
    }

    /**
     * Returns null while there is no content view, and the cached search views if they were
     * already built. Otherwise it builds the empty view, the adapter and the list, then replaces
     * contentView with a holder that carries the same views plus these, so later calls reuse them.
     */
    public final SearchViews getOrCreateSearchView() {
        ViewsHolder holder = (ViewsHolder) this.contentView;
        if (holder == null) {
            return null;
        }
        CollapsingHeaderView baseLayout = holder.baseLayout;
        SearchViews existing = holder.searchViews;
        if (existing != null) {
            return existing;
        }
        BaseActivity context = getParentContext();
        Theme theme = this.theme;
        SearchEmptyView searchEmptyView = new SearchEmptyView(context, theme);
        // The empty view and the result list both start out GONE and are added to the layout
        // hidden.
        searchEmptyView.setVisibility(8);
        searchEmptyView.showSearchAnimation();
        SearchAdapter searchAdapter = new SearchAdapter(theme);
        BaseActivity context2 = getParentContext();
        RecyclerListView gridRecyclerView = new RecyclerListView(context2);
        gridRecyclerView.getContext();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(1, false);
        gridRecyclerView.setLayoutManager(linearLayoutManager);
        gridRecyclerView.setAdapter(searchAdapter);
        gridRecyclerView.setVisibility(8);
        ItemAnimator itemAnimator = new DefaultItemAnimator();
        // Change animations are turned off and have zero duration, so updated results swap in at
        // once.
        itemAnimator.supportsChangeAnimations = false;
        itemAnimator.changeDuration = 0L;
        gridRecyclerView.setItemAnimator(itemAnimator);
        gridRecyclerView.hasFixedSize = true;
        gridRecyclerView.itemLimit = 1;
        ItemClickListener itemClickListener = new ItemClickListener(searchAdapter, 4, this);
        gridRecyclerView.itemListener = itemClickListener;
        // Result clicks go to FragmentCallback index 0, while the action bar uses index 1.
        searchAdapter.clickListener = new FragmentCallback(this, 0);
        SearchViews searchViews = new SearchViews(gridRecyclerView, searchEmptyView, searchAdapter);
        View fragmentView = holder.fragmentView;
        RecyclerListView listView = holder.listView;
        ActionItem otherItem = holder.otherItem;
        ActionItem menuItem = holder.menuItem;
        this.contentView = new ViewsHolder(fragmentView, baseLayout, listView, otherItem, menuItem, searchViews);
        // The overlay starts below the action bar and the status bar; for example, a 56 px bar and
        // a 24 px status bar give a top margin of 80 px.
        int topMargin = ActionBar.getCurrentActionBarHeight();
        topMargin += AppUtils.statusBarHeight;
        FrameLayout.LayoutParams searchParams = LayoutUtils.createFrame(-1, -1, 48);
        searchParams.topMargin = topMargin;
        baseLayout.addView(gridRecyclerView, searchParams);
        // The empty view also gets AndroidUtilities.sidePadding as its bottom margin.
        baseLayout.addView(searchEmptyView,
                LayoutUtils.createFrame(-1, -1, 48, 0, topMargin, 0, AndroidUtilities.sidePadding));
        return searchViews;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        SearchHelper searchHelper = getSearchHelper();
        searchHelper.onActivityResult(requestCode, resultCode, data);
    }

    public final SettingsAdapter getViewModel() {
        return (SettingsAdapter) this.viewModelLazy.getValue();
    }

    @Override
    public final boolean handleDialog(Dialog dialog) {
        SearchHelper searchHelper = getSearchHelper();
        boolean handled = searchHelper.handleDialog(dialog);
        // This returns the helper's result unchanged.
        return !handled ? false : true;
    }

    public final UserItem getCurrentUser() {
        return (UserItem) this.currentUserLazy.getValue();
    }

    public final SearchHelper getSearchHelper() {
        return (SearchHelper) this.searchHelperLazy.getValue();
    }

    /**
     * Stores the mode even when there are no search views yet, but the message is updated only if
     * they already exist; a later call with the same mode returns early and will not update it
     * then.
     */
    public final void setSearchMode(Mode mode) {
        if (this.searchMode == mode) {
            return;
        }
        this.searchMode = mode;
        ViewsHolder holder = (ViewsHolder) this.contentView;
        if (holder == null) {
            return;
        }
        SearchViews searchViews = holder.searchViews;
        if (searchViews == null) {
            return;
        }
        SearchEmptyView searchEmptyView = searchViews.searchEmptyView;
        int caseIndex;
        // A null mode, or an ordinal mapped to -1, leaves the empty view as it is. Case 1 shows
        // the no-recent message, case 2 clears the message, case 3 shows the no-results message,
        // and any other value, 0 included, throws.
        if (mode == null) {
            caseIndex = -1;
        } else {
            // Maps the mode's ordinal to the case numbers used below
            caseIndex = SearchModeMappings.ORDINALS[mode.ordinal()];
        }
        if (caseIndex == -1) {
            return;
        }
        if (caseIndex != 1) {
            if (caseIndex != 2) {
                if (caseIndex != 3) {
                    throw new ParcelRuntimeException(6);
                }
                searchEmptyView.setMessage(getStringRes(R.string.SettingsNoResults));
                searchEmptyView.setId(R.id.noResultsFound);
                return;
            }
            searchEmptyView.setMessage(null);
            return;
        }
        searchEmptyView.setMessage(getStringRes(R.string.SettingsNoRecent));
        searchEmptyView.setId(R.id.noRecentSearches);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Sends a "settings" analytics event for the selected account on every resume.
        com.mimezo.messenger.Analytics.send(new NamedEvent("settings"), UserConfig.selectedAccount);
    }

    /**
     * Fades the QR item (holder.menuItem) and scales its height to 1 or to 0 over 150 ms. The
     * clickable state changes at once, so a hidden item stops taking taps before the animation
     * ends. The flag is updated even when there is no view yet.
     */
    public final void setFabVisible(boolean visible) {
        if (this.fabVisible != visible) {
            this.fabVisible = visible;
            View view = null;
            ViewsHolder holder = (ViewsHolder) this.contentView;
            if (holder != null) {
                view = holder.menuItem;
            }
            if (view == null) {
                return;
            }
            view.setClickable(visible);
            AnimatorSet previousSet = this.animatorSet;
            // The previous set is paused and dropped so that two animations never drive the same
            // properties at once.
            if (previousSet != null) {
                this.animatorSet = null;
                previousSet.pause();
            }
            AnimatorSet animatorSet2 = new AnimatorSet();
            if (visible) {
                // Showing decelerates into place and hiding accelerates away; only ALPHA and
                // SCALE_Y are animated.
                Interpolator interpolator = new DecelerateInterpolator();
                animatorSet2.setInterpolator(interpolator);
                ObjectAnimator animatorX = ObjectAnimator.ofFloat(view, View.ALPHA, new float[]{1.0f});
                ObjectAnimator animatorY = ObjectAnimator.ofFloat(view, View.SCALE_Y, new float[]{1.0f});
                animatorSet2.playTogether(new Animator[]{animatorX, animatorY});
            } else {
                Interpolator interpolator2 = new AccelerateInterpolator();
                animatorSet2.setInterpolator(interpolator2);
                ObjectAnimator animatorX = ObjectAnimator.ofFloat(view, View.ALPHA, new float[]{0.0f});
                ObjectAnimator animatorY = ObjectAnimator.ofFloat(view, View.SCALE_Y, new float[]{0.0f});
                animatorSet2.playTogether(new Animator[]{animatorX, animatorY});
            }
            animatorSet2.setDuration(150L);
            AnimatorDispatchListener listener = new AnimatorDispatchListener(8, this);
            animatorSet2.addListener(listener);
            animatorSet2.start();
            this.animatorSet = animatorSet2;
        }
    }

    /**
     * Sub-items 6 and 8 of the overflow menu are visible only while the header is Expanded. Item 7
     * is shown then only when the pager's position differs from currentIndex; for example,
     * currentIndex 0 at position 2 shows it, and position 0 hides it. Any other sheet state hides
     * all three.
     */
    public final void updateSheetState() {
        ViewsHolder holder = (ViewsHolder) this.contentView;
        ActionItem otherItem = null;
        if (holder != null) {
            otherItem = holder.otherItem;
        }
        if (holder == null) {
            return;
        }
        CollapsingHeaderView baseLayout = holder.baseLayout;
        if (otherItem == null) {
            return;
        }
        if (baseLayout.state == SheetState.Expanded) {
            otherItem.showSubItem(6);
            otherItem.showSubItem(8);
            MediaPagerView tabsView = baseLayout.tabsView;
            if (tabsView.currentIndex == tabsView.getCurrentPosition()) {
                otherItem.hideSubItem(7);
            } else {
                otherItem.showSubItem(7);
            }
        } else {
            otherItem.hideSubItem(6);
            otherItem.hideSubItem(8);
            otherItem.hideSubItem(7);
        }
    }

    /**
     * Fills the header from the user and picks the subtitle in order: "@" plus a non-empty
     * username, then the phone number given to PhoneFormatter with a leading "+", then the Online
     * string when both are missing or the formatter returns null.
     */
    public final void bindUserInfo(CollapsingHeaderView collapsingHeaderView, UserItem user) {
        collapsingHeaderView.currentItem = user;
        collapsingHeaderView.dataSource.setUser(user);
        collapsingHeaderView.tabsView.setUser(user);
        collapsingHeaderView.bindChat(user, false);
        TaskRunner callback = new TaskRunner(user, 10, this);
        // The TaskRunner built with this user is posted through AppUtils.post rather than run
        // inline.
        AppUtils.post(callback);
        ChipView titleView = collapsingHeaderView.titleView;
        if (titleView != null) {
            titleView.setText(UserNameFormatter.format(user));
            titleView.setId(R.id.settingsTitleView);
        }
        ChipView subtitleView = collapsingHeaderView.subtitleView;
        subtitleView.setId(R.id.settingsSubTitleView);
        String username = user.username;
        String phoneText = null;
        String usernameText;
        if (username != null && username.length() != 0) {
            usernameText = "@".concat(username);
        } else {
            usernameText = null;
        }
        if (usernameText != null) {
            subtitleView.setText(usernameText);
            return;
        }
        String phone = user.phone;
        if (phone != null) {
            phoneText = PhoneFormatter.getInstance().format("+".concat(phone));
        }
        if (phoneText != null) {
            subtitleView.setText(phoneText);
            return;
        }
        subtitleView.setText(getStringRes(R.string.Online));
    }

    /**
     * configUser must be non-null, because its info is dereferenced when no fallback item is
     * passed; the adapter's user then falls back to configUser.info.user.
     */
    public final void updateUser(UserFull configUser, UserItem fallbackFullUser) {
        this.currentUser = configUser;
        getViewModel().userFull = configUser;
        getViewModel().user = fallbackFullUser == null ? configUser.info.user : fallbackFullUser;
    }

    @Override
    public final boolean onStart() {
        boolean debug = BuildVars.DEBUG_VERSION;
        // The load is requested only when no snapshot exists; its result comes back as
        // USER_FULL_LOADED, which is handled in onNotificationReceived.
        if (this.currentUser == null) {
            UserItem currentUser = getCurrentUser();
            if (currentUser != null) {
                getAccountController().loadUserFull(this.accountId, currentUser, true);
            }
        }
        getNotificationCenter().addObserver(this, NotificationCenter.USER_UPDATED);
        getNotificationCenter().addObserver(this, NotificationCenter.USER_FULL_LOADED);
        getNotificationCenter().addObserver(this, NotificationCenter.USER_FULL_UPDATED);
        // The store update check runs only when SharedConfig is enabled, no target is stored yet
        // and a parent context exists.
        if (SharedConfig.isEnabled() && (ApkUpgradeInfo) AppContext.getInstance().target == null) {
            BaseActivity context = getParentContext();
            if (context != null) {
                AppContext.getInstance().checkForUpdate(context, new StartActivityCallback(17));
            }
        }
        super.onStart();
        // Always reports true, after the observers are registered and the base onStart has run.
        return true;
    }

    @Override
    public final void onStop() {
        // Removes the same three observers that onStart added.
        getNotificationCenter().removeObserver(this, NotificationCenter.USER_UPDATED);
        getNotificationCenter().removeObserver(this, NotificationCenter.USER_FULL_LOADED);
        getNotificationCenter().removeObserver(this, NotificationCenter.USER_FULL_UPDATED);
        getSearchHelper().release();
        super.onStop();
    }

    @Override
    public final void onEmpty() {
    }

    @Override
    public final void onPause() {
        super.onPause();
        getSearchHelper().suspend();
    }

    @Override
    public final void onEvent(Event event) {
        // Handles the event classes listed by getEventFilters and getEventTypes. A debug settings
        // change rebuilds the items. A store update syncs the header's grid flag, then rebuilds. A
        // language change clears the search mode and restores headerAlpha only while a mode is
        // set.
        if (event instanceof OnChangeDebugSettings) {
            getViewModel().rebuildItems();
            return;
        }
        if (event instanceof OnAppUpdateAvailableInStore) {
            ViewsHolder holder = (ViewsHolder) this.contentView;
            if (holder != null) {
                CollapsingHeaderView baseLayout = holder.baseLayout;
                boolean enabled = SharedConfig.isEnabled();
                if (baseLayout.gridEnabled != enabled) {
                    baseLayout.gridEnabled = enabled;
                    baseLayout.invalidate();
                }
            }
            getViewModel().rebuildItems();
            return;
        }
        if (event instanceof OnAppLanguageChanged && this.searchMode != null) {
            this.searchMode = null;
            this.headerAlpha = 1.0f;
        }
    }

    @Override
    public final ArrayList getEventFilters() {
        return CollectionUtils.arrayListOf(new EventKey[]{OnChangeDebugSettings.INSTANCE});
    }

    @Override
    public final void onDetach() {
        // Marks the fragment as detached and destroys the search helper.
        this.isAttached = false;
        getSearchHelper().destroy();
    }

    @Override
    public final void onDataUpdated(ValueSetter oldKey, ValueSetter oldEntry, double pk, String mimeType, FileLocation path, FileLocation cacheKey) {
        // Posts a ProfileUpdateTask with the old key and both file locations rather than running
        // it inline.
        ProfileUpdateTask callback = new ProfileUpdateTask(oldKey, this, path, cacheKey, 4);
        AppUtils.post(callback);
    }

    @Override
    public final ArrayList getEventTypes() {
        return CollectionUtils.arrayListOf(new EventKey[]{OnAppUpdateAvailableInStore.INSTANCE, OnAppLanguageChanged.INSTANCE});
    }

    @Override
    public final void onAlphaChanged(float alpha) {
    }

    @Override
    public final String getTitle() {
        return null;
    }

    /**
     * USER_UPDATED acts only when its first value is an Integer with bit 1, 2 or 0x400 set; for
     * example, 3 or 0x400 acts, and 0x10 is ignored. USER_FULL_UPDATED always reloads the cached
     * full user. USER_FULL_LOADED acts only when its first value equals the settings user id and
     * its second is a UserFull.
     */
    @Override
    public final void onNotificationReceived(int id, int account, Object... values) {
        int userUpdated = NotificationCenter.USER_UPDATED;
        Integer flags = null;
        UserFull loadedUserFull = null;
        if (id == userUpdated) {
            Object value = ArrayUtils.getOrNull(0, values);
            if (value instanceof Integer) {
                flags = (Integer) value;
            }
            if (flags != null && ((flags.intValue() & 2) != 0 || (flags.intValue() & 1) != 0
                    || (flags.intValue() & 0x400) != 0)) {
                // If the controller has no full user cached, nothing is updated, not even the item
                // list.
                UserFull userFull = getAccountController().getUserFull(getSettingsArgs().userId);
                if (userFull != null) {
                    UserItem user = getSettingsArgs().getUser();
                    updateUser(userFull, user);
                    ViewsHolder holder = (ViewsHolder) this.contentView;
                    // The header is rebound only when the settings args give a user and the views
                    // exist, but the items are rebuilt either way.
                    if (user != null && holder != null) {
                        bindUserInfo(holder.baseLayout, user);
                    }
                    getViewModel().rebuildItems();
                    return;
                }
            }
        } else if (id == NotificationCenter.USER_FULL_UPDATED) {
            UserFull userFull = getAccountController().getUserFull(getSettingsArgs().userId);
            if (userFull != null) {
                UserItem user = getSettingsArgs().getUser();
                updateUser(userFull, user);
                ViewsHolder holder = (ViewsHolder) this.contentView;
                if (user != null && holder != null) {
                    bindUserInfo(holder.baseLayout, user);
                }
                getViewModel().rebuildItems();
                return;
            }
        } else if (id == NotificationCenter.USER_FULL_LOADED
                && Intrinsics.areEqual(ArrayUtils.getOrNull(0, values), getSettingsArgs().userId)) {
            Object value = ArrayUtils.getOrNull(1, values);
            if (value instanceof UserFull) {
                loadedUserFull = (UserFull) value;
            }
            if (loadedUserFull != null) {
                // This branch uses the lazy current user as the fallback and rebuilds the items
                // without rebinding the header.
                updateUser(loadedUserFull, getCurrentUser());
                getViewModel().rebuildItems();
            }
        }
    }
}

/*
 * Drives the search bar for three screens, choosing behaviour by the mode field: 0 for the
 * settings screen, 1 for the chat info screen and 2 for the welcome screen. The toggle transition,
 * used only in mode 0, flips the settings search mode and builds a cross-fade animator.
 * SearchTransitionUpdater and TransitionListener listen to that animator. The fragment's
 * fadeAnimator field holds the running animator so a later toggle can cancel it. For modes 1 and
 * 2, onShow and onHide switch the target screen's active flags and adapters. onTextChanged sends
 * each query to that screen's filter or search adapter and falls back to the idle list when the
 * text is empty.
 */
package com.mimezo.settings2;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mimezo.calls.ui.SwitchCallback;
import com.mimezo.clicks.ActionBadgeView;
import com.mimezo.clicks.ActionItem;
import com.mimezo.content.SearchEmptyView;
import com.mimezo.coroutines.CoroutineHelper;
import com.mimezo.coroutines.DispatcherHolder;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.layouts.BaseLayout;
import com.mimezo.tasks.AnimationInterpolator;
import com.mimezo.tasks.DataSession;
import com.mimezo.tasks2.AndroidUtilities;

import java.util.ArrayList;

public final class SearchController extends com.mimezo.support.SelectionTracker {
    /**
     * Selects the screen. With 0, host is a SettingsFragment and target an ActionItem; with 1 or
     * 2, target is a ChatInfoScreen or WelcomeFragment and host a SearchToggle. Every cast in the
     * callbacks depends on this pairing.
     */
    public final int mode;
    public final Object target;
    public final Object host;

    /**
     * The casts in onShow, onHide and onTextChanged expect mode 1 with a ChatInfoScreen or mode 2
     * with a WelcomeFragment, and they treat host as a SearchToggle.
     */
    public SearchController(com.mimezo.clicks.BaseFragment chatInfoScreen, com.mimezo.tasks.SearchToggle searchToggle, int mode) {
        this.mode = mode;
        target = chatInfoScreen;
        host = searchToggle;
    }

    @Override
    public Animator getCustomToggleTransition() {
        // Only mode 0 supplies a custom animator. Other modes fall back to the superclass
        // transition, and so does mode 0 when the fragment's views holder or search views are
        // still null.
        switch (mode) {
            case 0:
                ActionItem searchItem = (ActionItem) target;
                SettingsFragment settingsFragment = (SettingsFragment) host;
                settingsFragment.getSearchViews();
                Mode previousMode = settingsFragment.searchMode;
                ValueAnimator result = null;
                // Toggles the mode: a null mode (search closed) becomes NoRecent and any non-null
                // mode becomes null, so searchMode afterwards tells which direction this toggle
                // goes.
                settingsFragment.setSearchMode(previousMode == null ? Mode.NoRecent : null);
                // Closing drops focus and hides the keyboard; opening clears leftover text so the
                // new search starts empty.
                if (settingsFragment.searchMode == null) {
                    View searchField = searchItem.searchField;
                    if (searchField != null) {
                        searchField.clearFocus();
                    }
                    AndroidUtilities.hideKeyboard(searchItem.searchField);
                } else {
                    TextView searchField = searchItem.searchField;
                    if (searchField != null) {
                        searchField.setText(null);
                    }
                }
                boolean searching = settingsFragment.searchMode != null;
                int slotIndex = settingsFragment.slotIndex;
                ViewsHolder viewsHolder = (ViewsHolder) settingsFragment.viewsHolder;
                SearchViews searchViews = settingsFragment.getSearchViews();
                ValueAnimator animator = null;
                if (viewsHolder != null && searchViews != null) {
                    BaseLayout baseLayout = viewsHolder.baseLayout;
                    DataSession searchListView = searchViews.searchListView;
                    SearchEmptyView searchEmptyView = searchViews.searchEmptyView;
                    // Slot handling follows the direction: opening shows and applies the
                    // fragment's slot, and closing hides it.
                    if (searching) {
                        AndroidUtilities.showSlot(settingsFragment.getHostContext(), slotIndex);
                        AndroidUtilities.applySlot(settingsFragment.getHostContext(), slotIndex);
                    } else {
                        AndroidUtilities.hideSlot(settingsFragment.getHostContext(), slotIndex);
                    }
                    // Listeners are removed before cancel so the superseded animation's
                    // TransitionListener end handler does not run. That handler would hide the
                    // search views or lock the base layout based on the old direction.
                    Animator fadeAnimator = settingsFragment.fadeAnimator;
                    if (fadeAnimator != null) {
                        fadeAnimator.removeAllListeners();
                        fadeAnimator.cancel();
                    }
                    // Progress runs toward 0 when opening and toward 1 when closing. It starts
                    // from the current transitionProgress, so a reversal midway continues from
                    // there; for example, a close begun at 0.4 animates from 0.4 to 1.0.
                    animator = ValueAnimator.ofFloat(settingsFragment.transitionProgress, searching ? 0.0F : 1.0F);
                    if (!searching) {
                        baseLayout.restoreState();
                    }
                    // All three views stay visible for the whole animation in both directions.
                    // When closing, TransitionListener hides the list and empty view only after
                    // the fade ends.
                    viewsHolder.contentView.setVisibility(View.VISIBLE);
                    searchEmptyView.setVisibility(View.VISIBLE);
                    searchListView.setVisibility(View.VISIBLE);
                    searchListView.setEmptyView(searchEmptyView);
                    // The base layout stays clickable while animating; after an opening animation
                    // ends, TransitionListener turns this off.
                    baseLayout.setChildrenClickable(true);
                    // Header state comes from the starting progress, not the target. At 1.0
                    // (search closed), header ActionItems are visible and their badges gone; at
                    // 0.2, the items are GONE and the badges visible.
                    boolean headerShown = settingsFragment.transitionProgress > 0.5F;
                    settingsFragment.headerPanel.setActive(headerShown);
                    settingsFragment.setHeaderShown(headerShown);
                    settingsFragment.headerPanel.setItemsVisibility(headerShown ? View.VISIBLE : View.INVISIBLE);
                    ViewGroup container = settingsFragment.headerPanel.container;
                    if (container != null) {
                        // Only ActionItem children are changed; other header children keep their
                        // visibility.
                        for (int index = 0; index < container.getChildCount(); index++) {
                            View child = container.getChildAt(index);
                            if (child == null) {
                                throw new IndexOutOfBoundsException();
                            }
                            if (child instanceof ActionItem) {
                                child.setVisibility(headerShown ? View.VISIBLE : View.GONE);
                                ActionBadgeView badgeView = ((ActionItem) child).badgeView;
                                if (badgeView != null) {
                                    badgeView.setVisibility(headerShown ? View.GONE : View.VISIBLE);
                                }
                            }
                        }
                    }
                    // The updater receives each frame and TransitionListener (kind 0) finishes the
                    // transition at the end. The 220 ms animator is stored in fadeAnimator for the
                    // next toggle to cancel, and it is returned without being started here.
                    animator.addUpdateListener(new SearchTransitionUpdater(settingsFragment, animator, viewsHolder, searchViews, searching));
                    animator.addListener(new TransitionListener(settingsFragment, searching, viewsHolder, searchViews));
                    animator.setDuration(220L);
                    animator.setInterpolator(AnimationInterpolator.DEFAULT);
                    settingsFragment.fadeAnimator = animator;
                }
                if (animator == null) {
                    return super.getCustomToggleTransition();
                } else {
                    result = animator;
                }
                return result;
            default:
                return super.getCustomToggleTransition();
        }
    }

    @Override
    public void onShow() {
        // Mode 0 has no show handling. Modes 1 and 2 mark their screen active and activate the
        // SearchToggle host, and mode 1 also hides its placeholder.
        switch (mode) {
            case 1:
                com.mimezo.chatui.ChatInfoScreen chatInfoScreen = (com.mimezo.chatui.ChatInfoScreen) target;
                chatInfoScreen.active = true;
                ((com.mimezo.tasks.SearchToggle) host).setActive(true);
                if (chatInfoScreen.placeholderView != null) {
                    chatInfoScreen.placeholderView.setVisibility(View.GONE);
                }
                break;
            case 2:
                com.mimezo.chatui.WelcomeFragment welcomeFragment = (com.mimezo.chatui.WelcomeFragment) target;
                welcomeFragment.isActive = true;
                ((com.mimezo.tasks.SearchToggle) host).setActive(true);
                break;
        }
    }

    @Override
    public void onHide() {
        // For mode 1, hiding clears the query, scroll lock and pending offset and returns the list
        // to actionHolder. For mode 2, it clears the filter with null.
        switch (mode) {
            case 1:
                com.mimezo.chatui.ChatInfoScreen chatInfoScreen = (com.mimezo.chatui.ChatInfoScreen) target;
                chatInfoScreen.active = false;
                chatInfoScreen.searchBar.setQuery(null);

                chatInfoScreen.contactList.scrollLocked = false;
                chatInfoScreen.contactList.pendingScrollOffset = 0;

                // The adapter is swapped back, and actionHolder reset, only when another adapter
                // is showing, so an idle list already in place is not reset.
                if (chatInfoScreen.actionHolder !=
                        chatInfoScreen.contactList.adapter) {
                    chatInfoScreen.contactList.
                            setAdapter(chatInfoScreen.actionHolder);
                    chatInfoScreen.actionHolder.reset();
                }

                // After hiding, the list's layout is frozen, its scrollbar is turned off and the
                // placeholder is shown again.
                chatInfoScreen.contactList.setLayoutFrozen(true);
                chatInfoScreen
                        .contactList
                        .setVerticalScrollBarEnabled(false);

                ((com.mimezo.tasks.SearchToggle) host).setActive(false);
                if (chatInfoScreen.placeholderView != null) {
                    chatInfoScreen.placeholderView.setVisibility(View.VISIBLE);
                }
                break;
            case 2:
                com.mimezo.chatui.WelcomeFragment welcomeFragment = (com.mimezo.chatui.WelcomeFragment) target;
                welcomeFragment.applyFilter(null);
                welcomeFragment.isActive = false;
                ((com.mimezo.tasks.SearchToggle) host).setActive(false);
                // The adapter is restored, and the overlay hidden, only when dataSession exists.
                if (welcomeFragment.dataSession != null) {
                    welcomeFragment.overlayView.setVisibility(View.GONE);
                    welcomeFragment.dataSession.setAdapter(welcomeFragment.actionHolder);
                }
                break;
        }
    }

    @Override
    public final void onTextChanged(com.mimezo.tasks.SearchInput editText) {
        // default covers mode 2 and any value other than 0 and 1, even though it is written before
        // case 0.
        switch (mode) {
            case 1:
                com.mimezo.chatui.ChatInfoScreen chatInfoScreen = (com.mimezo.chatui.ChatInfoScreen) target;
                if (chatInfoScreen.searchBar == null) return;
                String query = editText.getText().toString();

                // The item count is read before setQuery, so it reflects the adapter as it was
                // before this text was applied.
                int currentCount = chatInfoScreen.contactList.adapter == null ? 0
                        : chatInfoScreen.contactList.adapter.getItemCount();

                chatInfoScreen.searchBar.setQuery(query);

                // An empty query returns the list to actionHolder if another adapter is showing.
                // If that adapter had zero items, resetSearch(0) also runs; for example, clearing
                // the text while no results were shown both swaps the adapter and resets the
                // search.
                if (TextUtils.isEmpty(query)) {
                    if (chatInfoScreen.contactList != null &&
                            chatInfoScreen.contactList.adapter != chatInfoScreen.actionHolder) {
                        chatInfoScreen.contactList.scrollLocked = false;

                        chatInfoScreen.
                                contactList.pendingScrollOffset = 0;

                        chatInfoScreen.contactList
                                .setAdapter(chatInfoScreen.actionHolder);
                        if (currentCount == 0) {
                            chatInfoScreen.resetSearch(0);
                        }
                    }
                }

                // Whatever the text, the search view is hidden and the results view shown.
                chatInfoScreen.searchView.setVisibility(
                        View.GONE);
                chatInfoScreen.resultsView.setVisibility(
                        View.VISIBLE);
                break;
            default:
                String searchText = editText.getText().toString();
                com.mimezo.chatui.WelcomeFragment welcomeFragment = (com.mimezo.chatui.WelcomeFragment) target;
                welcomeFragment.applyFilter(searchText);
                // Non-empty text puts the contactList adapter on the dataSession. Empty text marks
                // the screen inactive, hides the overlay and restores actionHolder, as onHide does
                // for mode 2.
                if (searchText.length() != 0) {
                    if (welcomeFragment.dataSession != null) {
                        welcomeFragment.dataSession.setAdapter(welcomeFragment.contactList);
                    }
                } else {
                    welcomeFragment.isActive = false;
                    if (welcomeFragment.dataSession != null) {
                        welcomeFragment.overlayView.setVisibility(View.GONE);
                        welcomeFragment.dataSession.setAdapter(welcomeFragment.actionHolder);
                    }
                }
                break;
            case 0:
                Intrinsics.checkNotNullParameter(editText, "editText");
                SettingsFragment settingsFragment = (SettingsFragment) host;
                ViewsHolder sfAdapter = (ViewsHolder) settingsFragment.viewsHolder;

                // The settings search adapter is updated only once the views holder and search
                // views exist; the NoRecent switch below runs either way.
                if (sfAdapter != null) {
                    SearchViews searchView = sfAdapter.searchViews;

                    if (searchView != null) {
                        SearchAdapter adapter = searchView.searchAdapter;
                        String q = editText.getText().toString();

                        Intrinsics.checkNotNullParameter(q, "query");
                        // An empty query launches SearchUpdateTask on an IO dispatcher scope with
                        // the adapter's visible rows and a fresh empty list. A non-empty query
                        // goes to the adapter's listHelper with a SwitchCallback bound to the
                        // adapter.
                        if (q.length() == 0) {
                            ArrayList current = new ArrayList<>();
                            ArrayList visibleRows = (ArrayList) adapter.visibleRows;
                            CoroutineHelper.launch(CoroutineHelper.scopeOf(DispatcherHolder.IO), null, null,
                                    new SearchUpdateTask(visibleRows, current, adapter, null), 3);
                        } else {
                            adapter.listHelper.search(q, new SwitchCallback(11, adapter));
                        }
                    }
                }

                CharSequence cs = editText.getText();
                Intrinsics.checkNotNullExpressionValue(cs, "getText(...)");
                // Empty text puts the fragment into NoRecent mode, the same mode a toggle from
                // closed opens with.
                if (cs.length() == 0) {
                    settingsFragment.setSearchMode(Mode.NoRecent);
                }
                break;
        }
    }

    /**
     * Always mode 0. The fragment goes in host and its search ActionItem in target, the reverse of
     * where the other constructor places the screen.
     */
    public SearchController(SettingsFragment settingsFragment, ActionItem searchItem) {
        mode = 0;
        host = settingsFragment;
        target = searchItem;
    }
}

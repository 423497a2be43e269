/*
 * Drives the folder picker's search on each edit of the chips bar's field; only afterTextChanged
 * does any work. The first non-empty query builds a search list, an empty view and a
 * ChatSearchAdapter, adds them over the fragment's root FrameLayout, and stores them in a new
 * SearchLayoutViews. Each query hides the picker list, shows the search list, and passes the text
 * to the adapter's SearchEngine, which reports back through ChatSearchResults. An empty query
 * shows the picker list again and hides both search views, which stay built for reuse.
 */
package com.mimezo.chips;

import android.view.Gravity;
import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.mimezo.clicks.Theme;
import com.mimezo.contacts3.VisibilityCallback;
import com.mimezo.core.engine.SearchEngine;
import com.mimezo.dialogfilters.ChatSearchAdapter;
import com.mimezo.dialogfilters.ChatSearchClickListener;
import com.mimezo.dialogfilters.ChatSearchResults;
import com.mimezo.dialogfilters.FilterEditFragment;
import com.mimezo.dialogfilters.PeerItem;
import com.mimezo.dialogfilters.SearchItem;
import com.mimezo.dialogfilters.SearchLayoutViews;
import com.mimezo.dialogfilters.SearchViews;
import com.mimezo.listeners.ChipsListener;
import com.mimezo.messenger.R;
import com.mimezo.net.schema.Chat;
import com.mimezo.net.schema.UserItem;
import com.mimezo.support.FilterFactory;
import com.mimezo.tasks2.MessagesController;
import com.mimezo.ui.framework.utils.LayoutUtils;
import com.mimezo.ui.framework.views.LottieEmptyView;
import com.mimezo.ui.framework.views.RecyclerListView;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

/**
 * The folder picker's search, typed in its chips bar's field (kind 17 of the kept-out dispatcher
 * tasks.TextChangeListener): a query hides the picker's list and shows the chats whose names have
 * a word starting with each word typed (core.engine.SearchEngine), or the empty view when none
 * does; an empty query shows the list again.
 */
public final class ChipsSearchWatcher implements TextWatcher {
    public final ChipsScrollView target;

    public ChipsSearchWatcher(ChipsScrollView target) {
        this.target = target;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        String emptyText = "";
        SearchViews searchViews = null;
        // Without a listener there is no fragment to search in, so the edit is ignored.
        ChipsListener chipsListener = this.target.listener;
        if (chipsListener != null) {
            // A null Editable is treated as the empty query.
            String chipsQuery = editable != null ? editable.toString() : null;
            if (chipsQuery == null) {
                chipsQuery = emptyText;
            }
            FilterEditFragment filterFragment = chipsListener.fragment;
            int queryLength = chipsQuery.length();
            // The search list and its empty view are built on the first non-empty query
            // and kept in the fragment's views (SearchLayoutViews). Later queries reuse them.
            if (queryLength > 0) {
                // viewProvider is null before the fragment has views. Then no search views are
                // built, and only the picker list's visibility changes below.
                SearchLayoutViews layoutViews = (SearchLayoutViews) filterFragment.viewProvider;
                if (layoutViews != null) {
                    View fragmentView = layoutViews.fragmentView;
                    SearchViews existingViews = layoutViews.searchViews;
                    if (existingViews != null) {
                        searchViews = existingViews;
                    } else {
                        // This branch runs once, for the first non-empty query. After it,
                        // layoutViews.searchViews is set and is reused.
                        Activity activity = filterFragment.getParentActivity();
                        Theme.ResourcesProvider resourcesProvider = filterFragment.getResourceProvider();
                        LottieEmptyView emptyView = new LottieEmptyView(activity, resourcesProvider);
                        // The empty view starts hidden, and the list is also created hidden.
                        emptyView.setVisibility(View.GONE);
                        emptyView.setTitle(filterFragment.getStringRes(R.string.FilterNoChatsToDisplay));
                        emptyView.setStyle(LottieEmptyView.Style.DefaultSearch);
                        MessagesController messagesController = filterFragment.getMessagesController();
                        ChatSearchAdapter settingsAdapter = new ChatSearchAdapter(filterFragment, messagesController);
                        // Each searchable peer gets a display name. A positive id is a user, named
                        // as first name, a space, then last name, with a missing part left empty.
                        // A non-positive id is a chat, looked up by the negated id and titled by
                        // FilterFactory.buildTitle. Any peer not found gets an empty name.
                        ArrayList<PeerItem> items = filterFragment.getState().getSearchItems();
                        ArrayList arrayList = new ArrayList(items.size());
                        for (PeerItem searchItem : items) {
                            long dialogId = searchItem.peerId;
                            MessagesController controller = (MessagesController) settingsAdapter.owner;
                            String name;
                            if (dialogId > 0L) {
                                UserItem user = controller.getUser(dialogId);
                                name = new StringBuilder()
                                        .append(user != null && user.getFirstName() != null ? user.getFirstName() : "").append(' ')
                                        .append(user != null && user.getLastName() != null ? user.getLastName() : "").toString();
                            } else {
                                Chat chat = controller.getChat(-dialogId);
                                name = chat != null ? FilterFactory.buildTitle(chat) : "";
                            }
                            arrayList.add(new SearchItem(searchItem, name));
                        }
                        settingsAdapter.items = arrayList;
                        // The engine searches the same SearchItem list the adapter holds, so
                        // results are drawn from these named items.
                        settingsAdapter.listHelper = new SearchEngine(arrayList);
                        settingsAdapter.visibleRows = new VisibilityCallback(emptyView, 1);
                        RecyclerListView searchList = new RecyclerListView(filterFragment.getParentActivity(), null);
                        searchList.getContext();
                        searchList.setLayoutManager(new LinearLayoutManager(searchList.getContext(), LinearLayoutManager.VERTICAL, false));
                        searchList.setAdapter(settingsAdapter);
                        searchList.setVisibility(View.GONE);
                        // With change animations off and a zero change duration, rows updated by a
                        // new query switch at once instead of cross-fading.
                        DefaultItemAnimator animator = new DefaultItemAnimator();
                        animator.setSupportsChangeAnimations(false);
                        animator.setChangeDuration(0L);
                        searchList.setItemAnimator(animator);
                        searchList.setAnimateEmptyView(true, 1);
                        searchList.setEmptyView(emptyView);
                        // Taps on a result go to ChatSearchClickListener, which is given both the
                        // adapter and the fragment.
                        searchList.setOnItemClickListener(new ChatSearchClickListener(settingsAdapter, filterFragment));
                        // The views are stored and attached only when the root is a FrameLayout;
                        // otherwise searchViews stays null, and only the picker list is hidden.
                        FrameLayout frameLayout = fragmentView instanceof FrameLayout ? (FrameLayout) fragmentView : null;
                        if (frameLayout != null) {
                            searchViews = new SearchViews(searchList, emptyView, settingsAdapter);
                            RecyclerListView chipsListView = layoutViews.listView;
                            ChipsScrollView chipsScrollView = layoutViews.chipsEditTextView;
                            // The new SearchLayoutViews keeps the same root, list and chips bar
                            // and adds searchViews, so later queries take the reuse branch above.
                            filterFragment.viewProvider = new SearchLayoutViews(fragmentView, chipsListView, chipsScrollView, searchViews);
                            // Both views fill the root and sit above the picker. The empty view is
                            // added last, so it draws over the search list.
                            frameLayout.addView(searchList, LayoutUtils.createFrame(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.TOP));
                            frameLayout.addView(emptyView, LayoutUtils.createFrame(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.TOP));
                        }
                    }
                }
            } else {
                // An empty query only reads views that were already built; it never creates them.
                SearchLayoutViews layoutViews2 = (SearchLayoutViews) filterFragment.viewProvider;
                if (layoutViews2 != null) {
                    searchViews = layoutViews2.searchViews;
                }
            }
            // The picker list and the search list take turns. Typing "ab" shows the search list,
            // and clearing the field to "" shows the picker again.
            chipsListener.listView.setVisibility(queryLength == 0 ? View.VISIBLE : View.GONE);
            if (searchViews != null) {
                searchViews.listView.setVisibility(queryLength != 0 ? View.VISIBLE : View.GONE);
            }
            if (queryLength != 0) {
                if (searchViews != null) {
                    ChatSearchAdapter resultsAdapter = searchViews.adapter;
                    if (chipsQuery.length() == 0) {
                        resultsAdapter.data = CollectionsKt.emptyList();
                        resultsAdapter.notifyDataSetChanged();
                        VisibilityCallback visibilityCallback = (VisibilityCallback) resultsAdapter.visibleRows;
                        if (visibilityCallback != null) {
                            visibilityCallback.invoke(Boolean.TRUE);
                        }
                    } else {
                        SearchEngine listHelper = resultsAdapter.listHelper;
                        if (listHelper != null) {
                            // Results are delivered through ChatSearchResults, which holds the
                            // adapter to update.
                            listHelper.search(chipsQuery, new ChatSearchResults(resultsAdapter));
                        }
                    }
                }
            } else if (searchViews != null) {
                // The empty view is hidden here directly, because hiding the search list does not
                // change the empty view's visibility.
                searchViews.emptyView.setVisibility(View.GONE);
            }
        }
    }
}

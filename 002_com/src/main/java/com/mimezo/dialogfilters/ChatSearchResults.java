package com.mimezo.dialogfilters;

import com.mimezo.core.engine.SearchEngine;
import com.mimezo.support.AppUtils;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/**
 * What the folder picker's search found (kind 5 of the kept-out dispatcher
 * searchheader.CallbackHandler): the found chats become the results list's rows, shown on the UI
 * thread.
 */
public final class ChatSearchResults implements Function1<ArrayList<SearchEngine.Found>, Unit> {
    public final ChatSearchAdapter target;

    public ChatSearchResults(ChatSearchAdapter target) {
        this.target = target;
    }

    @Override
    public Unit invoke(ArrayList<SearchEngine.Found> data) {
        ChatSearchAdapter adapter = target;
        Iterable searchIndexes = data;

        Object chatsList;

        // A null result stores an empty list, never null.
        if (searchIndexes != null) {
            ArrayList chats = new ArrayList(CollectionsKt.collectionSizeOrDefault(searchIndexes, 10));
            chatsList = chats;

            for (Object searchIndex : searchIndexes) {
                // Each match index points into adapter.items. Peers are collected
                // in match order.
                chats.add(((SearchItem) adapter.items.get(((SearchEngine.Found) searchIndex).getIndex())).peer);
            }
        } else {
            chatsList = CollectionsKt.emptyList();
        } adapter.data = chatsList;


        // data is assigned before this post, so the follow-up sees the new list.
        AppUtils.post(new ChatSearchRefresh(adapter));
        return Unit.INSTANCE;
    }
}

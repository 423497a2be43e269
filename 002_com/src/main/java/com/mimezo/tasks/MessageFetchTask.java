/*
 * Builds one paged message-search request and sends it on the account's connection. A nonzero
 * peerId gives a per-peer Search with optional date bounds, while zero gives a SearchGlobal that
 * pages by rate, message id and peer. When the run continues the same query (isReply) and results
 * already exist, the paging offsets come from the last item in the owner's searchResults;
 * otherwise they reset. The owner's lastQuery and lastFilter are updated before sending, and a
 * MessageSearchCallback receives the response together with the query parts collected here.
 */
package com.mimezo.tasks;

import android.text.TextUtils;

import com.mimezo.api2.Search;
import com.mimezo.api2.SearchGlobal;
import com.mimezo.tgnet.ConnectionsManager;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.schema.InputPeerEmpty;
import com.mimezo.schema.MessageEntityBase;
import com.mimezo.schema.PeerChannel;
import com.mimezo.schema.PeerChat;
import com.mimezo.schema.PeerUser;
import com.mimezo.support.MessageFlags;
import com.mimezo.tasks2.AccountInstance;
import com.mimezo.tasks2.ChatItem;
import com.mimezo.tasks2.MessagesController;
import com.mimezo.tl2.TlMethod;
import com.mimezo.util.Keys;

import java.util.ArrayList;

/**
 * Builds a message search request, either inside one peer or global, and sends it.
 */
public final class MessageFetchTask implements Runnable {

    /**
     * Helper that supplies searchResults, searchSettings, lastQuery and nextRate, and whose
     * lastQuery and lastFilter are overwritten on each run.
     */
    public final MessageSearchHelper owner;
    /**
     * Zero selects a global search; any other value is resolved to an input peer for a per-peer
     * search.
     */
    public final long peerId;
    public final String username;
    public final AccountInstance account;
    /**
     * Both bounds are in milliseconds, and a value of zero or below leaves that date limit unset
     * on the request.
     */
    public final long startTime;
    public final long endTime;
    /**
     * Continues paging only when combined with an unchanged query and a non-empty result list;
     * otherwise the request starts from the beginning.
     */
    public final boolean isReply;
    /**
     * Only stored into owner.lastFilter; the per-peer request takes its filter from
     * owner.searchSettings instead.
     */
    public final String filter;
    /**
     * Not used to build the request; passed unchanged to the response callback.
     */
    public final int mode;

    public MessageFetchTask(MessageSearchHelper owner, long peerId, String username, AccountInstance account,
                     long startTime, long endTime, boolean isReply, String filter, int mode) {
        this.owner = owner;
        this.peerId = peerId;
        this.username = username;
        this.account = account;
        this.startTime = startTime;
        this.endTime = endTime;
        this.isReply = isReply;
        this.filter = filter;
        this.mode = mode;
    }

    @Override
    public void run() {
        MessageSearchHelper owner = this.owner;
        long peerId = this.peerId;
        String username = this.username;
        AccountInstance account = this.account;
        long startTime = this.startTime;
        long endTime = this.endTime;
        boolean isReply = this.isReply;
        String filter = this.filter;
        int mode = this.mode;
        TlMethod result;
        int currentAccount = account.currentAccount;
        // Results already held for the previous query; its last element supplies the paging
        // offsets.
        ArrayList requestArrayList = owner.searchResults;
        // Stays null for per-peer searches and for a null or zero-length global query, and is
        // handed to the callback as is.
        ArrayList arrayList = null;

        if (peerId != 0) {
            Search tLRPCContacts$TL_pamagesSearch = new Search();
            tLRPCContacts$TL_pamagesSearch.q = username;
            // Each request asks for at most 20 messages, and the global branch uses the same
            // limit.
            tLRPCContacts$TL_pamagesSearch.limit = 20;
            tLRPCContacts$TL_pamagesSearch.filter = owner.searchSettings.filter;
            tLRPCContacts$TL_pamagesSearch.peer = MessagesController.getInstance(currentAccount).getInputPeer(peerId);
            if (startTime > 0) {
                // Integer division truncates to seconds, so an end value of 90500 ms becomes 90.
                tLRPCContacts$TL_pamagesSearch.minDate = (int) (startTime / 1000);
            }
            if (endTime > 0) {
                tLRPCContacts$TL_pamagesSearch.maxDate = (int) (endTime / 1000);
            }
            // username is dereferenced here, so it must be non-null whenever isReply is true.
            if (isReply && username.equals(owner.lastQuery) && !requestArrayList.isEmpty()) {
                // The item taken with getFromEnd(1, …) provides the message id used as the paging
                // offset.
                tLRPCContacts$TL_pamagesSearch.offsetId = ((ChatItem) Serializer.getFromEnd(1, requestArrayList)).message.getId();
            } else {
                tLRPCContacts$TL_pamagesSearch.offsetId = 0;
            }
            result = tLRPCContacts$TL_pamagesSearch;

        } else {
            if (!TextUtils.isEmpty(username)) {
                arrayList = new ArrayList<>();
            }
            SearchGlobal tLRPCContacts$TL_pamagesSearchGlobal = new SearchGlobal();
            tLRPCContacts$TL_pamagesSearchGlobal.limit = 20;
            tLRPCContacts$TL_pamagesSearchGlobal.q = username;

            if (isReply && username.equals(owner.lastQuery) && !requestArrayList.isEmpty()) {
                ChatItem MessageItem = (ChatItem) Serializer.getFromEnd(1, requestArrayList);
                tLRPCContacts$TL_pamagesSearchGlobal.offsetId = MessageItem.message.getId();
                // Global paging needs three cursor parts: the rate held in owner.nextRate, the
                // last message id and that message's peer.
                tLRPCContacts$TL_pamagesSearchGlobal.offsetRate = owner.nextRate;
                MessageEntityBase x = MessageFlags.getPeer(MessageItem.message);
                long id;

                // The peer is turned into a signed id: channel and chat ids are negated, user ids
                // are used as is, and any other peer gives 0. For example, a PeerChat with chatId
                // 42 yields -42, which is then resolved to the offset input peer.
                if (x instanceof PeerChannel) {
                    id = -((PeerChannel) x).channelId;
                } else {
                    x = MessageFlags.getPeer(MessageItem.message);
                    if (!(x instanceof PeerChat)) {
                        x = MessageFlags.getPeer(MessageItem.message);
                        if (x instanceof PeerUser) {
                            id = ((PeerUser) x).userId;
                        } else {
                            id = 0;
                        }
                    } else {
                        id = -((PeerChat) x).chatId;
                    }
                }
                tLRPCContacts$TL_pamagesSearchGlobal.offsetPeer = MessagesController.getInstance(currentAccount).getInputPeer(id);
            } else {
                // A fresh search clears both numeric offsets and uses the empty peer singleton as
                // the offset peer.
                tLRPCContacts$TL_pamagesSearchGlobal.offsetRate = 0;
                tLRPCContacts$TL_pamagesSearchGlobal.offsetId = 0;
                tLRPCContacts$TL_pamagesSearchGlobal.offsetPeer = InputPeerEmpty.INSTANCE;
            }
            result = tLRPCContacts$TL_pamagesSearchGlobal;
        }

        // Stored before sending so that the next run can compare its query against this one when
        // deciding whether to continue paging.
        owner.lastQuery = username;
        owner.lastFilter = filter;
        ArrayList messageObjects = new ArrayList<>();
        // Query parts are gathered into messageObjects, which the callback receives alongside the
        // request parameters.
        Keys.collectQueryParts(owner.lastQuery, messageObjects);
        // The callback gets the same query, mode, paging flag, peer id and start time used here,
        // plus both lists built above.
        ConnectionsManager.getInstance(currentAccount).sendRequest(result, new MessageSearchCallback(owner, account,
                username, mode, isReply, peerId, startTime, arrayList, messageObjects), 0);
    }
}

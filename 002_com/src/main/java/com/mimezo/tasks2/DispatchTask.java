/*
 * Carries up to six loosely typed values and runs one of several unrelated jobs chosen by kind;
 * each constructor fixes which object sits in which field, and run only casts them back. Kind 0
 * releases a slot in a two-priority task pool and starts the next queued task. Kind 1 searches
 * stored emoji keywords for a query and posts the sorted matches to the UI thread. Kind 2 merges a
 * dialogs update into the controller's maps and rebuilds its visible dialog list. Kind 3 and any
 * other kind hand a request outcome to a handler or listener.
 */
package com.mimezo.tasks2;

import com.mimezo.messenger.BuildVars;
import android.util.Pair;
import android.util.SparseArray;
import android.util.SparseIntArray;

import com.mimezo.api2.DialogsItem;
import com.mimezo.collection.ListState;
import com.mimezo.database.Cursor2;
import com.mimezo.dialogs.DialogsCallback;
import com.mimezo.dispatch.LocationHelper;
import com.mimezo.media.Listener;
import com.mimezo.media.Loader;
import com.mimezo.media.Method;
import com.mimezo.media.Request;
import com.mimezo.media.Response;
import com.mimezo.player.RequestHost;
import com.mimezo.schema.DialogItem;
import com.mimezo.schema.GroupCallState;
import com.mimezo.schema.ValueSetter;
import com.mimezo.util.ObjectHolder;
import com.mimezo.support.MessageFlags;
import com.mimezo.tasks.EmojiLookupTask;
import com.mimezo.tasks.OrderComparator;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

public final class DispatchTask implements Runnable {
    /**
     * Set to 0, 1 or 2 by the typed constructors and freely by the generic one.
     */
    public final int kind;
    public final Object owner;
    /**
     * Field roles change with kind: payload is the pool key in kind 0, the query in kind 1, the
     * update in kind 2 and the listener in the default branch.
     */
    public final Object payload;
    public final Object extraFirst;
    public final Object extraSecond;
    public final Object callback;
    /**
     * Priority flag in kind 0, full-match switch in kind 1, local flag in kind 2, alternative-host
     * flag for the handler kinds.
     */
    public final boolean flag;

    /**
     * Kind 0 constructor: id is the pool key of the task that finished, and isHigh tells which
     * priority counter and queue it used.
     */
    public DispatchTask(LocationHelper locationHelper, String id, boolean isHigh,
                        ValueSetter caller, PendingTask request, BooleanCallback callback) {
        this.kind = 0;
        this.owner = locationHelper;
        this.payload = id;
        this.flag = isHigh;
        this.extraFirst = caller;
        this.extraSecond = request;
        this.callback = callback;
    }
    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                final LocationHelper finalThis = (LocationHelper) owner;
                final String id = (String) payload;
                final boolean isHigh = flag;
                final ValueSetter caller = (ValueSetter) extraFirst;
                final PendingTask request = (PendingTask) extraSecond;
                final BooleanCallback callback = (BooleanCallback) this.callback;

                ((TaskPool)finalThis.extra).pendingKeys.remove(id);
                // Each priority keeps its own active counter and queue. The finished task's
                // counter is decremented, and a queued task starts only when it falls below one:
                // with the counter at 1 a finish drops it to 0, polls one task and raises it back
                // to 1, while an empty queue leaves it at 0.
                if (isHigh) {
                    --((TaskPool)finalThis.extra).highActive;
                    if (((TaskPool)finalThis.extra).highActive < 1) {
                        PendingTask r = (PendingTask) ((TaskPool)finalThis.extra).highQueue.poll();
                        if (r != null) {
                            ++((TaskPool)finalThis.extra).highActive;
                            r.start();
                        }
                    }
                } else {
                    --((TaskPool)finalThis.extra).lowActive;
                    if (((TaskPool)finalThis.extra).lowActive < 1) {
                        PendingTask r = (PendingTask) ((TaskPool)finalThis.extra).lowQueue.poll();
                        if (r != null) {
                            ++((TaskPool)finalThis.extra).lowActive;
                            r.start();
                        }
                    }
                }

                // The event goes out only when the pool has a holder; it carries the holder's
                // size, the key, the value setter and the finished task's start time.
                ObjectHolder holder = ((TaskPool)finalThis.extra).holder;
                if (holder != null) {
                    SecureRandoms.eventBus.post(new TaskEvent(holder, holder.size, id, caller, request.startedAt));
                }

                // The callback runs last, after the pool has already started any next task.
                if (callback != null) {
                    callback.accept(caller);
                }
                return;
            }
            // Kind 3 unpacks the Integer and Method from the payload pair and forwards them, with
            // the request, response, error and flag, to the handler of the RequestHost reached
            // through owner.
            case 3: {
                ((RequestHost)((io.sentry.internal.debugmeta.c) owner).c).handler.handle(
                        (Integer) ((Pair) payload).first,
                        (Method) ((Pair) payload).second,
                        (Request) extraFirst,
                        (Response) extraSecond,
                        (IOException) callback,
                        flag);
                return;
            }
            // Kind 1 first checks each language for a stored alias; if none has one, the search is
            // skipped and an empty result goes back through EmojiLookupTask.
            case 1: {
                BaseController finalThis = (KeywordsController) owner;
                String[] emoji = (String[]) extraFirst;
                ResultSink resultBack = (ResultSink) extraSecond;
                String query = (String) payload;
                boolean isFullMatch = flag;
                // alias keeps the last non-null value found over all languages, because it is
                // never reset inside the loop.
                String alias = null;
                ArrayList<EmojiKeyword> result = new ArrayList<>();
                HashMap<String, Boolean> hashMap = new HashMap<>();
                try {
                    boolean found = false;
                    for (int a = 0; a < emoji.length; a++) {
                        Cursor2 cursor = finalThis.getStorage().db.query("SELECT alias FROM emoji_keywords_info_v2 WHERE lang = ?", emoji[a]);
                        if (cursor.moveToNext()) {
                            alias = cursor.getString(0);
                        }
                        cursor.close();
                        if (alias != null) {
                            found = true;
                        }
                    }
                    if (!found) {
                        AndroidUtilities.postToUi(new EmojiLookupTask(finalThis, emoji, resultBack, result, 13));
                        return;
                    }
                    String q = query.toLowerCase();
                    // Two passes: the first uses the lower-cased query, the second its
                    // transliteration, and the second is skipped when transliteration changes
                    // nothing.
                    for (int i = 0; i < 2; i++) {
                        if (i == 1) {
                            String newQ = Analytics.getInstance().transliterate(q, false);
                            if (newQ.equals(q)) {
                                continue;
                            }
                            q = newQ;
                        }
                        Cursor2 cursor;
                        // Smallest string greater than every string with prefix q, used as exclusive upper bound
                        StringBuilder sb = new StringBuilder(q);
                        int i0 = sb.length();
                        String upperBound = null;
                        while (--i0 >= 0) {
                            char charAt = (char) (sb.charAt(i0) + 1);
                            sb.setCharAt(i0, charAt);
                            if (charAt != 0) {
                                upperBound = sb.toString();
                                break;
                            }
                        }
                        // A full match uses exact equality; otherwise a range scan runs, falling
                        // back to LIKE with q followed by % only when no upper bound exists.
                        if (isFullMatch) {
                            cursor = finalThis.getStorage().db.query("SELECT emoji, keyword FROM emoji_keywords_v2 WHERE keyword = ?", q);
                        } else if (upperBound != null) {
                            cursor = finalThis.getStorage().db.query("SELECT emoji, keyword FROM emoji_keywords_v2 WHERE keyword >= ? AND keyword < ?", q, upperBound);
                        } else {
                            q += "%";
                            cursor = finalThis.getStorage().db.query("SELECT emoji, keyword FROM emoji_keywords_v2 WHERE keyword LIKE ?", q);
                        }
                        while (cursor.moveToNext()) {
                            String emoji2 = cursor.getString(0);
                            // Removing the U+FE0F variation selector makes forms with and without
                            // it one emoji; hashMap then keeps only the first keyword seen per
                            // emoji across both passes.
                            emoji2 = emoji2.replace("\ufe0f", "");
                            if (hashMap.get(emoji2) != null) {
                                continue;
                            }
                            hashMap.put(emoji2, true);
                            EmojiKeyword keyword = new EmojiKeyword();
                            keyword.emoji = emoji2;
                            keyword.keyword = cursor.getString(1);
                            result.add(keyword);
                        }
                        cursor.close();
                    }
                } catch (Exception e) {
                    Logger2.error(e);
                }
                // The order comes from an OrderComparator built with the suggestions list given to
                // the constructor; the sorted list and the alias are then posted to the UI thread.
                Collections.sort(result, new OrderComparator(2, (ArrayList) callback));
                AndroidUtilities.postToUi(new ChatTask2(resultBack, result, alias, 4));
                return;
            }
            case 2: {
                final MessagesController callingChat = (MessagesController) this.owner;
                final DialogsItem dialogsItem = (DialogsItem) this.payload;
                final ListState iterator2 = (ListState) this.extraFirst;
                final ListState map = (ListState) this.extraSecond;
                final boolean local = this.flag;
                final DialogsCallback callback = (DialogsCallback) this.callback;
                ArrayList userLinks = callingChat.dialogs;
                SparseIntArray contactBirthdays = callingChat.folderCounts;
                ListState results = callingChat.dialogMessages;
                ListState readStories = callingChat.groupedMessages;
                SparseArray distanceReceivedByPeer = callingChat.messagesById;
                ListState gift = callingChat.dialogsById;

                // Users and chats are stored before any dialog or message from the same update
                // enters the maps.
                callingChat.putUsers(dialogsItem.users, true);
                callingChat.putChats(dialogsItem.chats, true);

                // Each entry of iterator2 is keyed by dialog id; its message is looked up in map
                // by the dialog descriptor's id and may be null.
                for(int i = 0; i < iterator2.size(); ++i) {
                    long channelId = iterator2.keyAt(i);
                    if (BuildVars.LOGS_ENABLED) {
                        Logger2.log("processDialogsUpdate " + channelId);
                    }

                    GroupCallState dialog1 = (GroupCallState) iterator2.valueAt(i);
                    GroupCallState oldDialog = (GroupCallState) gift.get(channelId);

                    ChatItem newMsg = (ChatItem) map.get(dialog1.getDescriptor().id);
                    // An unknown dialog is always added: the count for its folder goes up by one
                    // (folder 0 when it is not a DialogItem or has no folder), and its message is
                    // stored even when null.
                    if (oldDialog == null) {
                        if (BuildVars.LOGS_ENABLED) {
                            Logger2.log("processDialogsUpdate dialog null");
                        }

                        int folderId = 0;
                        if (dialog1 instanceof DialogItem) {
                            folderId = ((DialogItem)dialog1).folderId != null ? ((DialogItem)dialog1).folderId : 0;
                        }

                        contactBirthdays.put(folderId, contactBirthdays.get(folderId, 0) + 1);
                        gift.put(channelId, dialog1);
                        results.put(channelId, newMsg);
                        // With no message, only a local update asks the controller to insert one;
                        // a non-local update records just the null.
                        if (newMsg == null) {
                            if (local) {
                                callingChat.insertMessage(dialog1, null, 0L);
                            }
                            if (BuildVars.LOGS_ENABLED) {
                                Logger2.log("processDialogsUpdate new message is null");
                            }
                        } else if (!(MessageFlags.peerOf(newMsg.message) instanceof com.mimezo.schema.PeerChannel)) {
                            distanceReceivedByPeer.put(newMsg.message.getId(), newMsg);
                            callingChat.minMessageId = Math.min(callingChat.minMessageId, MessageFlags.topIdOf(newMsg.message));
                            if (MessageFlags.groupedIdOf(newMsg.message) != 0L) {
                                readStories.put(MessageFlags.groupedIdOf(newMsg.message), newMsg);
                            }

                            if (BuildVars.LOGS_ENABLED) {
                                Logger2.log("processDialogsUpdate new message not null");
                            }
                        }
                    } else {
                        if (BuildVars.LOGS_ENABLED) {
                            Logger2.log("processDialogsUpdate dialog not null");
                        }

                        // For a known dialog, state always follows the update; a change in mention
                        // count notifies only when the id is in dialogIds, while a change in
                        // reaction count always notifies.
                        if (oldDialog instanceof DialogItem && dialog1 instanceof DialogItem) {
                            DialogItem oldTLDialog = (DialogItem)oldDialog;
                            DialogItem newTLDialog = (DialogItem)dialog1;
                            oldTLDialog.state = newTLDialog.state;
                            if (oldTLDialog.unreadMentionsCount != newTLDialog.unreadMentionsCount) {
                                oldTLDialog.unreadMentionsCount = newTLDialog.unreadMentionsCount;
                                if (callingChat.dialogIds.contains(oldDialog.getDescriptor().id)) {
                                    callingChat.getNotifier().post(72, oldDialog.getDescriptor().id, oldTLDialog.unreadMentionsCount);
                                }
                            }

                            if (oldTLDialog.unreadReactionsCount != newTLDialog.unreadReactionsCount) {
                                oldTLDialog.unreadReactionsCount = newTLDialog.unreadReactionsCount;
                                callingChat.getNotifier().post(153, oldDialog.getDescriptor().id, oldTLDialog.unreadReactionsCount, null);
                            }
                        }

                        ChatItem oldMsg = (ChatItem) results.get(channelId);
                        if (BuildVars.LOGS_ENABLED) {
                            Logger2.log("processDialogsUpdate oldMsg " + oldMsg + " old top_message = " + oldDialog.getTopMessage() + " new top_message = " + dialog1.getTopMessage());
                            Logger2.log("processDialogsUpdate oldMsgDeleted " + (oldMsg != null && oldMsg.deleted));
                        }

                        // When the stored dialog has no positive top message but a stored message
                        // exists, the update wins if that message is deleted, the update brings
                        // none, or the new top id is higher; e.g. stored 50 and new 60 replaces,
                        // new 40 keeps the old pair.
                        if (oldMsg != null && oldDialog.getTopMessage() <= 0) {
                            if (oldMsg.deleted || newMsg == null || MessageFlags.topIdOf(newMsg.message) > MessageFlags.topIdOf(oldMsg.message)) {
                                gift.put(channelId, dialog1);
                                results.put(channelId, newMsg);
                                // The old message leaves the id map before the new one is added,
                                // and a new message with the same id inherits the deleted flag.
                                if (!(MessageFlags.peerOf(oldMsg.message) instanceof com.mimezo.schema.PeerChannel)) {
                                    distanceReceivedByPeer.remove(oldMsg.message.getId());
                                }

                                if (newMsg != null) {
                                    if (oldMsg.message.getId() == newMsg.message.getId()) {
                                        newMsg.deleted = oldMsg.deleted;
                                    }

                                    if (!(MessageFlags.peerOf(newMsg.message) instanceof com.mimezo.schema.PeerChannel)) {
                                        distanceReceivedByPeer.put(newMsg.message.getId(), newMsg);
                                        callingChat.minMessageId = Math.min(callingChat.minMessageId, MessageFlags.topIdOf(newMsg.message));
                                        if (MessageFlags.groupedIdOf(newMsg.message) != 0L) {
                                            readStories.put(MessageFlags.groupedIdOf(newMsg.message), newMsg);
                                        }
                                    }
                                }

                                if (MessageFlags.groupedIdOf(oldMsg.message) != 0L) {
                                    readStories.remove(MessageFlags.groupedIdOf(oldMsg.message));
                                }
                            }
                        } else {
                            // Otherwise the update wins when the stored message is deleted or the
                            // new top message is higher; && binds tighter than ||, so a higher top
                            // message replaces even with no stored message. Example: old top 100,
                            // new 105 replaces; equal tops keep the stored dialog.
                            if (oldMsg != null && oldMsg.deleted || dialog1.getTopMessage() > oldDialog.getTopMessage()) {
                                gift.put(channelId, dialog1);
                                results.put(channelId, newMsg);
                                if (oldMsg != null && !(MessageFlags.peerOf(oldMsg.message) instanceof com.mimezo.schema.PeerChannel)) {
                                    distanceReceivedByPeer.remove(oldMsg.message.getId());
                                    if (MessageFlags.groupedIdOf(oldMsg.message) != 0L) {
                                        readStories.remove(MessageFlags.groupedIdOf(oldMsg.message));
                                    }
                                }

                                if (newMsg != null) {
                                    if (oldMsg != null && oldMsg.message.getId() == newMsg.message.getId()) {
                                        newMsg.deleted = oldMsg.deleted;
                                    }

                                    if (!(MessageFlags.peerOf(newMsg.message) instanceof com.mimezo.schema.PeerChannel)) {
                                        distanceReceivedByPeer.put(newMsg.message.getId(), newMsg);
                                        callingChat.minMessageId = Math.min(callingChat.minMessageId, MessageFlags.topIdOf(newMsg.message));
                                        if (MessageFlags.groupedIdOf(newMsg.message) != 0L) {
                                            readStories.put(MessageFlags.groupedIdOf(newMsg.message), newMsg);
                                        }
                                    }
                                }
                            }
                            // This runs whether or not the dialog was replaced: a local update
                            // without a message always triggers insertMessage.
                            if (local && newMsg == null) {
                                callingChat.insertMessage(dialog1, null, 0L);
                                if (BuildVars.LOGS_ENABLED) {
                                    Logger2.log("processDialogsUpdate new message is null");
                                }
                            }
                        }
                    }
                }

                // The visible list is rebuilt from scratch out of every stored dialog whose id is
                // absent from hiddenDialogs; then the controller refreshes, notifies, and applies
                // the callback through the dialogs manager.
                userLinks.clear();
                int N = gift.size();

                for(int i = 0; i < N; ++i) {
                    GroupCallState dialog = (GroupCallState) gift.valueAt(i);
                    if (callingChat.hiddenDialogs.indexOfKey(dialog.getDescriptor().id) < 0) {
                        userLinks.add(dialog);
                    }
                }

                callingChat.refreshDialogs(null);
                callingChat.getNotifier().post(3);
                callingChat.getDialogsManager().applyCallback(callback);

            }
            break;
            // Any kind other than 0 to 3 passes the loader's id and method, with the request
            // outcome, to the listener held in payload.
            default: {
                Loader owner = (Loader) (this.owner);
                Response response = (Response) (this.extraSecond);
                IOException ex = (IOException) (this.callback);
                boolean alternativeHost = flag;
                Listener listener = (Listener) (this.payload);
                listener.handle(owner.id, owner.method, (Request) (extraFirst), response, ex, alternativeHost);
            }
        }
    }

    /**
     * Kind 1 constructor: languages are checked for stored keywords, resultBack receives the
     * sorted matches, and suggestions feed the comparator.
     */
    public DispatchTask(KeywordsController controller, String[] languages, ResultSink resultBack,
                        String query, boolean isFullMatch, ArrayList suggestions) {
        this.kind = 1;
        this.owner = controller;
        this.extraFirst = languages;
        this.extraSecond = resultBack;
        this.payload = query;
        this.flag = isFullMatch;
        this.callback = suggestions;
    }

    /**
     * Kind 2 constructor: dialogs and messages are id-keyed maps merged by run, and local allows
     * insertMessage for dialogs that arrive without a message.
     */
    public DispatchTask(MessagesController controller, DialogsItem dialogsItem, ListState dialogs,
                        ListState messages, boolean local, DialogsCallback dialogsCallback) {
        this.kind = 2;
        this.owner = controller;
        this.payload = dialogsItem;
        this.extraFirst = dialogs;
        this.extraSecond = messages;
        this.flag = local;
        this.callback = dialogsCallback;
    }

    /**
     * The caller chooses kind here; 3 routes to the handler branch, and values outside 0 to 3 to
     * the listener branch, with target typed to match.
     */
    public DispatchTask(Object target, Object listener, Request request, Response response,
                        IOException error, boolean alternativeHost, int kind) {
        this.kind = kind;
        this.owner = target;
        this.payload = listener;
        this.extraFirst = request;
        this.extraSecond = response;
        this.callback = error;
        this.flag = alternativeHost;
    }
}

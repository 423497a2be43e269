/*
 * Serves the rows of a contact search list. search() builds one candidate per user into
 * globalResults, taking the users from the paging state's global results first and then from the
 * account's contacts and business contacts. It then hands the query to resultsTracker, which is
 * built over that same list. The displayed rows live in contacts, which binding and the item count
 * read. A blank query skips all of this and instead posts a runnable that clears the rows.
 */
package com.mimezo.contacts3;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.mimezo.calls.ui.SwitchCallback;
import com.mimezo.cells.ContactItemView;
import com.mimezo.clicks.Theme;
import com.mimezo.collections.CollectionUtils;
import com.mimezo.dispatch2.SwitchDelegate;
import com.mimezo.k1.Adapter;
import com.mimezo.k1.ViewHolder;
import com.mimezo.paging.PagingState;
import com.mimezo.schema.Contact;
import com.mimezo.schema.UserItem;
import com.mimezo.support.AppUtils;
import com.mimezo.tasks.ContactViewHolder;
import com.mimezo.tasks.Selectable;
import com.mimezo.tasks2.MessagesController;
import com.mimezo.tasks2.NameFormatter;
import com.mimezo.tl2.TlSerializable;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Locale;

public final class ContactSearchAdapter extends Adapter implements Selectable {
    public final int accountId;
    public final Theme host;
    public final PagingState pagingState;
    /**
     * Candidate pool filled by search(). search() adds a user id only when no entry already has
     * it, and otherwise replaces that entry in place.
     */
    public final ArrayList globalResults;
    /**
     * Wraps globalResults and receives each non-blank query at the end of search().
     */
    public final io.sentry.internal.debugmeta.c resultsTracker;

    /**
     * Last query as passed in, before trimming.
     */
    public String currentQuery;

    /**
     * Rows actually shown: f() gives their count, G reads them by position, and SearchRunnable
     * kind 0 clears them.
     */
    public final ArrayList contacts;

    /**
     * May stay null; SearchRunnable then reports nothing.
     */
    public VisibilityCallback listener;

    public ContactSearchAdapter(int accountId, Theme theme) {
        this.accountId = accountId;
        this.host = theme;
        PagingState pagingState = new PagingState(true);
        pagingState.delegate = new SwitchDelegate(16, this);
        this.pagingState = pagingState;
        this.globalResults = new ArrayList();
        // globalResults must be created before this line because the tracker is constructed around
        // it.
        this.resultsTracker = new io.sentry.internal.debugmeta.c(this.globalResults);
        this.currentQuery = "";
        this.contacts = new ArrayList();
    }

    /**
     * Joins first name, last name, username and phone, each followed by a single space except the
     * last. A null part or a null user contributes nothing, so first name "Ann", username "ann1"
     * and the rest null give "Ann  ann1 ".
     */
    public static String searchText(UserItem userItem) {
        return (userItem != null && userItem.firstName != null ? userItem.firstName : "") + " " + (userItem != null && userItem.lastName != null ? userItem.lastName : "") + ' ' + (userItem != null && userItem.username != null ? userItem.username : "") + ' ' + (userItem != null && userItem.phone != null ? userItem.phone : "");
    }

    @Override
    public final void G(ViewHolder viewHolder, int position) {
        // Fetches the user fresh from MessagesController on each bind. When that user isn't loaded
        // it returns early and leaves the view untouched.
        View view = viewHolder.a;
        Intrinsics.checkNotNullExpressionValue(view, "itemView");
        Object o = this.contacts.get(position);
        Intrinsics.checkNotNullExpressionValue(o, "get(...)");
        ContactQuery contactQuery = (ContactQuery) o;
        if ((view instanceof ContactItemView)) {
            UserItem user = MessagesController.getInstance(this.accountId).getUser(contactQuery.userId);
            if (user == null) {
                return;
            }
            ((ContactItemView) view).setUser(user);
        }
    }

    @Override
    public final ViewHolder I(ViewGroup parent, int viewType) {
        // Ignores viewType; every row gets a ContactItemView.
        Intrinsics.checkNotNullParameter(parent, "parent");
        Context context = parent.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        return new ContactViewHolder(new ContactItemView(this.accountId, context, this.host));
    }

    /**
     * With updatePaging true, also starts a global search through the paging state using the
     * untrimmed query. Only non-blank queries reach that step or the tracker.
     */
    public final void search(String query, boolean updatePaging) {
        Intrinsics.checkNotNullParameter(query, "query");
        this.currentQuery = query;
        // Trims characters up to and including the space from both ends.
        int length = query.length() - 1;
        boolean trimmingEnd = false;
        int i = 0;
        while (i <= length) {
            boolean isBlank = Intrinsics.compare(query.charAt(!trimmingEnd ? i : length), 32) <= 0;
            if (!trimmingEnd) {
                if (!isBlank) {
                    trimmingEnd = true;
                } else {
                    i++;
                }
            } else if (!isBlank) {
                break;
            } else {
                length--;
            }
        }
        // For example, "  Bo " ends the loop with i = 2 and length = 3, giving "bo". An all-blank
        // query leaves i past length, so the substring is empty. The lowercase text serves only
        // the emptiness test; later steps use the untrimmed query.
        String lowerCase = query.subSequence(i, length + 1).toString().toLowerCase(Locale.getDefault());
        Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
        if ((lowerCase.length() == 0)) {
            // Clearing is posted to the UI thread and the method returns, so globalResults keeps
            // its previous entries.
            AppUtils.runOnUiThread(new SearchRunnable(this, 0));
            return;
        }
        if (updatePaging) {
            this.pagingState.searchGlobal(query, true, false, false, false, false, 0L, true, -1, 1, null);
        }
        int currentPhone = this.accountId;
        ArrayList<Contact> contacts = NameFormatter.getInstance(currentPhone).contacts;
        Intrinsics.checkNotNullExpressionValue(contacts, "contacts");
        ArrayList queriesFromContacts = new ArrayList(CollectionUtils.sizeOf(contacts));
        // Builds text for every contact, even one whose user isn't loaded; that entry's text is
        // then three spaces.
        for (Contact contact : contacts) {
            UserItem user = MessagesController.getInstance(currentPhone).getUser(contact.userId);
            queriesFromContacts.add(new ContactQuery(contact.userId, searchText(user)));
        }
        ArrayList combined = new ArrayList(queriesFromContacts);
        ArrayList<Contact> businessContacts = NameFormatter.getInstance(currentPhone).businessContacts;
        Intrinsics.checkNotNullExpressionValue(businessContacts, "businessContacts");
        ArrayList queriesFromBusinessContacts = new ArrayList(CollectionUtils.sizeOf(businessContacts));
        for (Contact contact : businessContacts) {
            UserItem user = MessagesController.getInstance(currentPhone).getUser(contact.userId);
            queriesFromBusinessContacts.add(new ContactQuery(contact.userId, searchText(user)));
        }
        combined.addAll(queriesFromBusinessContacts);
        ArrayList globalSearch = this.pagingState.globalSearch;
        Intrinsics.checkNotNullExpressionValue(globalSearch, "getGlobalSearch(...)");
        // Global-search users are added first. A user already in globalResults keeps its place,
        // because a search still running returns indices into this list, and gets its text
        // refreshed.
        for (Object obj : globalSearch) {
            // Only UserItem entries from the global search become candidates; anything else is
            // skipped.
            TlSerializable item = (TlSerializable) obj;
            UserItem user = null;
            if ((item instanceof UserItem)) {
                user = (UserItem) item;
            }
            UserItem userItem = user;
            if (userItem == null) {
                continue;
            }
            ArrayList results = this.globalResults;
            Object existing = null;
            for (Object candidate : results) {
                if (((ContactQuery) candidate).userId == userItem.id) {
                    existing = candidate;
                    break;
                }
            }
            // A new ContactQuery is built even for a known user, so a changed name or username
            // replaces the old text.
            ContactQuery fresh = new ContactQuery(userItem.id, searchText(userItem));
            if (existing == null) {
                results.add(fresh);
            } else {
                results.set(results.indexOf(existing), fresh);
            }
        }
        // Contacts and business contacts add the user ids not yet in globalResults and refresh the
        // text of those already there, in place.
        for (Object combinedObj : combined) {
            // This pass runs after the global one. A user present in both sources therefore ends
            // with text built from MessagesController, which is blank if that user isn't loaded.
            ContactQuery contactQuery = (ContactQuery) combinedObj;

            ArrayList results = this.globalResults;
            Object existing = null;
            for (Object candidate : results) {
                if (((ContactQuery) candidate).userId == contactQuery.userId) {
                    existing = candidate;
                    break;
                }
            }
            if (existing == null) {
                results.add(contactQuery);
            } else {
                results.set(results.indexOf(existing), contactQuery);
            }
        }
        SwitchCallback switchCallback = new SwitchCallback(19, this);
        // Passes the untrimmed query, together with a callback bound to this adapter, to the
        // tracker over globalResults.
        this.resultsTracker.R(query, switchCallback);
    }

    @Override
    public final boolean isSelectable(ViewHolder viewHolder) {
        // Every search row can be selected.
        return true;
    }

    @Override
    public final int f() {
        // Counts the displayed contacts, not the candidates in globalResults.
        return this.contacts.size();
    }
}

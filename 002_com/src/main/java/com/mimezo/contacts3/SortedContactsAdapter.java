/*
 * Lists the account's contacts in the cache's online ordering, under one header row. The item list
 * starts with a SortBy entry and gains one Contact entry per contact. Each entry's type picks the
 * view built for it: a title header, a contact cell, or a loading view for any other type. Binding
 * maps list position to contact index by subtracting one for the header.
 */
package com.mimezo.contacts3;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.mimezo.adapters2.EnumListAdapter;
import com.mimezo.adapters2.TypedHolder;
import com.mimezo.animation.LoadingView;
import com.mimezo.cells.ContactItemView;
import com.mimezo.clicks.Theme;
import com.mimezo.collections.CollectionUtils;
import com.mimezo.collections.GestureExclusionRects;
import com.mimezo.collections.ListUtils;
import com.mimezo.collections.MathUtils;
import com.mimezo.contacts4.SortOrder;
import com.mimezo.formatting.ByteArrayFormatter;
import com.mimezo.groupcall4.ContactsCache;
import com.mimezo.iteration.ReasonIterator;
import com.mimezo.k1.ViewHolder;
import com.mimezo.messenger.R;
import com.mimezo.placeholder2.TitleHeaderView;
import com.mimezo.reasons.ReasonCollection;
import com.mimezo.schema.Contact;
import com.mimezo.schema.UserItem;
import com.mimezo.support.Strings2;
import com.mimezo.tasks2.MessagesController;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class SortedContactsAdapter extends EnumListAdapter {

    /**
     * Ordered list taken from the cache once, at construction, for SortOrder.ByOnline; later cache
     * changes aren't picked up here.
     */
    public final ArrayList contacts;
    public final Theme host;
    /**
     * Position read from the cache for the same ByOnline ordering.
     */
    public int sortIndex;
    public final int accountId;

    public SortedContactsAdapter(int accountId, ContactsCache contactsCache, Theme host) {
        // The type map is built by a static method because it is needed before any field is set.
        super(buildTypeMap());
        Intrinsics.checkNotNullParameter(contactsCache, "contactsCache");
        this.sortIndex = contactsCache.getSortIndex(SortOrder.ByOnline);
        this.accountId = accountId;
        this.host = host;
        this.contacts = contactsCache.getSortedContacts(SortOrder.ByOnline);
    }

    // Maps every list item type to itself.
    private static LinkedHashMap buildTypeMap() {
        ReasonCollection entries = ContactListItemType.entries;
        int capacity = MathUtils.mapCapacity(CollectionUtils.sizeOf(entries));
        // Uses a capacity of at least 16, whatever mapCapacity returns for the entry count.
        int size = capacity < 16 ? 16 : capacity;
        LinkedHashMap map = new LinkedHashMap<>(size);
        ReasonIterator iterator = new ReasonIterator(1, entries);
        while (iterator.hasNext()) {
            Object o;
            Object next = o = iterator.next();
            ByteArrayFormatter.put((Enum) o, map, next);
        }
        return map;
    }

    @Override
    public final void G(ViewHolder holder, int position) {
        View view = holder.a;
        Intrinsics.checkNotNullExpressionValue(view, "itemView");
        // Rows are told apart by their view class, not by position. The header always shows the
        // same sorted-by-last-seen text.
        if ((view instanceof TitleHeaderView)) {
            ((TitleHeaderView) view).setText(Strings2.getString(R.string.SortedByLastSeen));
        } else if ((view instanceof ContactItemView)) {
            // Subtracts one for the header, so position 3 reads contact index 2. getOrNull yields
            // null out of range, and the row is then left unbound.
            Contact contact = (Contact) ListUtils.getOrNull(position - 1, contacts);
            if (contact == null) {
                return;
            }
            UserItem user = MessagesController.getInstance(accountId).getUser(contact.userId);
            // A contact whose user isn't loaded in MessagesController leaves its row unbound.
            if (user == null) {
                return;
            }
            ((ContactItemView) view).setUser(user);
        }
    }

    @Override
    public final ArrayList createItems() {
        // The initial list holds only the header entry.
        return GestureExclusionRects.arrayListOf(new ContactListItemType[]{ContactListItemType.SortBy});
    }

    @Override
    public final TypedHolder createTypedHolder(ViewGroup parent, Enum type) {
        ContactListItemType contactListItemType = (ContactListItemType) type;
        Intrinsics.checkNotNullParameter(parent, "parent");
        Theme theme = this.host;
        View view;
        ContactListItemType holderType;
        // SortBy gets a header, Contact gets a contact cell, and every other type, including null,
        // falls through to a LoadingView.
        if (contactListItemType == ContactListItemType.SortBy) {
            Context context = parent.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
            TitleHeaderView titleHeaderView = new TitleHeaderView(context, theme);
            view = titleHeaderView;
        } else {
            if (contactListItemType == ContactListItemType.Contact) {
                Context context2 = parent.getContext();
                Intrinsics.checkNotNullExpressionValue(context2, "getContext(...)");
                ContactItemView contactItemView = new ContactItemView(this.accountId, context2, theme);
                view = contactItemView;
            } else {
                Context context3 = parent.getContext();
                Intrinsics.checkNotNullExpressionValue(context3, "getContext(...)");
                LoadingView loadingView = new LoadingView(context3, 8);
                view = loadingView;
            }
        }
        if (contactListItemType == null) {
            // A null type is recorded on the holder as Unknown.
            holderType = ContactListItemType.Unknown;
        } else {
            holderType = contactListItemType;
        }
        return new TypedHolder(view, holderType);
    }

    @Override
    public final boolean isSelectable(ViewHolder holder) {
        // Assumes every holder here is a TypedHolder; only Contact rows can be selected.
        Object type = ((TypedHolder) holder).type;
        return type == ContactListItemType.Contact;
    }

    /**
     * Builds a fresh list without touching items: three contacts give [SortBy, Contact, Contact,
     * Contact].
     */
    public final ArrayList buildContactItemList() {
        ArrayList result = createItems();
        for (Contact contact : (ArrayList<Contact>) this.contacts) {
            result.add(ContactListItemType.Contact);
        }
        return result;
    }

    public final void appendContactItems() {
        // Old size is the first new index; with one header entry and three contacts, this calls
        // D(1, 3).
        int i = this.items.size();
        for (Contact contact : (ArrayList<Contact>) this.contacts) {
            this.items.add(ContactListItemType.Contact);
        }
        D(i, this.items.size() - i);
    }
}

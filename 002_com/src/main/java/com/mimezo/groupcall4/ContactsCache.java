/*
 * Keeps one of two kinds of state in the same fields, and the constructor picks which: mode 1
 * holds one account's contacts in an id map plus two lists, each kept in its comparator's order,
 * while mode 0 holds a group call's participants keyed by peer and by source. In mode 1,
 * updateContacts takes a map from id to contact or null. For a single change it patches both lists
 * in place through removeContact and addContact; for several it rebuilds, re-sorts and diffs them
 * through dispatchDiff. Before each ContactsSnapshot is posted on the account's event bus, the
 * affected list's version is bumped through incrementVersion, so the snapshot carries the new
 * version. In mode 0, applyParticipants merges incoming participants, recounts those not marked
 * left and posts one participants-changed event per call.
 */
package com.mimezo.groupcall4;

import com.mimezo.bridge.PredicateAdapter;
import com.mimezo.groupcall.CallActionReference;
import com.mimezo.callbacks2.Extractor;
import com.mimezo.collections.GestureExclusionRects;
import com.mimezo.collections.ListUtils;
import com.mimezo.collections.SortUtils;
import com.mimezo.contacts4.ContactComparator;
import com.mimezo.contacts4.ContactRemovalFilter;
import com.mimezo.contacts4.ContactsDataSource;
import com.mimezo.contacts4.ContactsSnapshot;
import com.mimezo.contacts4.SortType;
import com.mimezo.core.ParcelRuntimeException;
import com.mimezo.diff.DiffCalculator;
import com.mimezo.diff.DiffResult;
import com.mimezo.diffstats.ChangeCounter;
import com.mimezo.events2.OnContactsChanged;
import com.mimezo.events2.OnGroupCallParticipantsChanged;
import com.mimezo.groupcall3.GetGroupParticipantsRequest;
import com.mimezo.listops.AddChange;
import com.mimezo.listops.ChangeAll;
import com.mimezo.listops.DiffChange;
import com.mimezo.listops.RemoveChange;
import com.mimezo.logging.BaseLogger;
import com.mimezo.logging.TaggedLogging;
import com.mimezo.core4.ToStringHelper;
import com.mimezo.rpc.RequestManager;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.schema.Contact;
import com.mimezo.schema.GroupCallParticipant;
import com.mimezo.schema.Peer;
import com.mimezo.schema.PeerUser;
import com.mimezo.settings2.ResultDiffCallback;
import com.mimezo.tasks.ResultCallback;
import com.mimezo.tasks2.AccountInstance;
import com.mimezo.messenger.BuildVars;
import com.mimezo.work.WorkSpecQueryLambda;

import j$.util.Collection$_EL;
import j$.util.Map$_EL;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

// Mode 0 caches group call participants, mode 1 caches sorted contacts.
public final class ContactsCache implements TaggedLogging {
    /**
     * Mode 1: the ContactComparator that orders byNameList. Mode 0: an empty LinkedHashMap.
     */
    public final Object byNameComparator;
    /**
     * Mode 1: the ArrayList ordered by byNameComparator and addressed by sort ordinal 0. Mode 0:
     * the CallActionReference told when a participant's raiseHandRating goes from null to set.
     */
    public final Serializable byNameList;
    /**
     * Mode 1: the ContactComparator that orders byOnlineList. Mode 0: an empty LinkedHashMap.
     */
    public final Object byOnlineComparator;
    /**
     * Mode 1: the ArrayList ordered by byOnlineComparator, addressed by ordinal 1. Mode 0: a
     * LinkedHashMap from Peer to the latest GroupCallParticipant for that peer.
     */
    public final Object byOnlineList;
    /**
     * Mode 1: a HashMap from Long user id to Contact, the source of previous values in
     * updateContacts. Mode 0: a LinkedHashMap from participant source to participant.
     */
    public final HashMap contactsById;
    /**
     * A ContactsDataSource in mode 1 (carried in each snapshot), a GroupCallManager in mode 0
     * (supplies the event bus, call data and account).
     */
    public final Object dataSource;
    public final int mode;
    /**
     * Picks the AccountInstance whose event bus receives mode 1 events; it stays -1 in mode 0.
     */
    public int accountId = -1;
    /**
     * Mode 1: version of the ordinal-0 list. Mode 0: counts applyParticipants calls and is sent in
     * each participants event.
     */
    public int versionByName = 0;
    /**
     * Mode 1: version of the ordinal-1 list. Mode 0: overwritten with the number of participants
     * not marked left.
     */
    public int versionByOnline = 0;
    /**
     * Mode 1: the log tag string returned by getTag. Mode 0: the CallActionReference told about
     * the local user's own participant record.
     */
    public final Serializable tag;

    @Override // com.mimezo.logging.TaggedLogging
    public final BaseLogger asLogger() {
        switch (this.mode) {
            case 0:
                return ToStringHelper.loggerFor(this);
            default:
                return ToStringHelper.loggerFor(this);
        }
    }

    /**
     * The list must already be sorted by comparator for the binary search. Only a contact the list
     * already holds is left out (no version change, no event); one that ranks equal to another
     * contact goes at that one's place.
     */
    public void addContact(Contact contact, SortType sortType, ArrayList list, Comparator comparator) {
        if (BuildVars.LOGS_ENABLED) {
            ToStringHelper.loggerFor(this).debug("addContact " + contact + " sorted " + sortType);
        }
        Intrinsics.checkNotNullParameter(list, "<this>");
        Intrinsics.checkNotNullParameter(comparator, "comparator");
        int size = list.size();
        // Passes the list size as both arguments, so the search range is the whole list.
        GestureExclusionRects.checkIndex(list.size(), size);
        int i = size - 1;
        int i2 = 0;
        int i3 = -1;
        while (true) {
            // The search window is empty, so the contact is absent; the negative code -(low+1)
            // carries the insertion point. Example: with ranks [A, C, E] and D, mid 1 (C < D)
            // moves low to 2, mid 2 (E > D) moves high to 1, and the code -3 becomes index 2.
            if (i2 > i) {
                i3 = -(i2 + 1);
                break;
            }
            int i4 = (i2 + i) >>> 1;
            int compare = comparator.compare(list.get(i4), contact);
            if (compare < 0) {
                i2 = i4 + 1;
            } else if (compare <= 0) {
                i3 = i4;
                break;
            } else {
                i = i4 - 1;
            }
        }
        // Only an absent contact is inserted, at its insertion point or beside an equal-ranking one
        Integer valueOf = i3 < 0 ? Integer.valueOf(-i3 - 1) : (list.contains(contact) ? null : Integer.valueOf(i3));
        if (valueOf != null) {
            list.add(valueOf.intValue(), contact);
            // The version is bumped before the snapshot is built, so the event carries the new
            // version together with the insertion index.
            incrementVersion(sortType);
            ContactsSnapshot contactsSnapshot = new ContactsSnapshot(getVersion(sortType), new AddChange(valueOf), (ContactsDataSource) this.dataSource, sortType);
            AccountInstance.getInstance(this.accountId).getEventBus().post(new OnContactsChanged(contactsSnapshot));
        }
    }

    /**
     * Mode 0 only. Each incoming participant replaces the stored one for its peer and for its
     * source, so later entries in the list win for duplicates.
     */
    public void applyParticipants(ArrayList arrayList) {
        GroupCallManager groupCallManager = (GroupCallManager) this.dataSource;
        LinkedHashMap linkedHashMap = (LinkedHashMap) this.byOnlineList;
        for (GroupCallParticipant groupCallParticipant : (ArrayList<GroupCallParticipant>) arrayList) {
            boolean self = groupCallParticipant.self;
            Peer peer = groupCallParticipant.peer;
            // Self participants are forwarded to the tag callback before the maps are updated.
            if (self) {
                ((CallActionReference) this.tag).onParticipant(groupCallParticipant);
            }
            GroupCallParticipant groupCallParticipant2 = (GroupCallParticipant) linkedHashMap.get(peer);
            // Fires only when a participant already known for this peer goes from no
            // raiseHandRating to one. A peer first seen with a rating set does not trigger it,
            // because it has no previous entry.
            if (groupCallParticipant2 != null && groupCallParticipant2.raiseHandRating == null && groupCallParticipant.raiseHandRating != null) {
                ((CallActionReference) this.byNameList).onParticipant(groupCallParticipant);
            }
            linkedHashMap.put(peer, groupCallParticipant);
            ((LinkedHashMap) this.contactsById).put(groupCallParticipant.source, groupCallParticipant);
        }
        // An empty map skips the loop and leaves the count at zero.
        boolean empty = linkedHashMap.isEmpty();
        int i = 0;
        if (!empty) {
            for (Map.Entry entry : (Set<Map.Entry>) linkedHashMap.entrySet()) {
                if (!((GroupCallParticipant) entry.getValue()).left) {
                    i++;
                }
            }
        }
        // The count covers every stored participant, not just this batch. For example, three
        // stored entries with one marked left give 2.
        this.versionByOnline = i;
        this.versionByName++;
        // The event carries only this batch, not the full map, together with the bumped counter
        // and the call id.
        groupCallManager.getEventBus().post(new OnGroupCallParticipantsChanged(this.versionByName, groupCallManager.callData.id, arrayList));
    }

    /**
     * Empties both lists and the id map without bumping versions or posting an event, so
     * subscribers are not told.
     */
    public void clear() {
        if (BuildVars.LOGS_ENABLED) {
            ToStringHelper.loggerFor(this).debug("clear");
        }
        ((ArrayList) this.byNameList).clear();
        ((ArrayList) this.byOnlineList).clear();
        this.contactsById.clear();
    }

    /**
     * Mode 1 helper used after a re-sort. It counts the edits between the old and new list and
     * picks how to announce them.
     */
    public void dispatchDiff(ArrayList oldItems, ArrayList newItems, SortType sortType) {
        if (BuildVars.LOGS_ENABLED) {
            ToStringHelper.loggerFor(this).debug("contacts sorted " + sortType + " calculate diff");
        }
        Intrinsics.checkNotNullParameter(newItems, "newItems");
        DiffResult calculateDiff = DiffCalculator.calculateDiff(new ResultDiffCallback(oldItems, newItems, 1), true);
        ChangeCounter changeCounter = new ChangeCounter();
        calculateDiff.dispatchUpdatesTo(changeCounter);
        int i = changeCounter.count;
        // More than ten edits are collapsed into one ChangeAll event. For example, 11 edits give
        // ChangeAll, while 3 give a DiffChange carrying the computed diff.
        if (i > 10) {
            if (BuildVars.LOGS_ENABLED) {
                ToStringHelper.loggerFor(this).debug("contacts sorted " + sortType + " has diff with changes count > 10, apply Changes.All");
            }
            notifyChangeAll(sortType);
            return;
        }
        if (i > 0) {
            if (BuildVars.LOGS_ENABLED) {
                ToStringHelper.loggerFor(this).debug("contacts sorted " + sortType + " updated (updates count = " + i + ")");
            }
            incrementVersion(sortType);
            ContactsSnapshot contactsSnapshot = new ContactsSnapshot(getVersion(sortType), new DiffChange(calculateDiff), (ContactsDataSource) this.dataSource, sortType);
            AccountInstance.getInstance(this.accountId).getEventBus().post(new OnContactsChanged(contactsSnapshot));
            return;
        }
        // No edits means no version bump and no event.
        if (BuildVars.LOGS_ENABLED) {
            ToStringHelper.loggerFor(this).debug("contacts sorted " + sortType + " have not changes");
        }
    }

    /**
     * Asks the server for participants by ssrc, with the request limit set to the number of ssrcs.
     * The reply goes to onSsrcFetched through a ResultCallback tied to this cache.
     */
    public void fetchParticipantsBySsrcs(ArrayList ssrcs, Extractor onSsrcFetched) {
        GroupCallManager groupCallManager = (GroupCallManager) this.dataSource;
        GetGroupParticipantsRequest getGroupParticipantsRequest = new GetGroupParticipantsRequest(groupCallManager.callData, new ArrayList(), ssrcs, "", ssrcs.size());
        if (BuildVars.LOGS_ENABLED) {
            ToStringHelper.loggerFor(this).debug("Fetching group call participants by ssrcs...");
        }
        RequestManager.getInstance(groupCallManager.accountId).sendRequest(getGroupParticipantsRequest, new ResultCallback(onSsrcFetched, 20, this), 0);
    }

    /**
     * Maps sort ordinal 0 to versionByName and 1 to versionByOnline; any other ordinal throws.
     */
    public int getVersion(SortType sortType) {
        int ordinal = sortType.ordinal();
        if (ordinal != 0) {
            if (ordinal == 1) {
                return this.versionByOnline;
            }
            throw new ParcelRuntimeException(6);
        }
        return this.versionByName;
    }

    /**
     * Same ordinal mapping as getVersion. Callers bump first and then read the version into a
     * snapshot.
     */
    public void incrementVersion(SortType sortType) {
        int ordinal = sortType.ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                throw new ParcelRuntimeException(6);
            }
            this.versionByOnline++;
            if (BuildVars.LOGS_ENABLED) {
                ToStringHelper.loggerFor(this).debug("set versionByOnline = " + this.versionByOnline);
                return;
            }
            return;
        }
        this.versionByName++;
        if (BuildVars.LOGS_ENABLED) {
            ToStringHelper.loggerFor(this).debug("set versionByName = " + this.versionByName);
        }
    }

    /**
     * One version bump for a whole-list replacement; subscribers get no index details.
     */
    public void notifyChangeAll(SortType sortType) {
        if (BuildVars.LOGS_ENABLED) {
            ToStringHelper.loggerFor(this).debug("notifyChangeAll sorted " + sortType);
        }
        incrementVersion(sortType);
        ContactsSnapshot contactsSnapshot = new ContactsSnapshot(getVersion(sortType), ChangeAll.INSTANCE, (ContactsDataSource) this.dataSource, sortType);
        AccountInstance.getInstance(this.accountId).getEventBus().post(new OnContactsChanged(contactsSnapshot));
    }

    /**
     * Matches by userId rather than equals, so a stale Contact object whose sort fields have since
     * changed is still found. Only the first match is removed.
     */
    public void removeContact(Contact contact, SortType sortType, ArrayList list) {
        if (BuildVars.LOGS_ENABLED) {
            ToStringHelper.loggerFor(this).debug("removeContact " + contact + " sorted " + sortType);
        }
        Iterator it = list.iterator();
        int i = 0;
        Integer num = null;
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            if (((Contact) it.next()).userId == contact.userId) {
                num = Integer.valueOf(i);
                break;
            }
            i++;
        }
        // A contact not in the list leaves the version and events untouched.
        if (num == null || num.intValue() == -1) {
            return;
        }
        list.remove(num.intValue());
        incrementVersion(sortType);
        ContactsSnapshot contactsSnapshot = new ContactsSnapshot(getVersion(sortType), new RemoveChange(num.intValue()), (ContactsDataSource) this.dataSource, sortType);
        AccountInstance.getInstance(this.accountId).getEventBus().post(new OnContactsChanged(contactsSnapshot));
    }

    /**
     * Scans adjacent pairs and stops at the first one out of order. Example: [1, 3, 2] fails at
     * index 1, since 3 > 2, and triggers a full sort. A list of zero or one elements, or one
     * already in order, posts nothing.
     */
    public void resortIfNeeded(SortType sortType, Comparator comparator) {
        if (BuildVars.LOGS_ENABLED) {
            ToStringHelper.loggerFor(this).debug("contactsMaybeChanged sorted " + sortType);
        }
        ArrayList sorted = getSortedList(sortType);
        Intrinsics.checkNotNullParameter(sorted, "<this>");
        Intrinsics.checkNotNullParameter(comparator, "comparator");
        int size = sorted.size();
        int i = 0;
        while (true) {
            if (i >= size) {
                if (BuildVars.LOGS_ENABLED) {
                    ToStringHelper.loggerFor(this).debug("contacts sorted " + sortType + " have not changes");
                    return;
                }
                return;
            }
            int i2 = i + 1;
            // The size-1 bound keeps the last element from being compared past the end.
            if (i < sorted.size() - 1 && comparator.compare(sorted.get(i), sorted.get(i2)) > 0) {
                if (BuildVars.LOGS_ENABLED) {
                    ToStringHelper.loggerFor(this).debug("contacts sorted " + sortType + " apply sorting");
                }
                // The copy is taken before sorting in place so dispatchDiff can compare old and
                // new order.
                ArrayList arrayList = new ArrayList(sorted);
                SortUtils.sort(sorted, comparator);
                dispatchDiff(arrayList, sorted, sortType);
                return;
            }
            i = i2;
        }
    }

    /**
     * Each key is a user id; a null value means that contact is removed. Mode 1 only, since it
     * casts the fields to ArrayList and ContactComparator.
     */
    public void updateContacts(HashMap changes) {
        ContactComparator contactComparator = (ContactComparator) this.byOnlineComparator;
        ContactComparator contactComparator2 = (ContactComparator) this.byNameComparator;
        ArrayList arrayList = (ArrayList) this.byOnlineList;
        ArrayList arrayList2 = (ArrayList) this.byNameList;
        Intrinsics.checkNotNullParameter(changes, "changes");
        if (BuildVars.LOGS_ENABLED) {
            ToStringHelper.loggerFor(this).debug("applyContactsUpdates raw contacts: " + changes.size());
        }
        if (changes.isEmpty()) {
            return;
        }
        SortType sortType = SortType.ByName;
        SortType sortType2 = SortType.ByOnline;
        HashMap hashMap = this.contactsById;
        // A single change takes the incremental path: each remove or add posts its own precise
        // event per list instead of a diff.
        if (changes.size() == 1) {
            Set entries = changes.entrySet();
            Intrinsics.checkNotNullExpressionValue(entries, "<get-entries>(...)");
            Object first = ListUtils.first(entries);
            Intrinsics.checkNotNullExpressionValue(first, "first(...)");
            Map.Entry entry = (Map.Entry) first;
            Contact contact = (Contact) entry.getValue();
            if (contact != null) {
                Contact previous = (Contact) hashMap.put(entry.getKey(), contact);
                // The previous Contact is removed from both lists before the new one is added, so
                // an updated contact is not left twice in either list.
                if (previous != null) {
                    removeContact(previous, sortType, arrayList2);
                    removeContact(previous, sortType2, arrayList);
                }
                addContact(contact, sortType, arrayList2, contactComparator2);
                addContact(contact, sortType2, arrayList, contactComparator);
                return;
            } else {
                Contact contact2 = (Contact) hashMap.remove(entry.getKey());
                if (contact2 != null) {
                    removeContact(contact2, sortType, arrayList2);
                    removeContact(contact2, sortType2, arrayList);
                    return;
                }
                return;
            }
        }
        // Copies taken before any edit become the old side of the diffs posted at the end.
        ArrayList arrayList3 = new ArrayList(arrayList2);
        ArrayList arrayList4 = new ArrayList(arrayList);
        arrayList2.ensureCapacity(changes.size());
        arrayList.ensureCapacity(changes.size());
        for (Map.Entry entry2 : (Set<Map.Entry>) changes.entrySet()) {
            long longValue = ((Number) entry2.getKey()).longValue();
            Contact contact3 = (Contact) entry2.getValue();
            // Removing first and then putting back a non-null value means that entries with a null
            // value only leave the id map in this loop. The list filters below run over the whole
            // change map.
            Contact contact4 = (Contact) hashMap.remove(Long.valueOf(longValue));
            if (contact3 != null) {
                hashMap.put(Long.valueOf(longValue), contact3);
                if (contact4 != null) {
                    // Stale list entries are dropped by a filter built from the id only for ids
                    // that were already known, so a brand-new contact is simply appended.
                    Collection$_EL.removeIf(arrayList2, new PredicateAdapter(4, new WorkSpecQueryLambda(longValue, 2)));
                    Collection$_EL.removeIf(arrayList, new PredicateAdapter(5, new WorkSpecQueryLambda(longValue, 3)));
                }
                arrayList2.add(contact3);
                arrayList.add(contact3);
            }
        }
        Collection$_EL.removeIf(arrayList2, new PredicateAdapter(6, new ContactRemovalFilter(changes, 0)));
        Collection$_EL.removeIf(arrayList, new PredicateAdapter(7, new ContactRemovalFilter(changes, 1)));
        // Appended contacts sit at the end until these sorts restore each list's order, which
        // dispatchDiff then announces as one DiffChange or ChangeAll per list.
        SortUtils.sort(arrayList2, contactComparator2);
        SortUtils.sort(arrayList, contactComparator);
        dispatchDiff(arrayList3, arrayList2, sortType);
        dispatchDiff(arrayList4, arrayList, sortType2);
    }

    /**
     * Mode 0 constructor: fields hold participant maps and callbacks. accountId stays -1 and both
     * counters start at zero.
     */
    public ContactsCache(GroupCallManager groupCallManager, CallActionReference callActionReference, CallActionReference callActionReference2) {
        this.dataSource = groupCallManager;
        this.tag = callActionReference;
        this.byNameList = callActionReference2;
        this.byOnlineList = new LinkedHashMap();
        this.contactsById = new LinkedHashMap();
        this.byNameComparator = new LinkedHashMap();
        this.byOnlineComparator = new LinkedHashMap();
        this.mode = 0;
    }

    public ArrayList getSortedList(SortType sortType) {
        Intrinsics.checkNotNullParameter(sortType, "sortType");
        int ordinal = sortType.ordinal();
        if (ordinal == 0) {
            return (ArrayList) this.byNameList;
        }
        if (ordinal == 1) {
            return (ArrayList) this.byOnlineList;
        }
        throw new ParcelRuntimeException(6);
    }

    /**
     * Mode 1 constructor: empty lists and id map. The comparators receive this cache, and the tag
     * string embeds the account id and data source.
     */
    public ContactsCache(int i, ContactsDataSource contactsDataSource) {
        this.mode = 1;
        this.accountId = i;
        this.dataSource = contactsDataSource;
        this.tag = "ContactsCache(" + i + ") " + contactsDataSource;
        this.byNameList = new ArrayList();
        this.byOnlineList = new ArrayList();
        this.contactsById = new HashMap();
        this.byNameComparator = new ContactComparator(this, 0);
        this.byOnlineComparator = new ContactComparator(this, 1);
    }

    public GroupCallParticipant getParticipantById(long j) {
        // A fresh PeerUser finds an entry only if its equals and hashCode agree with the Peer keys
        // stored by applyParticipants. It returns null when nothing matches.
        return (GroupCallParticipant) Map$_EL.getOrDefault((LinkedHashMap) this.byOnlineList, new PeerUser(j), null);
    }

    @Override // com.mimezo.logging.TaggedLogging
    public final String getTag() {
        switch (this.mode) {
            case 0:
                return "GroupCallParticipants";
            default:
                return (String) this.tag;
        }
    }
}

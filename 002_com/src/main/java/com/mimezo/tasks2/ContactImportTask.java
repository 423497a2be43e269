/*
 * Reconciles the device phone book with a cached copy of contacts and, when enabled, with the
 * server's contact list, then either finishes locally or imports new and changed phones. run
 * indexes the cache by phone, reads the phone book, and groups its entries by the last seven phone
 * characters and by the first letter of the name. Each phone-book entry is matched to a cached
 * entry, and matched phones or whole entries are removed from cachedContacts in place. Phones that
 * need importing become InputPhoneContact objects. The outcome goes to TranslationStateUpdater, to
 * ContactImportTask2, or to batched ImportContactsRequest calls whose callbacks share the phone
 * book, the index maps and one completion flag.
 */
package com.mimezo.tasks2;

import com.mimezo.messenger.BuildVars;
import android.text.TextUtils;
import android.util.SparseArray;

import com.mimezo.contacts.ImportContactsRequest;
import com.mimezo.network.ConnectionManager;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.schema.Contact;
import com.mimezo.schema.InputPhoneContact;
import com.mimezo.schema.UserItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class ContactImportTask implements Runnable {
    public final NameFormatter store;
    /**
     * Uses the same keys as the phone-book map, with DialogDraft values; run removes entries and
     * per-phone items from this map, so the caller's map changes in place.
     */
    public final HashMap cachedContacts;
    /**
     * When false, run calls prepareContactsRead before reading the phone book; it is also
     * forwarded to ContactImportTask2.
     */
    public final boolean fromCache;
    /**
     * Gates every comparison with the server's contacts and the import itself; when false, nothing
     * is sent and the phone book is cached and passed to TranslationStateUpdater with mode 2.
     */
    public final boolean hasPhoneBook;
    /**
     * When true, the unchanged-contacts early return is skipped; it also enters the batch mode 2
     * check and is forwarded to every follow-up task.
     */
    public final boolean forceSync;
    /**
     * Read only when the cache is empty: if true, every phone is queued for import without any
     * server lookup.
     */
    public final boolean notifyOnly;
    /**
     * Enables a non-zero batch mode, which hands the work to ContactImportTask2 instead of
     * importing here.
     */
    public final boolean allowBatch;
    /**
     * When true and the batch mode is 0, no import request is sent and TranslationStateUpdater
     * runs with mode 0 instead.
     */
    public final boolean showProgress;

    public ContactImportTask(NameFormatter store, HashMap cachedContacts, boolean fromCache, boolean hasPhoneBook, boolean forceSync, boolean notifyOnly, boolean allowBatch, boolean showProgress) {
        this.store = store;
        this.cachedContacts = cachedContacts;
        this.fromCache = fromCache;
        this.hasPhoneBook = hasPhoneBook;
        this.forceSync = forceSync;
        this.notifyOnly = notifyOnly;
        this.allowBatch = allowBatch;
        this.showProgress = showProgress;
    }

    @Override
    public final void run() {
        // b through b6 follow the field order fromCache, hasPhoneBook, forceSync, notifyOnly,
        // allowBatch, showProgress.
        NameFormatter nameFormatter = store;
        HashMap contactsMap = cachedContacts;
        boolean b = fromCache;
        boolean b2 = hasPhoneBook;
        boolean b3 = forceSync;
        boolean b4 = notifyOnly;
        boolean b5 = allowBatch;
        boolean b6 = showProgress;
        // Reverse index from each cached phone in reactions to its cached entry; if two cached
        // entries share a phone, the one iterated last wins.
        HashMap cachedPhonesMap = new HashMap();
        for (Map.Entry cachedEntry : (Set<Map.Entry>) contactsMap.entrySet()) {
            DialogDraft draft = (DialogDraft) cachedEntry.getValue();
            for (int i = 0; i < draft.reactions.size(); i++) {
                cachedPhonesMap.put((String) draft.reactions.get(i), draft);
            }
        }

        if (BuildVars.LOGS_ENABLED) {
            Logger2.debug("start read contacts from phone");
        }

        if (!b) {
            nameFormatter.prepareContactsRead();
        }

        HashMap phoneBook = nameFormatter.readContactsFromPhoneBook();
        HashMap byFirstLetter = new HashMap();
        HashMap byLastSeven = new HashMap();
        ArrayList sectionHeaders = new ArrayList();

        for (Map.Entry phoneEntry : (Set<Map.Entry>) phoneBook.entrySet()) {
            DialogDraft draft = (DialogDraft) phoneEntry.getValue();
            for (int i = 0; i < draft.reactions.size(); i++) {
                String phone = (String) draft.reactions.get(i);
                // Key is the last seven characters of the phone, or the whole phone when it is
                // shorter: "79161234567" gives "1234567", while "12345" stays "12345"; later
                // entries with the same suffix overwrite earlier ones.
                int endIdx = phone.length() - 7;
                byLastSeven.put(phone.substring(Math.max(0, endIdx)), draft);
            }

            // The section letter comes from the first character of subtitle, then of preview, else
            // "#"; sectionHeaders gets each letter once, in the order HashMap iteration first
            // meets it.
            String firstChar = "#";
            if (!TextUtils.isEmpty(draft.subtitle)) {
                firstChar = draft.subtitle.substring(0, 1);
            } else if (!TextUtils.isEmpty(draft.preview)) {
                firstChar = draft.preview.substring(0, 1);
            }

            ArrayList section = (ArrayList) byFirstLetter.get(firstChar);
            if (section == null) {
                section = new ArrayList();
                byFirstLetter.put(firstChar, section);
                sectionHeaders.add(firstChar);
            }
            section.add(draft);
        }

        // Maps every phone-book phone seen by the cache-matching loops to its phone-book entry; it
        // stays empty when the cache starts empty.
        HashMap processedPhones = new HashMap();
        // Taken before any removal, so the later unchanged check compares the original cache size
        // with the phone-book size.
        int cachedCount = contactsMap.size();
        ArrayList contactsToImport = new ArrayList();
        // newContactsCount counts phones that the server lacks or whose server user is not loaded;
        // serverContactsInPhonebook counts phones the server knows by the full phone or by the
        // seven-character suffix.
        int newContactsCount;
        int serverContactsInPhonebook;
        if (!contactsMap.isEmpty()) {
            newContactsCount = 0;
            serverContactsInPhonebook = 0;
            for (Map.Entry phoneEntry : (Set<Map.Entry>) phoneBook.entrySet()) {
                String phoneKey = (String) phoneEntry.getKey();
                DialogDraft phoneDraft = (DialogDraft) phoneEntry.getValue();

                // Look the contact up by key first, then by any of its phones
                DialogDraft cachedDraft = (DialogDraft) contactsMap.get(phoneKey);
                if (cachedDraft == null) {
                    for (int j = 0; j < phoneDraft.reactions.size(); j++) {
                        cachedDraft = (DialogDraft) cachedPhonesMap.get(phoneDraft.reactions.get(j));
                        if (cachedDraft != null) {
                            // Switching to the cached entry's title makes the later
                            // contactsMap.remove use that title as the key instead of the
                            // phone-book key.
                            phoneKey = cachedDraft.title;
                            break;
                        }
                    }
                }

                // Carries the cached unreadCount over to the fresh phone-book entry.
                if (cachedDraft != null) {
                    phoneDraft.unreadCount = cachedDraft.unreadCount;
                }

                // A name counts as changed only when the phone book has a non-empty value that
                // differs from the cached one: cached "Ann"/"Lee" against phone-book ""/"Lee" is
                // not a change.
                boolean nameChanged = cachedDraft != null && (!TextUtils.isEmpty(phoneDraft.subtitle) && !cachedDraft.subtitle.equals(phoneDraft.subtitle)
                        || !TextUtils.isEmpty(phoneDraft.preview) && !cachedDraft.preview.equals(phoneDraft.preview));

                // Same entry and same name: each phone keeps its cached data if it was cached
                // before, and only new phones or phones whose name must reach the server are
                // queued. The loop bound is items, but reactions is read at the same k, so both
                // lists must be the same length.
                if (cachedDraft != null && !nameChanged) {
                    for (int k = 0; k < phoneDraft.items.size(); k++) {
                        String phone = (String) phoneDraft.reactions.get(k);
                        String phoneSuffix = phone.substring(Math.max(0, phone.length() - 7));
                        processedPhones.put(phone, phoneDraft);

                        int idx = cachedDraft.reactions.indexOf(phone);
                        boolean nameMissing = false;
                        if (b2) {
                            Contact serverContact = (Contact) nameFormatter.contactsByPhone.get(phone);
                            if (serverContact != null) {
                                UserItem userItem = nameFormatter.getMessagesController().getUser(serverContact.userId);
                                if (userItem != null) {
                                    serverContactsInPhonebook++;
                                    // A server user with neither a first nor a last name, while
                                    // the phone book has one, forces idx to -1 so that the phone
                                    // is imported again to send the name.
                                    if (TextUtils.isEmpty(userItem.firstName) && TextUtils.isEmpty(userItem.lastName) && (!TextUtils.isEmpty(phoneDraft.subtitle) || !TextUtils.isEmpty(phoneDraft.preview))) {
                                        nameMissing = true;
                                        idx = -1;
                                    }
                                }
                            } else {
                                if (nameFormatter.contactsByShortPhone.containsKey(phoneSuffix)) {
                                    serverContactsInPhonebook++;
                                }
                            }
                        }

                        // The phone was cached: reuse its mentions value, then remove it at the
                        // same index from the four parallel lists of the cached entry, so only
                        // unmatched phones stay there.
                        if (idx != -1) {
                            phoneDraft.mentions.set(k, cachedDraft.mentions.get(idx));
                            cachedDraft.items.remove(idx);
                            cachedDraft.reactions.remove(idx);
                            cachedDraft.mentions.remove(idx);
                            cachedDraft.attachments.remove(idx);
                        } else if (b2) {
                            // When nameMissing is true, the import is already decided, so the
                            // server name checks are skipped.
                            if (!nameMissing) {
                                Contact serverContact = (Contact) nameFormatter.contactsByPhone.get(phone);
                                if (serverContact != null) {
                                    UserItem userItem = nameFormatter.getMessagesController().getUser(serverContact.userId);
                                    // The server knows the phone but its user is not loaded, so
                                    // the phone is counted as new and imported.
                                    if (userItem == null) {
                                        newContactsCount++;
                                    } else {
                                        serverContactsInPhonebook++;
                                        String firstName = userItem.firstName;
                                        if (firstName == null) {
                                            firstName = "";
                                        }

                                        String lastName = userItem.lastName;
                                        if (lastName == null) {
                                            lastName = "";
                                        }

                                        // The import is skipped when the server names match the
                                        // phone book (null server names become "" and match empty
                                        // phone-book names) or when the phone book has no name to
                                        // send.
                                        if (firstName.equals(phoneDraft.subtitle) && lastName.equals(phoneDraft.preview)) {
                                            continue;
                                        }
                                        if (TextUtils.isEmpty(phoneDraft.subtitle) && TextUtils.isEmpty(phoneDraft.preview)) {
                                            continue;
                                        }
                                    }
                                } else if (nameFormatter.contactsByShortPhone.containsKey(phoneSuffix)) {
                                    serverContactsInPhonebook++;
                                }
                            }

                            // Packs the phone index into the high 32 bits and the entry's sequence
                            // into the low bits: k = 1 and sequence = 5 give 4294967301.
                            long sequence = ((long) k << 32) | phoneDraft.sequence;
                            InputPhoneContact inputContact = new InputPhoneContact();
                            inputContact.clientId = sequence;

                            String firstName = phoneDraft.subtitle;
                            // These Kotlin checks throw if the phone book gave a null first name,
                            // last name or phone.
                            Intrinsics.checkNotNullParameter(firstName, "<set-?>");
                            inputContact.firstName = firstName;

                            String lastName = phoneDraft.preview;
                            Intrinsics.checkNotNullParameter(lastName, "<set-?>");
                            inputContact.lastName = lastName;

                            String rawPhone = (String) phoneDraft.items.get(k);
                            Intrinsics.checkNotNullParameter(rawPhone, "<set-?>");
                            inputContact.phone = rawPhone;

                            contactsToImport.add(inputContact);
                        }
                    }

                    // The cached entry leaves the map only once every cached phone has matched; an
                    // entry with phones left over stays in contactsMap.
                    if (cachedDraft.items.isEmpty()) {
                        contactsMap.remove(phoneKey);
                    }
                } else {
                    // New entry or changed name: each phone is a candidate unless its cached
                    // mentions value is 1, which skips it even when the name changed.
                    for (int k = 0; k < phoneDraft.items.size(); k++) {
                        String phone = (String) phoneDraft.reactions.get(k);
                        phone.substring(Math.max(0, phone.length() - 7), phone.length());
                        processedPhones.put(phone, phoneDraft);
                        if (cachedDraft != null) {
                            int idx = cachedDraft.reactions.indexOf(phone);
                            if (idx != -1) {
                                Integer mentionMode = (Integer) cachedDraft.mentions.get(idx);
                                phoneDraft.mentions.set(k, mentionMode);
                                if (mentionMode == 1) {
                                    continue;
                                }
                            }
                        }

                        if (b2) {
                            // A changed name imports the phone whatever the server state;
                            // otherwise a phone the server already has is only counted.
                            if (!nameChanged) {
                                if (nameFormatter.contactsByPhone.containsKey(phone)) {
                                    ++serverContactsInPhonebook;
                                    continue;
                                }

                                ++newContactsCount;
                            }

                            long clientId = ((long) k << 32) | phoneDraft.sequence;
                            InputPhoneContact inputContact = new InputPhoneContact();
                            inputContact.clientId = clientId;

                            String firstName = phoneDraft.subtitle;
                            Intrinsics.checkNotNullParameter(firstName, "<set-?>");
                            inputContact.firstName = firstName;

                            String lastName = phoneDraft.preview;
                            Intrinsics.checkNotNullParameter(lastName, "<set-?>");
                            inputContact.lastName = lastName;

                            String rawPhone = (String) phoneDraft.items.get(k);
                            Intrinsics.checkNotNullParameter(rawPhone, "<set-?>");
                            inputContact.phone = rawPhone;

                            contactsToImport.add(inputContact);
                        }
                    }

                    // An entry with a changed name is dropped from the cache whole, whatever
                    // phones it held.
                    if (cachedDraft != null) {
                        contactsMap.remove(phoneKey);
                    }
                }
            }

            // Nothing changed when no cached entries are left, nothing is queued and the counts
            // match; the return comes before any follow-up task, and forceSync prevents it.
            if (!b3 && contactsMap.isEmpty() && contactsToImport.isEmpty()) {
                if (cachedCount == phoneBook.size()) {
                    if (BuildVars.LOGS_ENABLED) {
                        Logger2.debug("contacts not changed!");
                    }
                    return;
                }
            }

            // Cached entries are left over but nothing is to be imported: the fresh phone book is
            // written to storage here, and the later path only posts TranslationStateUpdater mode
            // 1.
            if (b2 && !contactsMap.isEmpty() && !phoneBook.isEmpty() && contactsToImport.isEmpty()) {
                nameFormatter.getMessagesStorage().putCachedPhoneBook(phoneBook, false);
            }
        } else if (b2) {
            serverContactsInPhonebook = 0;
            for (Map.Entry phoneEntry : (Set<Map.Entry>) phoneBook.entrySet()) {
                DialogDraft phoneDraft = (DialogDraft) phoneEntry.getValue();
                String phoneKey = (String) phoneEntry.getKey();

                for (int k = 0; k < phoneDraft.items.size(); ++k) {
                    boolean shouldAdd = true;
                    // With notifyOnly set, shouldAdd stays true and every phone is imported
                    // without lookups.
                    if (!b4) {
                        String phone = (String) phoneDraft.reactions.get(k);
                        String phoneSuffix = phone.substring(Math.max(0, phone.length() - 7), phone.length());
                        Contact serverContact = (Contact) nameFormatter.contactsByPhone.get(phone);
                        if (serverContact != null) {
                            UserItem userItem = nameFormatter.getMessagesController().getUser(serverContact.userId);
                            if (userItem == null) {
                                shouldAdd = true;
                            } else {
                                ++serverContactsInPhonebook;
                                shouldAdd = false;
                                String firstName = userItem.firstName;
                                if (firstName == null) {
                                    firstName = "";
                                }

                                String lastName = userItem.lastName;
                                if (lastName == null) {
                                    lastName = "";
                                }

                                // A known user is imported again only when a name differs and the
                                // phone book has some name: server "Ann"/"" against phone-book
                                // "Ann"/"Lee" imports, against ""/"" it does not.
                                if (!firstName.equals(phoneDraft.subtitle) || !lastName.equals(phoneDraft.preview)) {
                                    if (TextUtils.isEmpty(phoneDraft.subtitle) && TextUtils.isEmpty(phoneDraft.preview)) {
                                        shouldAdd = false;
                                    } else {
                                        shouldAdd = true;
                                    }
                                }
                            }
                        } else {
                            // A phone the server lacks by its full value is always imported, and
                            // is counted as known only when its seven-character suffix matches.
                            if (nameFormatter.contactsByShortPhone.containsKey(phoneSuffix)) {
                                ++serverContactsInPhonebook;
                            }
                            shouldAdd = true;
                        }
                    }

                    if (shouldAdd) {
                        long packedClientId = (long) k << 32 | phoneDraft.sequence;
                        InputPhoneContact newPhoneContact = new InputPhoneContact();
                        newPhoneContact.clientId = packedClientId;

                        String subtitle = phoneDraft.subtitle;
                        Intrinsics.checkNotNullParameter(subtitle, "<set-?>");
                        newPhoneContact.firstName = subtitle;

                        String preview = phoneDraft.preview;
                        Intrinsics.checkNotNullParameter(preview, "<set-?>");
                        newPhoneContact.lastName = preview;

                        String phoneDigits = (String) phoneDraft.items.get(k);
                        Intrinsics.checkNotNullParameter(phoneDigits, "<set-?>");
                        newPhoneContact.phone = phoneDigits;

                        contactsToImport.add(newPhoneContact);
                    }
                }
            }
            newContactsCount = 0;
        } else {
            // With neither a cache nor a server comparison, both counters are zero and nothing is
            // queued.
            newContactsCount = 0;
            serverContactsInPhonebook = 0;
        }

        if (BuildVars.LOGS_ENABLED) {
            Logger2.debug("done processing contacts");
        }

        if (b2) {
            // Nothing to send, so the run ends through TranslationStateUpdater mode 1 on the
            // global queue.
            if (contactsToImport.isEmpty()) {
                ByteUtils.globalQueue.postRunnable(new TranslationStateUpdater(nameFormatter, processedPhones, phoneBook, b3, byFirstLetter, sectionHeaders, byLastSeven, 1));
                return;
            }

            if (BuildVars.LOGS_ENABLED) {
                Logger2.log("start import contacts");
            }

            // 0: import right away, 1: many new contacts, 2: most server contacts are missing from the phone book
            int batchMode = 0;
            // The batch mode stays 0 unless allowBatch is set; 30 or more new contacts selects
            // mode 1.
            if (b5) {
                if (newContactsCount == 0) {
                    batchMode = 0;
                } else if (newContactsCount >= 30) {
                    batchMode = 1;
                } else {
                    batchMode = 0;
                    if (b3) {
                        if (cachedCount != 0) {
                            batchMode = 0;
                        } else {
                            // Uses integer division: 100 server contacts with 20 of them in the
                            // phone book leave 80, which exceeds 100 / 3 * 2 = 66, so the mode is
                            // 2.
                            int remainingContacts = nameFormatter.contactsByPhone.size() - serverContactsInPhonebook;
                            int totalContacts = nameFormatter.contactsByPhone.size();
                            if (remainingContacts > totalContacts / 3 * 2) {
                                batchMode = 2;
                            } else {
                                batchMode = 0;
                            }
                        }
                    }
                }
            }

            if (BuildVars.LOGS_ENABLED) {
                StringBuilder message = new StringBuilder();
                message.append("new phone book contacts ");
                message.append(newContactsCount);
                message.append(" serverContactsInPhonebook ");
                message.append(serverContactsInPhonebook);
                message.append(" totalContacts ");
                message.append(nameFormatter.contactsByPhone.size());
                Logger2.debug(message.toString());
            }

            // A non-zero mode hands the remaining cache map, forceSync and fromCache to
            // ContactImportTask2 on the UI thread, and nothing is sent here.
            if (batchMode != 0) {
                AndroidUtilities.runOnUIThread(new ContactImportTask2(nameFormatter, batchMode, contactsMap, b3, b));
            } else if (b6) {
                ByteUtils.globalQueue.postRunnable(new TranslationStateUpdater(nameFormatter, processedPhones, phoneBook, b3, byFirstLetter, sectionHeaders, byLastSeven, 0));
            } else {
                // Every part's callback shares one completion flag, a snapshot of the phone book,
                // and a map from each entry's sequence back to its title; that sequence is the low
                // half of every clientId.
                boolean[] completed = new boolean[]{false};
                HashMap phoneBookCopy = new HashMap(phoneBook);
                SparseArray idToKey = new SparseArray();
                for (Map.Entry entry : (Set<Map.Entry>) phoneBookCopy.entrySet()) {
                    DialogDraft draft = (DialogDraft) entry.getValue();
                    idToKey.put(draft.sequence, draft.title);
                }

                // Zeroed before any part is sent, because every part's callback gets this same
                // nameFormatter together with partsCount.
                nameFormatter.completedRequestsCount = 0;
                // Contacts are sent in parts of at most 500
                int partsCount = (int) Math.ceil(contactsToImport.size() / 500.0);

                for (int partIndex = 0; partIndex < partsCount; ++partIndex) {
                    ImportContactsRequest request = new ImportContactsRequest();
                    // 1201 contacts give ceil(2.402) = 3 parts, covering 0-500, 500-1000 and
                    // 1000-1201; contactsToImport is non-empty here, so there is at least one
                    // part.
                    int start = partIndex * 500;
                    int end = Math.min(start + 500, contactsToImport.size());
                    // Copies the sublist so each request holds its own list rather than a view of
                    // contactsToImport.
                    request.contacts = new ArrayList(contactsToImport.subList(start, end));
                    ConnectionManager connectionManager = nameFormatter.getConnectionManager();
                    ImportContactsCallback callback = new ImportContactsCallback(nameFormatter, phoneBookCopy, idToKey, completed, phoneBook, request, partsCount, processedPhones, b3, byFirstLetter, sectionHeaders, byLastSeven);
                    connectionManager.sendRequest(request, callback, 6);
                }
            }

        } else {
            // Without the server comparison, the phone book goes on with mode 2 and is cached
            // whenever it has entries.
            ByteUtils.globalQueue.postRunnable(new TranslationStateUpdater(nameFormatter, processedPhones, phoneBook, b3, byFirstLetter, sectionHeaders, byLastSeven, 2));
            if (!phoneBook.isEmpty()) {
                nameFormatter.getMessagesStorage().putCachedPhoneBook(phoneBook, false);
            }

        }
    }
}

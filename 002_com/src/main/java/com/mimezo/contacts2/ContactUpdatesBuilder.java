/*
 * Collects contact changes in a map and copies them all into a ContactsCache's regular cache with
 * one putAll.
 */
package com.mimezo.contacts2;

import com.mimezo.logging.AndroidLogger;
import com.mimezo.work.Logger2;
import com.mimezo.messenger.BuildVars;
import com.mimezo.schema.Contact;
import com.mimezo.contacts4.ContactsCache;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.Set;

public final class ContactUpdatesBuilder {

    public final HashMap updates = new HashMap<>();

    /**
     * Each holder's source is stored under the MessageDialogs class key.
     */
    public ContactUpdatesBuilder(Set in) {
        for (ContactsHolder contactsHolder : (Set<ContactsHolder>) in) {
            ContactsHolder holder = contactsHolder;
            this.updates.put(MessageDialogs.class, holder.source);
        }
    }

    public ContactUpdatesBuilder() {}

    /**
     * Entries replace cache entries with equal keys; an empty map returns early and leaves the
     * cache untouched, and a null cache fails the Kotlin null check.
     */
    public void applyUpdates(ContactsCache out) {
        Intrinsics.checkNotNullParameter(out, "contactsCaches");

        if (BuildVars.LOGS_ENABLED) {
            Logger2 tagFormatter = AndroidLogger.tagFormatter;
            AndroidLogger.defaultLogger.debug("UpdatesBuilder.apply contacts updates");
        }
        if (this.updates.isEmpty()) {
            return;
        }
        out.regularCache.putAll(this.updates);
    }

    /**
     * Contacts are keyed by userId, so adding the same user twice keeps only the later contact.
     */
    public void addContact(Contact contact) {
        Intrinsics.checkNotNullParameter(contact, "contact");

        if (BuildVars.LOGS_ENABLED) {
            Logger2 tagFormatter = AndroidLogger.tagFormatter;
            AndroidLogger.defaultLogger.debug("UpdatesBuilder.add contact = " + contact.userId);
        }
        Long userId = contact.userId;
        this.updates.put(userId, contact);
    }
}

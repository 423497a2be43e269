/*
 * Wraps one UpdateSource, read by ContactUpdatesBuilder's set constructor.
 */
package com.mimezo.contacts2;

import com.mimezo.sync.UpdateSource;

public final class ContactsHolder {
    public final UpdateSource source;

    public ContactsHolder(UpdateSource source) {
        this.source = source;
    }
}

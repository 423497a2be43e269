/*
 * An event carrying a contacts snapshot. Every instance reports the same static Companion key, so
 * all of them share one key whatever their payload, while equality and hashing follow the snapshot
 * value.
 */
package com.mimezo.events2;

import com.mimezo.contacts4.ContactsSnapshot;
import kotlin.jvm.internal.Intrinsics;

public final class OnContactsChanged implements Event {

	public static final SimpleEventKey Companion = new SimpleEventKey();
	public final ContactsSnapshot contactsSnapshot;

	public OnContactsChanged(ContactsSnapshot contactsSnapshot) {
		this.contactsSnapshot = contactsSnapshot;
	}

	@Override
	public final EventKey getKey() {
		return Companion;
	}

	@Override
	public final boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (!(o instanceof OnContactsChanged)) {
			return false;
		}
		OnContactsChanged other = (OnContactsChanged) o;
		if (!Intrinsics.areEqual(contactsSnapshot, other.contactsSnapshot)) {
			return false;
		}
		return true;
	}

	@Override
	public final int hashCode() {
		// Dereferences contactsSnapshot, so it must be non-null here even though equals compares
		// it null-safely.
		return contactsSnapshot.hashCode();
	}

	@Override
	public final String toString() {
		return "OnContactsChanged(contactsSnapshot=" + contactsSnapshot + ")";
	}
}

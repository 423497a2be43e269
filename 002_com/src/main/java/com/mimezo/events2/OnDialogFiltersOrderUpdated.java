/*
 * A payload-free event that is its own key: getKey returns the shared INSTANCE, which DEFAULT
 * aliases.
 */
package com.mimezo.events2;

public final class OnDialogFiltersOrderUpdated implements Event, EventKey {

	public static final OnDialogFiltersOrderUpdated INSTANCE = new OnDialogFiltersOrderUpdated();
	public static final OnDialogFiltersOrderUpdated DEFAULT = OnDialogFiltersOrderUpdated.INSTANCE;

	@Override
	public final EventKey getKey() {
		return DEFAULT;
	}

	@Override
	public final boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (!(o instanceof OnDialogFiltersOrderUpdated)) {
			return false;
		}
		return true;
	}

	@Override
	public final int hashCode() {
		// Any two instances are equal, so a fixed constant keeps hashCode consistent with equals.
		return 721594524;
	}

	@Override
	public final String toString() {
		return "OnDialogFiltersOrderUpdated";
	}
}

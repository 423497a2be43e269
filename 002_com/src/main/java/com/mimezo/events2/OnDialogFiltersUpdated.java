/*
 * A payload-free event that acts as its own key, with DEFAULT aliasing the single INSTANCE that
 * getKey returns.
 */
package com.mimezo.events2;

public final class OnDialogFiltersUpdated implements Event, EventKey {

	public static final OnDialogFiltersUpdated INSTANCE = new OnDialogFiltersUpdated();
	public static final OnDialogFiltersUpdated DEFAULT = OnDialogFiltersUpdated.INSTANCE;

	@Override
	public final EventKey getKey() {
		return DEFAULT;
	}

	/**
	 * Type alone decides equality, so even separately constructed instances compare equal.
	 */
	@Override
	public final boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (!(o instanceof OnDialogFiltersUpdated)) {
			return false;
		}
		return true;
	}

	@Override
	public final int hashCode() {
		return -1031337908;
	}

	@Override
	public final String toString() {
		return "OnDialogFiltersUpdated";
	}
}

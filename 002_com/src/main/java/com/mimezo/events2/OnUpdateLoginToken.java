/*
 * A payload-free event that is its own key: getKey returns DEFAULT, an alias of INSTANCE, and all
 * instances compare equal with a constant hash.
 */
package com.mimezo.events2;

public final class OnUpdateLoginToken implements Event, EventKey {
	public static final OnUpdateLoginToken INSTANCE = new OnUpdateLoginToken();
	public static final OnUpdateLoginToken DEFAULT = OnUpdateLoginToken.INSTANCE;

	@Override
	public final EventKey getKey() {
		return DEFAULT;
	}

	@Override
	public final boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (!(o instanceof OnUpdateLoginToken)) {
			return false;
		}
		return true;
	}

	@Override
	public final int hashCode() {
		return 1706105949;
	}

	@Override
	public final String toString() {
		return "OnUpdateLoginToken";
	}
}

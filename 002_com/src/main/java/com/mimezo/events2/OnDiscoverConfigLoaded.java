/*
 * A payload-free event whose key is itself: getKey hands back DEFAULT, the same object as
 * INSTANCE.
 */
package com.mimezo.events2;

public final class OnDiscoverConfigLoaded implements Event, EventKey {

	public static final OnDiscoverConfigLoaded INSTANCE = new OnDiscoverConfigLoaded();
	public static final OnDiscoverConfigLoaded DEFAULT = OnDiscoverConfigLoaded.INSTANCE;
	@Override
	public final EventKey getKey() {
		return DEFAULT;
	}

	@Override
	public final boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (!(o instanceof OnDiscoverConfigLoaded)) {
			return false;
		}
		return true;
	}

	/**
	 * Constant because equals accepts every instance of the class as equal.
	 */
	@Override
	public final int hashCode() {
		return -1423473388;
	}

	@Override
	public final String toString() {
		return "OnDiscoverConfigLoaded";
	}
}

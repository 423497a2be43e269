/*
 * A payload-free event that is its own key; getKey returns DEFAULT, which points at the single
 * INSTANCE.
 */
package com.mimezo.events2;

public final class OnDiscoverSnapshotsChanged implements Event, EventKey {

    public static final OnDiscoverSnapshotsChanged INSTANCE = new OnDiscoverSnapshotsChanged();
    public static final OnDiscoverSnapshotsChanged DEFAULT = OnDiscoverSnapshotsChanged.INSTANCE;

	@Override
	public final EventKey getKey() {
		return DEFAULT;
	}

	/**
	 * Any instance of this class equals any other, matching the constant hashCode below.
	 */
	@Override
	public final boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (!(o instanceof OnDiscoverSnapshotsChanged)) {
			return false;
		}
		return true;
	}

	@Override
	public final int hashCode() {
		return 1503229234;
	}

	@Override
	public final String toString() {
		return "OnDiscoverSnapshotsChanged";
	}
}

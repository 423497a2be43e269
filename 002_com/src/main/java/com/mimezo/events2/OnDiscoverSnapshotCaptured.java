/*
 * An event carrying one AppPendingSnapshot. Although it implements EventKey, getKey returns the
 * static Companion key rather than the event itself, so every instance shares that one key.
 * Equality, hashing and toString follow the snapshot.
 */
package com.mimezo.events2;

import com.mimezo.discover.AppPendingSnapshot;
import kotlin.jvm.internal.Intrinsics;

public final class OnDiscoverSnapshotCaptured implements Event, EventKey {

    public static final SimpleEventKey Companion = new SimpleEventKey();
    public final AppPendingSnapshot snapshot;

    public OnDiscoverSnapshotCaptured(AppPendingSnapshot snapshot) {
        this.snapshot = snapshot;
    }

    /**
     * The same Companion object is returned for every instance, independent of snapshot.
     */
    @Override
    public final EventKey getKey() {
        return Companion;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof OnDiscoverSnapshotCaptured)) {
            return false;
        }
        OnDiscoverSnapshotCaptured other = (OnDiscoverSnapshotCaptured) o;
        // Intrinsics.areEqual treats two null snapshots as equal and otherwise defers to
        // snapshot.equals.
        if (!Intrinsics.areEqual(snapshot, other.snapshot)) {
            return false;
        }
        return true;
    }

    /**
     * snapshot is dereferenced here, so it must be non-null; equals goes through
     * Intrinsics.areEqual.
     */
    @Override
    public final int hashCode() {
        return snapshot.hashCode();
    }

    @Override
    public final String toString() {
        return "OnDiscoverSnapshotCaptured(snapshot=" + snapshot + ")";
    }
}

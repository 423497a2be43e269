/*
 * Value object recording that the item at a list position was removed. Two instances are equal
 * exactly when their index matches.
 */
package com.mimezo.listops;

import com.mimezo.core4.ToStringHelper;

public final class RemoveChange implements ListChange {
    public final int index;

    public RemoveChange(int index) {
        this.index = index;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RemoveChange)) {
            return false;
        }
        RemoveChange removeChange = (RemoveChange) obj;
        return index == removeChange.index;
    }

    @Override
    public final int hashCode() {
        // The index is the hash itself, which keeps it consistent with equals comparing only the
        // index.
        return index;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Remove(index=");
        return ToStringHelper.appendAndClose(sb, index, ')');
    }
}

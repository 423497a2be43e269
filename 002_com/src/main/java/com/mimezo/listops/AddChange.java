/*
 * Value object recording that an item was added at a list position. Two instances are equal
 * exactly when their index matches.
 */
package com.mimezo.listops;

import com.mimezo.core4.ToStringHelper;

public final class AddChange implements ListChange {
    public final int index;

    public AddChange(int index) {
        this.index = index;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AddChange)) {
            return false;
        }
        AddChange addChange = (AddChange) obj;
        return index == addChange.index;
    }

    @Override
    public final int hashCode() {
        // The index is used directly as the hash, so equal changes always share a hash code.
        return index;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Add(index=");
        return ToStringHelper.appendAndClose(sb, index, ')');
    }
}

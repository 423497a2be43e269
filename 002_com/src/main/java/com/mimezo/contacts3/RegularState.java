/*
 * Wraps the contacts list view of the regular, non-search layout. SearchListener reaches it
 * through Views.mode to show or hide that list. Equality and the hash follow the wrapped view
 * alone.
 */
package com.mimezo.contacts3;

import com.mimezo.ui2.ModeSwitchView;
import kotlin.jvm.internal.Intrinsics;

public final class RegularState {
    public final ModeSwitchView contactsView;

    public RegularState(ModeSwitchView contactsView) {
        this.contactsView = contactsView;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RegularState)) {
            return false;
        }
        RegularState regularState = (RegularState) obj;
        return Intrinsics.areEqual(this.contactsView, regularState.contactsView);
    }

    public final int hashCode() {
        // Dereferences contactsView, so hashing requires it to be non-null.
        return this.contactsView.hashCode();
    }

    public final String toString() {
        return "Regular(contactsView=" + this.contactsView + ')';
    }
}

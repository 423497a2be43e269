/*
 * Pairs the screen's root frame with its list and returns the root as the provided view. Equality,
 * the hash and the debug string are all computed over both references.
 */
package com.mimezo.sessions;

import android.view.View;

import com.mimezo.fragments.ViewProvider;
import com.mimezo.ui.Components.RecyclerListView;
import com.mimezo.tasks.RootFrameLayout;

public final class SessionViewProvider implements ViewProvider {

    public final RootFrameLayout fragmentView;

    public final RecyclerListView listView;

    public SessionViewProvider(RootFrameLayout fragmentView, RecyclerListView listView) {
        this.fragmentView = fragmentView;
        this.listView = listView;
    }

    @Override // com.mimezo.fragments.ViewProvider
    public View getView() {
        return (View) this.fragmentView;
    }

    @Override
    public boolean equals(Object other) {
        // Identity short-circuits; otherwise both fields must be equal.
        if (this != other) {
            if (other instanceof SessionViewProvider) {
                SessionViewProvider sessionViewProvider = (SessionViewProvider) other;
                if (this.fragmentView.equals(sessionViewProvider.fragmentView) && this.listView.equals(sessionViewProvider.listView)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Computed as fragmentView hash times 31 plus listView hash, over the same two fields that
        // equals compares.
        return this.listView.hashCode() + (this.fragmentView.hashCode() * 31);
    }

    @Override
    public String toString() {
        return "Views(fragmentView=" + this.fragmentView + ", listView=" + this.listView + ")";
    }
}

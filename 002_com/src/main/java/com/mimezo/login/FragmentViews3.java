/*
 * Wraps a FragmentContentView so it can be handed out as a ViewProvider. Its equality and hash
 * code come from the wrapped view.
 */
package com.mimezo.login;

import android.view.View;

import com.mimezo.tasks.FragmentContentView;
import com.mimezo.fragments.ViewProvider;

public final class FragmentViews3 implements ViewProvider {
    public final FragmentContentView fragmentView;

    public FragmentViews3(FragmentContentView contentView) {
        this.fragmentView = contentView;
    }

    @Override
    public final boolean equals(Object obj) {
        // Two wrappers are equal when their wrapped views are equal, so wrapping the same view
        // twice gives equal objects.
        if (this != obj) {
            return (obj instanceof FragmentViews3) && this.fragmentView.equals(((FragmentViews3) obj).fragmentView);
        }
        return true;
    }

    @Override
    public final View getView() {
        return this.fragmentView;
    }

    /**
     * Returns the same view as getView.
     */
    public final View getFragmentView() {
        return this.fragmentView;
    }

    @Override
    public final int hashCode() {
        return this.fragmentView.hashCode();
    }

    @Override
    public final String toString() {
        return "Views(fragmentView=" + this.fragmentView + ")";
    }
}

/*
 * Wraps a screen's root FrameLayout so it can be handed out as a ViewProvider, with value equality
 * over that layout.
 */
package com.mimezo.createchat;

import android.view.View;
import android.widget.FrameLayout;

import com.mimezo.fragments.ViewProvider;

public final class FragmentViews implements ViewProvider {
    public final FrameLayout fragmentView;

    public FragmentViews(FrameLayout frameLayout) {
        this.fragmentView = frameLayout;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            // Equal only to another wrapper whose layout passes the layout's own equals, and the
            // hash is taken from the same field.
            return (obj instanceof FragmentViews) && this.fragmentView.equals(((FragmentViews) obj).fragmentView);
        }
        return true;
    }

    @Override
    public final View getView() {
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

/*
 * Value holder for a screen's root layout, as returned by
 * ChannelSettingsFragment.createViewProvider. getView yields that root, and equality and hash
 * depend on the root alone.
 */
package com.mimezo.createchat;

import android.view.View;
import android.widget.FrameLayout;

import com.mimezo.fragments.ViewProvider;

public final class FragmentViews2 implements ViewProvider {
    public final FrameLayout fragmentView;

    public FragmentViews2(FrameLayout fragmentView) {
        this.fragmentView = fragmentView;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof FragmentViews2) {
                FragmentViews2 otherViews = (FragmentViews2) other;
                // Equal when the other object is a FragmentViews2 whose root equals this one;
                // fragmentView must be non-null.
                if (fragmentView.equals(otherViews.fragmentView)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public View getView() {
        return this.fragmentView;
    }

    @Override
    public int hashCode() {
        return this.fragmentView.hashCode();
    }

    @Override
    public String toString() {
        return "Views(fragmentView=" + fragmentView + ")";
    }
}

/*
 * Value holder pairing a screen's root layout with its image view. getView hands the root to the
 * fragment framework. equals, hashCode and toString compare and print both views.
 */
package com.mimezo.createchat;

import android.view.View;
import android.widget.FrameLayout;

import com.mimezo.content.ContentImageView;
import com.mimezo.fragments.ViewProvider;

public final class FragmentImageViews implements ViewProvider {
    public final FrameLayout fragmentView;
    public final ContentImageView imageView;

    public FragmentImageViews(FrameLayout fragmentView, ContentImageView imageView) {
        this.fragmentView = fragmentView;
        this.imageView = imageView;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof FragmentImageViews) {
                FragmentImageViews otherViews = (FragmentImageViews) other;
                // Equal only when both the root layouts and the image views are equal; both fields
                // must be non-null, as equals and hashCode call methods on them.
                if (!this.fragmentView.equals(otherViews.fragmentView) || !this.imageView.equals(otherViews.imageView)) {
                    return false;
                }
                return true;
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
        // Root hash times 31 plus image hash; for example, hashes 2 and 5 give 67.
        return (this.fragmentView.hashCode() * 31) + this.imageView.hashCode();
    }

    @Override
    public String toString() {
        return "Views(fragmentView=" + this.fragmentView + ", imageView=" + this.imageView + ")";
    }
}

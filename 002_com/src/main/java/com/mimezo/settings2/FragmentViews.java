/*
 * Pairs a fragment's root FrameLayout with its floating action button as a value object that
 * supplies the frame as the provider's view. equals, hashCode and toString each use both fields.
 */
package com.mimezo.settings2;

import android.view.View;
import android.widget.FrameLayout;

import kotlin.jvm.internal.Intrinsics;
import com.mimezo.fragments.ViewProvider;
import com.mimezo.ui.Components.FabMaterial3;

public final class FragmentViews implements ViewProvider {
    public final FrameLayout fragmentView;
    public final FabMaterial3 fab;

    public FragmentViews(FrameLayout frameLayout, FabMaterial3 chipView) {
        // Only fab is null-checked here, but equals and hashCode both call methods on
        // fragmentView, so it must be non-null as well.
        Intrinsics.checkNotNullParameter(chipView, "fab");
        this.fragmentView = frameLayout;
        this.fab = chipView;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof FragmentViews) && this.fragmentView.equals(((FragmentViews) obj).fragmentView) && Intrinsics.areEqual(this.fab, ((FragmentViews) obj).fab);
    }

    @Override
    public final View getView() {
        return this.fragmentView;
    }

    @Override
    public final int hashCode() {
        // Hash is fab's hash plus 31 times the frame's hash, so the two fields in swapped roles
        // hash differently.
        return this.fab.hashCode() + (this.fragmentView.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "Views(fragmentView=" + this.fragmentView + ", fab=" + this.fab + ")";
    }
}

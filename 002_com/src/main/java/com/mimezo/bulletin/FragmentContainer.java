/*
 * Uses a fragment's container view as the bulletin host, asking the fragment on every call so the
 * result follows its current view and may be null. Equality and hash code depend only on the
 * fragment, so two wrappers of one fragment are equal.
 */
package com.mimezo.bulletin;

import android.view.ViewGroup;

import kotlin.jvm.internal.Intrinsics;
import com.mimezo.clicks.BaseFragment;

public final class FragmentContainer implements ContainerProvider {
    public final BaseFragment fragment;

    public FragmentContainer(BaseFragment baseFragment) {
        Intrinsics.checkNotNullParameter(baseFragment, "baseFragment");
        this.fragment = baseFragment;
    }

    @Override
    public final ViewGroup getContainer() {
        // Not cached, so a fragment whose view is gone yields null and callers skip showing.
        return fragment.getContainerView();
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof FragmentContainer)) return false;
        FragmentContainer that = (FragmentContainer) o;
        if (!Intrinsics.areEqual(this.fragment, that.fragment)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return fragment.hashCode();
    }

    @Override
    public final String toString() {
        return "Fragment(baseFragment=" + fragment + ')';
    }
}

/*
 * Uses a fixed ContainerLayout as the bulletin host and returns it unchanged on every call, unlike
 * FragmentContainer, which asks its fragment each time. Equality and hash code come from the
 * wrapped layout, so two wrappers of one layout are equal.
 */
package com.mimezo.bulletin;

import android.view.ViewGroup;

import com.mimezo.tasks.ContainerLayout;

public final class ViewContainer implements ContainerProvider {
    public final ContainerLayout containerView;

    public ViewContainer(ContainerLayout containerLayout) {
        this.containerView = containerLayout;
    }

    @Override
    public final ViewGroup getContainer() {
        return containerView;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ViewContainer) {
                ViewContainer view = (ViewContainer) other;
                return this.containerView.equals(view.containerView);
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return containerView.hashCode();
    }

    @Override
    public final String toString() {
        return "View(containerView=" + containerView + ')';
    }
}
